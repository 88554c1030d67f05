// Part of the stand-in for the app's servers: shop groups, categories, stores, goods and SKUs, carts, orders, payments, after-sales and receiving addresses.
package platform;

public class Shop {

    static void register(PlatformServer server) {
    }
}
