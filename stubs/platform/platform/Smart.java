// Part of the stand-in for the app's servers: the one card, door keys and visitor invitations, intercom rooms and records, and video monitoring.
package platform;

public class Smart {

    static void register(PlatformServer server) {
    }
}
