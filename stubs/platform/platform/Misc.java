// Part of the stand-in for the app's servers: web pages, scan, chat, service phones, app updates and push.
package platform;

public class Misc {

    static void register(PlatformServer server) {
    }
}
