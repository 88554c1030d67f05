package garleno.p2p;

/**
 * Gets each text line an EventSubject (SocketClient, ServerSocketClient) reads from its peer.
 */
public interface EventObserver {
    void handleMessage(String msg);
}
