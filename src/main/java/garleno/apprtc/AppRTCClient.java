package garleno.apprtc;

/**
 * A client of an intercom room: joins it (RoomParametersFetcher) and talks over its channel.
 */
public interface AppRTCClient {

    void connectToRoom(RoomConnectionParameters connectionParameters);

    void disconnectFromRoom();

    /**
     * The room to join and this side's role in it.
     */
    class RoomConnectionParameters {
        public final String roomUrl;
        public final String roomId;
        public final boolean loopback;
        public final boolean initer;

        public RoomConnectionParameters(String roomUrl, String roomId, boolean loopback, boolean initer) {
            this.roomUrl = roomUrl;
            this.roomId = roomId;
            this.loopback = loopback;
            this.initer = initer;
        }
    }

    /**
     * The room server's answer: the channel "ip/port/room/user" and this side's id and role.
     */
    class SignalingParameters {
        public final String tcpLink;
        public final String clientId;
        public final boolean initiator;

        public SignalingParameters(String tcpLink, String clientId, boolean initiator) {
            this.tcpLink = tcpLink;
            this.clientId = clientId;
            this.initiator = initiator;
        }
    }
}
