package garleno.interfaces;

/**
 * Callbacks of WebSocketService's text channel.
 */
public interface WebsocketInterf {

    void onOpen();

    void onMessage(String message);

    void onError(Exception e);

    void onClose();
}
