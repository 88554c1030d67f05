/*
 * Subject side of an observer pattern that pushes received text strings to registered
 * EventObservers.
 */
package garleno.p2p;

public interface EventSubject {
    void registerObserver(EventObserver observer);
    void removeObserver(EventObserver observer);
    void notifyObserver(String msg);
}
