// Part of the stand-in for the app's servers: notices, complaints and repairs, votes, events, house certification and members.
package platform;

public class Community {

    static void register(PlatformServer server) {
    }
}
