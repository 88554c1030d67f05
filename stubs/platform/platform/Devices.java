// Part of the stand-in for the app's servers: water and electricity meters, parking, EV charging and face collection.
package platform;

public class Devices {

    static void register(PlatformServer server) {
    }
}
