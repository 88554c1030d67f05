package com.dd2007.app.aijiawuye.okhttp3;

/**
 * Addresses used by the order and shop screens, named after the servers they point at. They are
 * taken from UrlStore so that each host is written down once.
 */
public class ApiConstants {

    public static class ServerUrls {
        // Shop, product and file paths in the answers are relative to the shop server.
        public static final String baseUrl = UrlStore.MAP_URL;
        public static final String IMAGE_BASE_URL = UrlStore.MAP_URL;
        public static final String FILE_URL = UrlStore.MAP_URL;
    }

    public static class WebUrls {
        // The consumption code page shows an order's QR code; it takes indentNo, cashMoney and identity.
        public static final String CONSUME_CODE_URL = UrlStore.order.h5IndentLookEWM;
        public static final String consumeUrl = CONSUME_CODE_URL;
        public static final String SHOP_PAY_BILL = UrlStore.order.h5PayBill;
    }
}
