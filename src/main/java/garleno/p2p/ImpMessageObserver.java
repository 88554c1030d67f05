/*
 * Typed callback that MessageDispatcher invokes on the main thread with messages of type T.
 */
package garleno.p2p;

public interface ImpMessageObserver<T> {
    void onMessage(T message);
}
