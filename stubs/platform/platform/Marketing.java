// Part of the stand-in for the app's servers: the integral shop, coupons, group buying, flash sales, new-user offers, red packets, and the wallet.
// State: the data-marketing.json tables (market*, wallet*) and the users' "balance" and "payPassword".
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Marketing {

    /** The rule type of the daily sign-in; the tasks are the other rule types. */
    static final int SIGN_IN = 5;
    /** Rule types of spending: a cash coupon and goods bought with points. */
    static final int SPEND_COUPON = 8;
    static final int SPEND_GOODS = 9;
    /** Rule type of points given back when an order that took them is cancelled. */
    static final int REFUND = 0;

    private final PlatformServer server;

    private Marketing(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Marketing m = new Marketing(server);
        server.route(UrlStore.Market.getUserIntehral, m::integral);
        server.route(UrlStore.Market.getUserSignInData, m::signInData);
        server.route(UrlStore.Market.getUserIntehralTask, m::tasks);
        server.route(UrlStore.Market.appAueryItemsPreferential, m::integralGoods);
        server.route(UrlStore.Market.addMarketIntegralDetail, m::earn);
        server.route(UrlStore.Market.getIntegralDetailListData, m::integralDetails);
        server.route(UrlStore.Market.queryIntegralPreferentialById, m::integralOffer);
        server.route(UrlStore.Market.userReceiveCoupon, m::receiveCoupon);
        server.route(UrlStore.Market.haveReceivedCoupon, m::myCoupons);
        server.route(UrlStore.Market.NewExclusive, m::activityItems);
        server.route(UrlStore.Cos.queryInGroup, m::openGroups);
        server.route(UrlStore.Cos.judgeGroupFinish, m::groupOpen);
        server.route(UrlStore.Market.DesenoPanicSession, m::sessions);
        server.route(UrlStore.Market.DesenoGoodsList, m::flashGoods);
        server.route(UrlStore.Market.DesenoGoodsRemind, m::remind);
        server.route(UrlStore.Market.getTbItemGroup, req -> ok(server.table("marketTbGroups")));
        server.route(UrlStore.Market.getTbItemInfo, req -> m.tbItems(req, "favoritesId", req.need("favoritesId")));
        server.route(UrlStore.Market.getTbkMaterialOptional, req -> m.tbItems(req, "itemTitle", req.need("q")));
        server.route(UrlStore.Market.getTbkTkl, m::tkl);
        server.route(UrlStore.payNew.queryUserBalanceRecord, m::walletRecords);
        server.route(UrlStore.UserCenter.isPayPassword, m::isPayPassword);
        server.route(UrlStore.UserCenter.comparePayPassword, m::comparePayPassword);
        server.route(UrlStore.UserCenter.tokenSwitchSign, m::sign);
        server.route(UrlStore.payNew.cashWithdrawal, m::withdraw);
        server.route(UrlStore.payNew.unifiedorder, m::rechargeOrder);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static int pageCount(int size, int pageSize) {
        return Math.max(1, (size + pageSize - 1) / pageSize);
    }

    /** Rows [from, from+pageSize) of a list, for 1-based page numbers. */
    private static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < rows.size() && i < pageNum * pageSize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static Map<String, Object> paged(List<JsonObject> rows, Req req, int pageSize) {
        int pageNum = Integer.parseInt(req.param("pageNum") == null ? "1" : req.param("pageNum"));
        Map<String, Object> answer = ok(page(rows, pageNum, pageSize));
        answer.put("pageNum", pageNum);
        answer.put("pageCount", pageCount(rows.size(), pageSize));
        return answer;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- integral ----

    private JsonObject account(JsonObject user) {
        String userId = user.get("userId").getAsString();
        JsonObject account = server.find("marketIntegral", "userId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("integral", 0);
            server.table("marketIntegral").add(account);
        }
        return account;
    }

    private void addDetail(JsonObject user, int ruleType, String ruleName, int integral) {
        JsonObject account = account(user);
        account.addProperty("integral", account.get("integral").getAsInt() + (ruleType < SPEND_COUPON ? integral : -integral));
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", user.get("userId").getAsString());
        detail.addProperty("ruleType", ruleType);
        detail.addProperty("ruleName", ruleName);
        detail.addProperty("integral", String.valueOf(integral));
        detail.addProperty("createTime", now());
        server.table("marketIntegralDetails").add(detail);
    }

    /** Takes the points of goods bought with them; refused when the user holds fewer. */
    static void spend(PlatformServer server, JsonObject user, int points, String name) throws Refused {
        Marketing m = new Marketing(server);
        if (points > m.account(user).get("integral").getAsInt()) {
            throw new Refused("积分不足");
        }
        if (points > 0) {
            m.addDetail(user, SPEND_GOODS, name, points);
        }
    }

    /** Returns the points of a cancelled unpaid order; the history shows them as earned (rule type 0). */
    static void giveBack(PlatformServer server, JsonObject user, int points, String name) {
        if (points > 0) {
            new Marketing(server).addDetail(user, REFUND, name, points);
        }
    }

    private Object integral(Req req) throws Refused {
        JsonObject account = account(Accounts.user(server, req));
        JsonObject data = new JsonObject();
        data.addProperty("integralSurvey", account.get("integral").getAsString());
        data.addProperty("remark", account.has("remark") ? account.get("remark").getAsString() : "");
        return ok(data);
    }

    private boolean signedOn(String userId, String date) {
        for (JsonObject d : rows(server.filter("marketIntegralDetails", "userId", userId))) {
            if (d.get("ruleType").getAsInt() == SIGN_IN && d.get("createTime").getAsString().startsWith(date)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject rule(int ruleType) throws Refused {
        JsonObject rule = server.find("marketIntegralRules", "ruleType", String.valueOf(ruleType));
        if (rule == null) {
            throw new Refused("积分规则不存在");
        }
        return rule;
    }

    /** The week's sign-in row, Monday first; integralData is -1 once today is signed. */
    private Object signInData(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        int reward = rule(SIGN_IN).get("integral").getAsInt();
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            String date = day(c.getTime());
            d.addProperty("state", signedOn(userId, date) ? 1 : 0);
            d.addProperty("date", date.substring(5));
            d.addProperty("integral", String.valueOf(reward));
            list.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        data.addProperty("integralData", signedOn(userId, day(new Date())) ? -1 : reward);
        return ok(data);
    }

    /** -1 not done, 1 done and not claimed, 2 claimed. */
    private int taskState(JsonObject user, int ruleType) {
        String userId = user.get("userId").getAsString();
        for (JsonObject d : rows(server.filter("marketIntegralDetails", "userId", userId))) {
            if (d.get("ruleType").getAsInt() == ruleType) {
                return 2;
            }
        }
        boolean done = false;
        if (ruleType == 2) {
            done = user.has("birthdate") && !user.get("birthdate").getAsString().isEmpty();
        } else if (ruleType == 6) {
            for (JsonObject home : rows(server.table("homes"))) {
                done |= home.getAsJsonArray("memberIds").toString().contains("\"" + userId + "\"");
            }
        } else if (ruleType == 4) {
            for (JsonObject face : rows(server.filter("facePeople", "mobile", user.get("phone").getAsString()))) {
                done |= !face.get("photoId").getAsString().isEmpty();
            }
        }
        return done ? 1 : -1;
    }

    private Object tasks(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonArray out = new JsonArray();
        for (JsonObject rule : rows(server.table("marketIntegralRules"))) {
            int ruleType = rule.get("ruleType").getAsInt();
            if (ruleType != SIGN_IN) {
                JsonObject task = rule.deepCopy();
                task.addProperty("taskState", taskState(user, ruleType));
                out.add(task);
            }
        }
        return ok(out);
    }

    private Object integralGoods(Req req) {
        return paged(rows(server.table("marketIntegralItems")), req, 10);
    }

    /** Signs in today (rule 5) or claims a finished task's points once. */
    private Object earn(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        int ruleType = Integer.parseInt(req.need("ruleType"));
        JsonObject rule = rule(ruleType);
        if (ruleType == SIGN_IN) {
            if (signedOn(user.get("userId").getAsString(), day(new Date()))) {
                throw new Refused("今日已签到");
            }
        } else if (taskState(user, ruleType) != 1) {
            throw new Refused("任务未完成或已领取");
        }
        addDetail(user, ruleType, rule.get("ruleName").getAsString(), rule.get("integral").getAsInt());
        return ok("领取成功");
    }

    /** changeType 1 earned, 2 spent, empty all; dates as yyyy-MM-dd or yyyy/MM/dd, with or without time. */
    private Object integralDetails(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        String type = req.param("changeType") == null ? "" : req.param("changeType");
        String start = req.need("startDate").replace('/', '-').substring(0, 10);
        String end = req.need("endDate").replace('/', '-').substring(0, 10);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows(server.filter("marketIntegralDetails", "userId", userId))) {
            String date = d.get("createTime").getAsString().substring(0, 10);
            boolean spent = d.get("ruleType").getAsInt() >= SPEND_COUPON;
            if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0
                    && (type.isEmpty() || type.equals(spent ? "2" : "1"))) {
                out.add(0, d);
            }
        }
        return paged(out, req, Integer.parseInt(req.need("pageSize")));
    }

    /** A platform coupon, or a store's coupon (shopCoupons of the shop stand-in). */
    private JsonObject coupon(String id) throws Refused {
        JsonObject coupon = server.find("marketCoupons", "id", id);
        coupon = coupon == null ? server.find("shopCoupons", "id", id) : coupon;
        if (coupon == null) {
            throw new Refused("优惠券不存在");
        }
        return coupon;
    }

    private Object integralOffer(Req req) throws Refused {
        JsonObject coupon = coupon(req.need("preferentialId"));
        JsonObject offer = new JsonObject();
        offer.addProperty("preferentialId", coupon.get("id").getAsString());
        offer.addProperty("exchangeIntegral", coupon.get("exchangeIntegral").getAsString());
        offer.addProperty("preferentialName", coupon.get("preferentialName").getAsString());
        offer.addProperty("remark", coupon.get("preferentialContent").getAsString());
        offer.addProperty("effectivecontent", coupon.get("startDate").getAsString() + "-" + coupon.get("endDate").getAsString());
        JsonArray data = new JsonArray();
        data.add(offer);
        return ok(data);
    }

    // ---- coupons ----

    /** Claims a coupon; one with exchangeIntegral costs that many points. */
    private Object receiveCoupon(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        String userId = user.get("userId").getAsString();
        JsonObject coupon = coupon(req.need("couponId"));
        int held = 0;
        for (JsonObject mine : rows(server.filter("marketUserCoupons", "userId", userId))) {
            held += mine.get("id").getAsString().equals(coupon.get("id").getAsString()) ? 1 : 0;
        }
        if (held >= coupon.get("limitPerPerson").getAsInt()) {
            return refusedClaim("已达到领取上限");
        }
        if (coupon.get("stock").getAsInt() <= 0) {
            return refusedClaim("优惠券已领完");
        }
        int price = coupon.has("exchangeIntegral") ? coupon.get("exchangeIntegral").getAsInt() : 0;
        if (price > account(user).get("integral").getAsInt()) {
            return refusedClaim("积分不足");
        }
        if (price > 0) {
            addDetail(user, SPEND_COUPON, "兑换" + coupon.get("preferentialName").getAsString(), price);
        }
        coupon.addProperty("stock", coupon.get("stock").getAsInt() - 1);
        JsonObject mine = coupon.deepCopy();
        mine.addProperty("userId", userId);
        mine.addProperty("couponId", server.newId());
        mine.addProperty("stateX", 0);
        mine.remove("exchangeIntegral");
        if ("2".equals(coupon.get("couponEffective").getAsString())) {
            // valid for ceDateNum days from the claim
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, coupon.get("ceDateNum").getAsInt());
            mine.addProperty("startDate", day(new Date()));
            mine.addProperty("endDate", day(end.getTime()));
        }
        server.table("marketUserCoupons").add(mine);
        if (server.find("shopCoupons", "id", coupon.get("id").getAsString()) != null) {
            // a store's coupon is then offered at that store's checkout
            if (!user.has("coupons")) {
                user.add("coupons", new JsonArray());
            }
            user.getAsJsonArray("coupons").add(coupon.get("couponId").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("remark", "领取成功");
        return ok(data);
    }

    /** A refused claim: the app reads data.remark on every answer, so the reason stands there too. */
    private static Map<String, Object> refusedClaim(String reason) {
        JsonObject data = new JsonObject();
        data.addProperty("remark", reason);
        Map<String, Object> answer = PlatformServer.fail(reason);
        answer.put("data", data);
        return answer;
    }

    /** The user's coupons: state 0 usable, 1 used or expired. */
    private Object myCoupons(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        String today = day(new Date());
        boolean usable = "0".equals(req.need("state"));
        JsonArray out = new JsonArray();
        for (JsonObject mine : rows(server.filter("marketUserCoupons", "userId", userId))) {
            boolean open = mine.get("stateX").getAsInt() == 0 && mine.get("endDate").getAsString().compareTo(today) >= 0;
            if (open == usable) {
                out.add(mine);
            }
        }
        return ok(out);
    }

    // ---- new-user offers, group buying ----

    private Object activityItems(Req req) {
        String type = req.param("activityType") == null ? "2" : req.param("activityType");
        String keyWord = req.param("keyWord") == null ? "" : req.param("keyWord");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : rows(server.filter("marketActivityItems", "activityType", type))) {
            if (item.get("itemName").getAsString().contains(keyWord)) {
                out.add(item);
            }
        }
        return paged(out, req, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
    }

    /** Why a group can't be joined, or null. */
    private String closedBecause(JsonObject group) {
        if (group.get("endTime").getAsString().compareTo(now()) <= 0) {
            return "该团已结束";
        }
        if (group.getAsJsonArray("memberIds").size() >= group.get("groupNumber").getAsInt()) {
            return "该团已满员";
        }
        return null;
    }

    private Object openGroups(Req req) throws Refused {
        JsonArray out = new JsonArray();
        for (JsonObject group : rows(server.filter("marketGroups", "marketItemSpuId", req.need("marketItemSpuId")))) {
            if (closedBecause(group) == null) {
                JsonObject row = group.deepCopy();
                row.addProperty("badSeveralPeople", group.get("groupNumber").getAsInt() - group.getAsJsonArray("memberIds").size());
                out.add(row);
            }
        }
        return ok(out);
    }

    /**
     * At add-order: joins the user to the named open group of the goods, or starts a group when
     * none is named. Answers the group's id.
     */
    static String joinGroup(PlatformServer server, JsonObject user, String assembleId, JsonObject goods) throws Refused {
        String userId = user.get("userId").getAsString();
        JsonObject group = server.find("marketGroups", "id", assembleId);
        if (assembleId.isEmpty()) {
            group = new JsonObject();
            group.addProperty("id", server.newId());
            group.addProperty("marketItemSpuId", goods.get("spuId").getAsString());
            group.addProperty("originatorName", user.get("userName").getAsString());
            group.addProperty("headImgUrl", user.get("headImgUrl").getAsString());
            group.addProperty("groupNumber", goods.get("groupNumber").getAsInt());
            group.add("memberIds", new JsonArray());
            group.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400_000L)));
            server.table("marketGroups").add(group);
        } else if (group == null || !group.get("marketItemSpuId").getAsString().equals(goods.get("spuId").getAsString())) {
            throw new Refused("拼团不存在");
        } else if (group.getAsJsonArray("memberIds").toString().contains("\"" + userId + "\"")) {
            throw new Refused("您已参加该团");
        }
        String closed = new Marketing(server).closedBecause(group);
        if (closed != null) {
            throw new Refused(closed);
        }
        group.getAsJsonArray("memberIds").add(userId);
        return group.get("id").getAsString();
    }

    private Object groupOpen(Req req) throws Refused {
        JsonObject group = server.find("marketGroups", "id", req.need("assembleId"));
        if (group == null) {
            throw new Refused("拼团不存在");
        }
        String reason = closedBecause(group);
        JsonObject data = new JsonObject();
        data.addProperty("state", reason == null);
        Map<String, Object> answer = ok(data);
        answer.put("msg", reason == null ? "可以参团" : reason);
        return answer;
    }

    // ---- flash sales ----

    /** Today's sessions from their hour offsets to now: 0 over, 1 running, 2 upcoming. */
    private List<JsonObject> sessionRows() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
        List<JsonObject> out = new ArrayList<>();
        long hour = 3600_000L;
        long base = System.currentTimeMillis() / hour * hour;
        for (JsonObject s : rows(server.table("marketFlashSessions"))) {
            long start = base + s.get("fromHours").getAsLong() * hour;
            long end = base + s.get("toHours").getAsLong() * hour;
            long t = System.currentTimeMillis();
            JsonObject row = new JsonObject();
            row.addProperty("id", s.get("id").getAsString());
            row.addProperty("startTime", f.format(new Date(start)));
            row.addProperty("endTime", f.format(new Date(end)));
            row.addProperty("state", t >= end ? 0 : t >= start ? 1 : 2);
            row.addProperty("limitTime", f.format(new Date(start)).substring(11, 16));
            out.add(row);
        }
        return out;
    }

    private Object sessions(Req req) throws Refused {
        Accounts.user(server, req);
        JsonArray data = new JsonArray();
        sessionRows().forEach(data::add);
        Map<String, Object> answer = ok(data);
        answer.put("time", now());
        return answer;
    }

    /** The goods of the sessions inside [startTime, endTime], with the user's reminders. */
    private Object flashGoods(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        String start = req.need("startTime");
        String end = req.need("endTime");
        String keyWord = req.param("keyWord") == null ? "" : req.param("keyWord");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sessionRows()) {
            if (s.get("startTime").getAsString().compareTo(start) < 0 || s.get("endTime").getAsString().compareTo(end) > 0) {
                continue;
            }
            for (JsonObject item : rows(server.filter("marketFlashItems", "sessionId", s.get("id").getAsString()))) {
                if (!item.get("itemName").getAsString().contains(keyWord)) {
                    continue;
                }
                JsonArray reminds = server.filter("marketFlashReminds", "spuId", item.get("spuId").getAsString());
                JsonObject row = item.deepCopy();
                row.addProperty("isStart", s.get("state").getAsInt() == 2 ? 0 : 1);
                row.addProperty("followNum", String.valueOf(reminds.size()));
                row.addProperty("isRemind", reminds.toString().contains("\"userId\":\"" + userId + "\"") ? 1 : 0);
                out.add(row);
            }
        }
        return paged(out, req, Integer.parseInt(req.need("pageSize")));
    }

    /** isRemind is the state the user saw: 0 sets a reminder, 1 cancels it. */
    private Object remind(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        String spuId = req.need("spuId");
        if (server.find("marketFlashItems", "spuId", spuId) == null) {
            throw new Refused("商品不存在");
        }
        JsonArray reminds = server.table("marketFlashReminds");
        JsonObject mine = null;
        for (JsonObject r : rows(server.filter("marketFlashReminds", "spuId", spuId))) {
            mine = r.get("userId").getAsString().equals(userId) ? r : mine;
        }
        if ("0".equals(req.need("isRemind"))) {
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("userId", userId);
                mine.addProperty("spuId", spuId);
                reminds.add(mine);
            }
            return ok("设置提醒成功");
        }
        if (mine != null) {
            reminds.remove(mine);
        }
        return ok("取消提醒成功");
    }

    // ---- affiliate goods (the coupon centre) ----

    private Object tbItems(Req req, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : rows(server.table("marketTbItems"))) {
            if (item.get(field).getAsString().contains(value)) {
                out.add(item);
            }
        }
        int pageNo = Integer.parseInt(req.param("pageNo") == null ? "1" : req.param("pageNo"));
        int pageSize = Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize"));
        Map<String, Object> answer = ok(page(out, pageNo, pageSize));
        answer.put("pageCount", pageCount(out.size(), pageSize));
        return answer;
    }

    /** A share code standing for the promotion link. */
    private Object tkl(Req req) throws Exception {
        String url = req.need("url");
        JsonObject data = new JsonObject();
        data.addProperty("tkl", "￥" + digest(url).substring(0, 11) + "￥");
        return ok(data);
    }

    // ---- wallet ----

    private static BigDecimal money(String text) throws Refused {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Refused("金额格式错误");
        }
    }

    /** The user of the token, who must be the userId the request names. */
    private JsonObject owner(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        if (!user.get("userId").getAsString().equals(req.need("userId"))) {
            throw new Refused("用户不匹配");
        }
        return user;
    }


    /**
     * Moves money in (state 0) or out (state 1) of the user's balance and records it under its
     * type: 0 recharge, 1 cashback, 2 spending, 3 rewards, 4 property fees, 5 deposit, 6 balance
     * due. Refused when the balance can't pay it. The payment stand-in calls it for a paid recharge.
     */
    public static void move(PlatformServer server, JsonObject user, BigDecimal money, int type, boolean in, String desc) throws Refused {
        BigDecimal balance = user.get("balance").getAsBigDecimal();
        if (!in && money.compareTo(balance) > 0) {
            throw new Refused("余额不足");
        }
        user.addProperty("balance", in ? balance.add(money) : balance.subtract(money));
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("userId").getAsString());
        record.addProperty("type", String.valueOf(type));
        record.addProperty("state", in ? 0 : 1);
        record.addProperty("money", money.setScale(2).toPlainString());
        record.addProperty("goodsDestial", desc);
        record.addProperty("createTime", now());
        server.table("walletRecords").add(record);
    }

    /** A balance recharge (payUse 5) by Alipay or WeChat: recorded unpaid until the payment's notice. */
    private Object rechargeOrder(Req req) throws Refused {
        JsonObject user = owner(req);
        if (!"5".equals(req.need("payUse"))) {
            throw new Refused("不支持的支付用途");
        }
        if ("8".equals(req.need("userPayType"))) {
            throw new Refused("余额充值不能使用余额支付");
        }
        BigDecimal amount = money(req.need("payMoney"));
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Refused("充值金额错误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("prepayid", "R" + server.newId());
        order.add("userId", user.get("userId"));
        order.addProperty("money", amount.toPlainString());
        order.addProperty("paid", false);
        server.table("walletRecharges").add(order);
        return Devices.unpaidAnswer(server, req, order, order.get("prepayid").getAsString());
    }

    /** For tests only: the payment's notice for a recharge; the balance takes the money. */
    public static void markRechargePaid(PlatformServer server, String prepayid) throws Refused {
        JsonObject order = server.find("walletRecharges", "prepayid", prepayid);
        order.addProperty("paid", true);
        move(server, server.find("users", "userId", order.get("userId").getAsString()),
                new BigDecimal(order.get("money").getAsString()), 0, true, "余额充值");
    }

    private Object walletRecords(Req req) throws Refused {
        String userId = owner(req).get("userId").getAsString();
        String type = req.param("type") == null ? "" : req.param("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(server.filter("walletRecords", "userId", userId))) {
            if (type.isEmpty() || type.equals(r.get("type").getAsString())) {
                out.add(0, r);
            }
        }
        int pageSize = Integer.parseInt(req.need("pageSize"));
        Map<String, Object> answer = ok(page(out, Integer.parseInt(req.need("pageIndex")), pageSize));
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("pageCount", pageCount(out.size(), pageSize));
        answer.put("parms", parms);
        return answer;
    }

    private Object isPayPassword(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        if (!user.has("payPassword") || user.get("payPassword").getAsString().isEmpty()) {
            throw new Refused("未设置支付密码");
        }
        return ok("已设置支付密码");
    }

    private Object comparePayPassword(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        if (!user.get("payPassword").getAsString().equals(req.need("payPassword"))) {
            throw new Refused("支付密码错误");
        }
        return ok("密码正确");
    }

    private static String digest(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The server's signature of a request's parameters and the token it was issued to. */
    private static String signatureOf(Req req) throws Exception {
        return digest(new TreeMap<>(req.params).toString() + req.header("mobileToken"));
    }

    private Object sign(Req req) throws Exception {
        owner(req);
        return ok(signatureOf(req));
    }

    /** A withdrawal signed through tokenSwitchSign with the same parameters. */
    private Object withdraw(Req req) throws Exception {
        JsonObject user = owner(req);
        if (!signatureOf(req).equals(req.header("sign"))) {
            throw new Refused("签名错误");
        }
        BigDecimal amount = money(req.need("money"));
        if (amount.signum() <= 0) {
            throw new Refused("提现金额错误");
        }
        move(server, user, amount, 2, false, "余额提现至" + req.need("account"));
        return ok("提现申请已提交");
    }
}
