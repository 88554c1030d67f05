// Part of the stand-in for the app's servers: the integral shop, coupons, group buying, flash sales, new-user offers, red packets, and the wallet.
package platform;

public class Marketing {

    static void register(PlatformServer server) {
    }
}
