// Part of the stand-in for the app's servers: web pages, scan, chat, service phones, app updates, push and adverts.
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Misc {

    /** Where the update's package is served (the url the version check hands out). */
    public static final String DOWNLOAD_URL = "http://app.platform.example/download/aijiawuye.apk";
    /** The property company's web host of the seed homes (their wycompanyUrl). */
    private static final String WY_HOST = "http://wy.platform.example/";

    private final PlatformServer server;

    private Misc(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Misc m = new Misc(server);
        server.route(UrlStore.UserCenter.checkVersion, m::checkVersion);
        server.route(DOWNLOAD_URL, req -> m.version().get("apk").getAsString());
        server.route(UrlStore.asset.getWYFeeWXPayData, req -> m.feeOrder(req, "wxPay"));
        server.route(UrlStore.asset.getWYFeeAliPayData, req -> m.feeOrder(req, "alipay"));
        server.route(UrlStore.asset.addCashbackRecord, m::cashback);
        server.route(UrlStore.marketing.propertyCoupon, m::propertyCoupon);
        server.route(WY_HOST + "yjk/queryOrderIsPay.dd", m::orderIsPay);
        server.route(WY_HOST + "app/hPay/appPayByWx.do", m::wyPayByWx);
        server.route(UrlStore.UserCenter.queryBalanceAndPayPassword, m::payByBalance);
        server.route(UrlStore.asset.appPay, m::shopPay);
        server.route(UrlStore.asset.findOwnerDeal, m::enoughBalance);
        server.route(UrlStore.asset.payByBalance, m::shopPayByBalance);
        server.route(UrlStore.order.paySuccessUpdateActive, m::shopOrderPaid);
        server.route(UrlStore.marketing.transactionPayCost, req -> m.shopCashback(req, "1"));
        server.route(UrlStore.marketing.transactionPayCost2, req -> m.shopCashback(req, "2"));
        server.route(UrlStore.asset.secondPayByBalance, m::shopPayByBalance);
        server.route(UrlStore.order.twoPayIndentSuccessActive, m::shopOrderPaid);
        server.route(UrlStore.order.maidan, m::storeBill);
        server.route(UrlStore.asset.h5PayByBalance, m::payStoreBill);
        server.route(UrlStore.order.newMaidan, m::storeBillRecord);
        server.route(UrlStore.regula.getServicePhone, m::servicePhones);
        server.route(UrlStore.UserCenter.queryUserImAccount, m::imAccount);
        server.route(UrlStore.UserCenter.querykeywordsendmsg, m::keywordReply);
        server.route(UrlStore.Adbasicset.queryAppadPicture, m::adverts);
        server.route(UrlStore.Adbasicset.addPalyAndConsumptionByApp, m::advertShown);
    }

    private JsonObject version() {
        return server.data.getAsJsonObject("misc_version");
    }

    /** Offers the latest version when the app's version code is below it. */
    private Object checkVersion(Req req) throws Refused {
        int current;
        try {
            current = Integer.parseInt(req.need("version"));
        } catch (NumberFormatException e) {
            throw new Refused("版本号有误");
        }
        JsonObject latest = version();
        if (current >= latest.get("value").getAsInt()) {
            throw new Refused("已是最新版本");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("value", latest.get("value").getAsString());
        data.put("updateTime", latest.get("updateTime").getAsString());
        data.put("stateX", latest.get("stateX").getAsInt());
        data.put("url", DOWNLOAD_URL);
        Map<String, Object> out = ok(data);
        out.put("msg", latest.get("content").getAsString());
        return out;
    }

    /** A property fee order to pay by WeChat or Alipay: recorded unpaid, answered with what the pay client needs. */
    private Object feeOrder(Req req, String type) throws Refused {
        Accounts.user(server, req);
        String orderId = req.need("indentNo");
        String houseId = req.need("houseId");
        if (server.find("homes", "houseId", houseId) == null) {
            throw new Refused("房屋不存在");
        }
        double money = money(req, "payMoney");
        JsonObject row = new JsonObject();
        row.addProperty("orderId", orderId);
        row.addProperty("houseId", houseId);
        row.addProperty("payMoney", money);
        row.addProperty("type", type);
        // The pay client's report to the server, which a test gives by listing the order in misc_paidOrders.
        row.addProperty("paid", server.table("misc_paidOrders").contains(new com.google.gson.JsonPrimitive(orderId)));
        server.table("misc_feeOrders").add(row);
        if ("alipay".equals(type)) {
            return ok("out_trade_no=" + orderId + "&total_amount=" + money + "&subject=物业缴费");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mweb_url", "http://pay.platform.example/wxpay/mweb?orderId=" + orderId);
        data.put("return_msg", "OK");
        return ok(data);
    }

    private JsonObject feeOrder(String orderId) throws Refused {
        JsonObject order = server.find("misc_feeOrders", "orderId", orderId);
        if (order == null) {
            throw new Refused("订单不存在");
        }
        return order;
    }

    private Object cashback(Req req) throws Refused {
        Accounts.user(server, req);
        JsonObject order = feeOrder(req.need("orderId"));
        if (!order.get("paid").getAsBoolean()) {
            throw new Refused("订单未支付");
        }
        JsonObject row = new JsonObject();
        row.addProperty("orderId", order.get("orderId").getAsString());
        row.addProperty("houseId", req.need("houseId"));
        row.addProperty("kemus", req.param("kemus"));
        server.table("misc_cashbacks").add(row);
        return ok(null);
    }

    /** The coupons a property fee payment earns; each house gets them once. */
    private Object propertyCoupon(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        String key = user.get("userId").getAsString() + "/" + req.need("ids");
        if (server.find("misc_couponsGiven", "key", key) != null) {
            return ok(new JsonArray());
        }
        JsonObject given = new JsonObject();
        given.addProperty("key", key);
        server.table("misc_couponsGiven").add(given);
        return ok(server.table("misc_propertyCoupons"));
    }

    private Object orderIsPay(Req req) throws Refused {
        JsonObject order = feeOrder(req.need("orderNo"));
        return ok(order.get("paid").getAsBoolean() ? "1" : "0");
    }

    /** WeChat H5 pay of a property bill: the cashier page to open. */
    private Object wyPayByWx(Req req) throws Refused {
        String orderId = req.need("orderId");
        JsonObject bill = server.find("misc_wyBills", "orderId", orderId);
        if (bill == null) {
            throw new Refused("账单不存在");
        }
        if (bill.get("paid").getAsBoolean()) {
            throw new Refused("该账单已支付");
        }
        return ok("http://pay.platform.example/wxpay/mweb?orderId=" + orderId);
    }

    /** Pays from the balance after checking the pay password. */
    private Object payByBalance(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        String password = user.get("payPassword").getAsString();
        if (password.isEmpty()) {
            throw new Refused("未设置支付密码");
        }
        if (!password.equals(req.need("payPassword"))) {
            throw new Refused("支付密码错误");
        }
        double money = money(req, "money");
        double balance = user.get("balance").getAsDouble();
        if (money > balance) {
            throw new Refused("余额不足");
        }
        user.addProperty("balance", balance - money);
        return ok(null);
    }

    private static double money(Req req, String name) throws Refused {
        double money;
        try {
            money = Double.parseDouble(req.need(name));
        } catch (NumberFormatException e) {
            throw new Refused("支付金额有误");
        }
        if (money <= 0) {
            throw new Refused("支付金额有误");
        }
        return money;
    }

    /** A shop page's order to pay by WeChat or Alipay: recorded unpaid, answered with what the pay client needs. */
    private Object shopPay(Req req) throws Refused {
        Accounts.user(server, req);
        String type = req.need("type");
        String indentNo = req.need("indentNo");
        double money = money(req, "payMoney");
        if (!"wxPay".equals(type) && !"alipay".equals(type)) {
            throw new Refused("支付方式有误");
        }
        JsonObject row = new JsonObject();
        row.addProperty("orderId", indentNo);
        row.addProperty("payMoney", money);
        row.addProperty("type", type);
        row.addProperty("paid", false);
        server.table("misc_shopPays").add(row);
        if ("alipay".equals(type)) {
            return ok("out_trade_no=" + indentNo + "&total_amount=" + money + "&subject=商家订单");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", "wx-platform-example");
        data.put("partnerid", "1000001");
        data.put("prepayid", "prepay_" + indentNo);
        data.put("packageX", "Sign=WXPay");
        data.put("noncestr", Long.toHexString(server.newId().hashCode()));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", Integer.toHexString((indentNo + money).hashCode()));
        return ok(data);
    }

    /** Whether the user's balance covers the amount. */
    private Object enoughBalance(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        if (money(req, "payMoney") > user.get("balance").getAsDouble()) {
            throw new Refused("余额不足");
        }
        return ok(null);
    }

    /** Pays a shop page's order from the balance (the pay password was checked before). */
    private Object shopPayByBalance(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        double money = money(req, "payMoney");
        String orderId = req.need("orderId");
        double balance = user.get("balance").getAsDouble();
        if (money > balance) {
            throw new Refused("余额不足");
        }
        user.addProperty("balance", balance - money);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", orderId);
        row.addProperty("payMoney", money);
        row.addProperty("type", "yuE");
        row.addProperty("paid", true);
        server.table("misc_shopPays").add(row);
        return ok(null);
    }

    /** A new row for the request's shop order, which must be paid from the balance or reported paid by the pay client (a test lists it in misc_paidOrders). */
    private JsonObject paidShopOrder(Req req) throws Refused {
        Accounts.user(server, req);
        String orderId = req.need("orderId");
        JsonObject pay = server.find("misc_shopPays", "orderId", orderId);
        if (!(pay != null && pay.get("paid").getAsBoolean() || server.table("misc_paidOrders").contains(new com.google.gson.JsonPrimitive(orderId)))) {
            throw new Refused("订单未支付");
        }
        JsonObject row = new JsonObject();
        row.addProperty("orderId", orderId);
        return row;
    }

    private Object shopOrderPaid(Req req) throws Refused {
        JsonObject row = paidShopOrder(req);
        row.addProperty("payType", req.need("payType"));
        server.table("misc_shopOrdersPaid").add(row);
        return ok(null);
    }

    /** A bill paid at a shop's counter (maidan): recorded unpaid, answered with its id. */
    private Object storeBill(Req req) throws Refused {
        Accounts.user(server, req);
        JsonObject row = new JsonObject();
        row.addProperty("id", server.newId());
        row.addProperty("shopId", req.need("shopId"));
        row.addProperty("indentNo", req.need("indentNo"));
        row.addProperty("payMoney", money(req, "realPayMoney"));
        server.table("misc_storeBills").add(row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", row.get("id").getAsString());
        return ok(data);
    }

    /** Pays a known counter bill from the balance. */
    private Object payStoreBill(Req req) throws Refused {
        if (server.find("misc_storeBills", "id", req.need("orderId")) == null) {
            throw new Refused("订单不存在");
        }
        return shopPayByBalance(req);
    }

    /** Records how a paid counter bill was paid; answers the red packet it earns (none here). */
    private Object storeBillRecord(Req req) throws Refused {
        JsonObject row = paidShopOrder(req);
        row.addProperty("payMethod", req.need("payMethod"));
        server.table("misc_storeBillsPaid").add(row);
        return ok("0");
    }

    /** The cash back a paid shop order earns (kind 1 with a red packet, 2 without). */
    private Object shopCashback(Req req, String kind) throws Refused {
        JsonObject row = paidShopOrder(req);
        row.addProperty("kind", kind);
        row.addProperty("payMoney", money(req, "payMoney"));
        server.table("misc_shopCashbacks").add(row);
        return ok("0");
    }

    private Object servicePhones(Req req) throws Refused {
        return ok(server.filter("misc_servicePhones", "code", req.need("code")));
    }

    private Object imAccount(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imAccount", "user_" + user.get("userId").getAsString());
        data.put("loginState", "1");
        data.put("imsign", Integer.toHexString(("user_" + user.get("userId").getAsString()).hashCode()));
        return ok(data);
    }

    /** The shop's automatic answer to a message holding one of its keywords; none otherwise. */
    private Object keywordReply(Req req) throws Refused {
        Accounts.user(server, req);
        String text = req.need("keyword");
        List<String> replies = new ArrayList<>();
        for (JsonElement e : server.filter("misc_keywords", "shopId", req.param("shopId"))) {
            JsonObject row = e.getAsJsonObject();
            if (text.contains(row.get("keyword").getAsString())) {
                replies.add(row.get("reply").getAsString());
            }
        }
        return ok(replies.isEmpty() ? null : replies.get(0));
    }

    // Adverts: rows of misc_adverts name their place (the AdListResponse list they go in) and, if
    // any, the community they are shown in.

    private static final String[] AD_PLACES = {"syadsensePositionRotaryPlantingMap", "xqadsensePositionRotaryPlantingMap",
            "adsensePositionPopup", "adsensePositionStartPage", "adsensePositionDetailspage"};

    /** The adverts of a house's community, and those meant for every community. */
    private Object adverts(Req req) throws Refused {
        String houseId = req.param("houseId");
        JsonObject home = houseId == null ? null : server.find("homes", "houseId", houseId);
        if (houseId != null && home == null) {
            throw new Refused("房屋不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String place : AD_PLACES) {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.filter("misc_adverts", "place", place)) {
                JsonElement community = e.getAsJsonObject().get("propertyId");
                if (community == null || home != null && community.getAsString().equals(home.get("propertyId").getAsString())) {
                    list.add(e);
                }
            }
            data.put(place, list);
        }
        return ok(data);
    }

    /** Records that adverts were shown (type 2) or tapped (type 3) in a house; putOfRecordId lists them by comma. */
    private Object advertShown(Req req) throws Refused {
        String houseId = req.need("houseId");
        String type = req.need("type");
        if (!"2".equals(type) && !"3".equals(type)) {
            throw new Refused("类型有误");
        }
        for (String record : req.need("putOfRecordId").split(",")) {
            if (server.find("misc_adverts", "putofrecord", record) == null) {
                throw new Refused("投放记录不存在");
            }
        }
        for (String record : req.need("putOfRecordId").split(",")) {
            JsonObject row = new JsonObject();
            row.addProperty("putOfRecordId", record);
            row.addProperty("houseId", houseId);
            row.addProperty("type", type);
            server.table("misc_advertRecords").add(row);
        }
        return ok(null);
    }
}
