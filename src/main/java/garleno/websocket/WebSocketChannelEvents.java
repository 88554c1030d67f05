/*
 * Callbacks through which WebSocketChannelClient reports socket open, close and incoming messages.
 */
package garleno.websocket;

public interface WebSocketChannelEvents {
    void onWebSocketMessage(final String message);

    void onWebSocketClose();

    void onWebSocketError(final String description);

    void onWebSocketOpen();

}
