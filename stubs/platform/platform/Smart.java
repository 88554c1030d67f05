// Part of the stand-in for the app's servers: the one card, door keys and visitor invitations, intercom rooms and records, and video monitoring.
// Commands to doors and intercoms are recorded in "smartDoorCommands" and answered as a server
// without devices would: sent when the device is online, refused when it is offline.
package platform;

import com.baidu.rtc.BaiduRtcRoom;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

/**
 * Routes every card, door, invitation, intercom and camera address to handlers that read and
 * change rows of the server's in-memory tables in place, so each answer follows only from what
 * earlier requests and tests put there. Door and intercom commands are only appended to
 * "smartDoorCommands", and no device ever receives them. Payments and calls happen only when a
 * test calls markTopUpPaid or placeSuperCall. Ownership checks, such as a user's own card, house
 * or invitation, end in a Refused that carries the message shown to the user.
 */
public class Smart {

    /** The base address that recordings are fetched under (MonitoringDBActivity adds the path). */
    static final String VIDEO_BASE = "http://video.platform.example/";

    /** The room address that an intercom call's push carries (homeUri). */
    static final String ROOM_BASE = "http://room.platform.example/android";

    private final PlatformServer server;
    /** The door side of the rooms' channels: each line a phone sends is kept in "smartRoomFrames". */
    private java.net.ServerSocket rooms;

    private Smart(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Smart s = new Smart(server);
        // one card
        server.route(UrlStore.OneCardPass.queryCardInfo, s::cards);
        server.route(UrlStore.OneCardPass.queryCardInfoByNo, s::cardByNo);
        server.route(UrlStore.OneCardPass.queryCardNoAndBalance, s::transferTargets);
        server.route(UrlStore.OneCardPass.bindingCard, s::bindCard);
        server.route(UrlStore.OneCardPass.relationCancle, s::unbindCard);
        server.route(UrlStore.OneCardPass.changeCardUsableStatus, s::cardStatus);
        server.route(UrlStore.OneCardPass.queryCardRecord, s::cardRecords);
        server.route(UrlStore.OneCardPass.querySuperScreenCardRecord, req -> s.page(req,
                server.filter("smartSuperCardRecords", "mobile", s.user(req).get("phone").getAsString()), "pageIndex"));
        server.route(UrlStore.Smart.RechargeNew.queryClubCardPackages, req ->
                ok(server.filter("smartCardPackages", "houseId", req.need("houseId"))));
        server.route(UrlStore.Smart.RechargeNew.queryChargeCardBalanceDetail, req -> ok(s.cardRows("smartCardBalanceDetails", req)));
        server.route(UrlStore.Smart.RechargeNew.queryChargeTransferRecord, req -> s.page(req, s.cardRows("smartCardTransfers", req), "pageIndex"));
        server.route(UrlStore.Smart.RechargeNew.chargeTransfer, s::transfer);
        server.route(UrlStore.Smart.RechargeNew.createServiceDealRecordNew, s::topUp);
        server.route(UrlStore.Smart.RechargeNew.queryAppChargeRecord, req -> s.page(req, s.cardRows("smartChargeRecords", req), "pageIndex"));
        // door keys, opening and invitations
        server.route(UrlStore.Smart.DoorNew2.appQueryGuard, s::keys);
        server.route(UrlStore.Smart.DoorNew2.openGuard, req -> s.open(req, "guardId", "openGuard"));
        server.route(UrlStore.Smart.DoorNew2.superOpenGuard, req -> s.open(req, "deviceId", "superOpenGuard"));
        server.route(UrlStore.Smart.DoorNew2.addOpenRecord, s::addOpenRecord);
        server.route(UrlStore.Smart.DoorNew2.updateSuperScreenShareRecord, req -> ok(null));
        server.route(UrlStore.Smart.DoorNew2.appQueryOpenRecord, req -> s.page(req,
                server.filter("smartOpenRecords", "mobile", s.user(req).get("phone").getAsString()), "pageIndex"));
        server.route(UrlStore.Smart.DoorNew2.queryAllRecords, s::superRecords);
        server.route(UrlStore.Smart.DoorNew2.addShareRecord, s::invite);
        server.route(UrlStore.Smart.DoorNew2.queryInvite, s::queryInvite);
        server.route(UrlStore.Smart.DoorNew2.queryShareReocrd, req -> s.page(req,
                server.filter("smartInvites", "ownerUserId", s.user(req).get("userId").getAsString()), "pageIndex"));
        server.route(UrlStore.Smart.DoorNew2.updateShareReocrd, s::updateInvite);
        // intercom
        server.route(UrlStore.Smart.TalkBack.queryIntercomInfo, s::intercoms);
        server.route(UrlStore.Smart.TalkBack.open, s::intercomOpen);
        server.route(UrlStore.Smart.TalkBack.connect, s::intercomConnect);
        server.route(UrlStore.Smart.TalkBack.queryCallRecord, req -> s.page(req,
                server.filter("smartCallRecords", "propertyId", req.need("propertyId")), "pageIndex"));
        server.route(UrlStore.Smart.DoorNew2.callAnswer, req -> s.callState(req, "answered"));
        server.route(UrlStore.Smart.DoorNew2.callHangUp, req -> s.callState(req, "hungUp"));
        server.route(UrlStore.Smart.DoorNew2.clearTask, req -> ok(req.need("taskId")));
        // The intercom's room server: the push gives ROOM_BASE with "android", which the call screen turns into "ios".
        server.route(ROOM_BASE.replace("android", "ios") + "/join/", s::joinRoom);
        // video monitoring
        server.route(UrlStore.Smart.Monitoring.queryCrameraByHid, req -> ok(server.filter("smartCameras", "houseId", req.need("hid"))));
        server.route(UrlStore.Smart.Monitoring.queryUrlByIdAndDate, s::recordings);
        server.route(VIDEO_BASE + "vedioFilter/filter/cloudvideo/queryUrlById.dd", s::recordingUrl);
        server.route(UrlStore.Smart.addLiveNum, s::liveNum);
    }

    private JsonObject user(Req req) throws Refused {
        return Accounts.user(server, req);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of rows, with the parms block the app pages by. */
    private Map<String, Object> page(Req req, JsonArray rows, String indexParam) {
        int index = Math.max(1, Integer.parseInt(req.params.getOrDefault(indexParam, "1")));
        int size = Integer.parseInt(req.params.getOrDefault("pageSize", "10"));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            out.add(rows.get(i));
        }
        JsonObject parms = new JsonObject();
        int pageCount = Math.max(1, (rows.size() + size - 1) / size);
        parms.addProperty("pageIndex", index);
        parms.addProperty("pageCount", pageCount);
        Map<String, Object> answer = ok(out);
        answer.put("parms", parms);
        answer.put("pageCount", pageCount);
        return answer;
    }

    // ---- one card ----

    private JsonObject card(String cardNo) throws Refused {
        JsonObject card = server.find("smartCards", "cardNo", cardNo);
        if (card == null) {
            throw new Refused("卡片不存在");
        }
        return card;
    }

    /** A card of the request's user; another user's card is refused. */
    private JsonObject ownCard(Req req, String param) throws Refused {
        JsonObject card = card(req.need(param));
        if (!card.get("userId").getAsString().equals(user(req).get("userId").getAsString())) {
            throw new Refused("该卡未关联到您的账号");
        }
        return card;
    }

    /** The rows of a table that belong to the user's card named by cardNo. */
    private JsonArray cardRows(String table, Req req) throws Refused {
        return server.filter(table, "cardNo", ownCard(req, "cardNo").get("cardNo").getAsString());
    }

    /** Door (deviceType 0) or lift (1) passes of a card. */
    private Object cardRecords(Req req) throws Refused {
        JsonArray out = new JsonArray();
        for (JsonElement e : cardRows("smartCardRecords", req)) {
            if (e.getAsJsonObject().get("deviceType").getAsString().equals(req.need("deviceType"))) {
                out.add(e);
            }
        }
        return page(req, out, "pageIndex");
    }

    private Object cards(Req req) throws Refused {
        if (!user(req).get("userId").getAsString().equals(req.need("appUserId"))) {
            throw new Refused("用户信息不一致");
        }
        return ok(server.filter("smartCards", "userId", req.need("appUserId")));
    }

    private Object cardByNo(Req req) throws Refused {
        JsonObject card = ownCard(req, "cardNo");
        JsonObject data = new JsonObject();
        data.add("hardType", card.get("hardType"));
        data.addProperty("chargeBalance", card.get("chargeBalance").getAsString());
        return ok(data);
    }

    /** The user's other cards in the house, which a balance may be moved to. */
    private Object transferTargets(Req req) throws Refused {
        JsonObject from = ownCard(req, "cardNo");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("smartCards", "userId", from.get("userId").getAsString())) {
            JsonObject card = e.getAsJsonObject();
            if (card != from && card.get("houseId").getAsString().equals(req.need("houseId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("type", 1);
                row.add("cardNo", card.get("cardNo"));
                row.addProperty("cardMoney", card.get("chargeBalance").getAsString());
                out.add(row);
            }
        }
        return ok(out);
    }

    private Object bindCard(Req req) throws Refused {
        JsonObject user = user(req);
        JsonObject card = server.find("smartCards", "codeId", req.need("codeId"));
        if (card == null) {
            throw new Refused("无效的卡片二维码");
        }
        if (!card.get("userId").getAsString().isEmpty()) {
            throw new Refused("该卡已被关联");
        }
        card.add("userId", user.get("userId"));
        // The scanner shows the answer's msg.
        Map<String, Object> answer = ok(null);
        answer.put("msg", "关联成功");
        return answer;
    }

    private Object unbindCard(Req req) throws Refused {
        ownCard(req, "cardNo").addProperty("userId", "");
        return ok("取消关联成功");
    }

    /** sign 1 enables, -1 disables; a card disabled by the property (state 1) stays disabled. */
    private Object cardStatus(Req req) throws Refused {
        JsonObject card = ownCard(req, "cardNo");
        String sign = req.need("sign");
        if (card.get("disableState").getAsInt() == 1) {
            throw new Refused("该卡已被物业禁用");
        }
        if (!sign.equals("1") && !sign.equals("-1")) {
            throw new Refused("参数错误");
        }
        card.addProperty("disableState", sign.equals("1") ? 0 : 2);
        return ok(null);
    }

    private Object transfer(Req req) throws Refused {
        JsonObject from = ownCard(req, "cardNo");
        JsonObject to = ownCard(req, "transferCardNo");
        BigDecimal money;
        try {
            money = new BigDecimal(req.need("transferMoney"));
        } catch (NumberFormatException e) {
            throw new Refused("金额格式错误");
        }
        BigDecimal balance = from.get("chargeBalance").getAsBigDecimal();
        if (from == to) {
            throw new Refused("不能转给同一张卡");
        }
        if (money.signum() <= 0) {
            throw new Refused("请输入大于0的金额");
        }
        if (money.compareTo(balance) > 0) {
            throw new Refused("转出账户余额不足");
        }
        from.addProperty("chargeBalance", balance.subtract(money));
        to.addProperty("chargeBalance", to.get("chargeBalance").getAsBigDecimal().add(money));
        JsonObject record = new JsonObject();
        record.add("cardNo", from.get("cardNo"));
        record.add("cardno", from.get("cardNo"));
        record.add("cardno2", to.get("cardNo"));
        record.addProperty("transmoney", req.need("transferMoney"));
        record.addProperty("optTime", now());
        server.table("smartCardTransfers").add(record);
        detail(from, 1, money);
        detail(to, 0, money);
        return ok("转出成功");
    }

    /**
     * A top-up of a card by one of its house's packages: recorded unpaid until the payment's notice.
     * A charging card's top-up is the charging area's (Devices).
     */
    private Object topUp(Req req) throws Refused {
        if (server.find("chargeCards", "cardno", req.need("cardNo")) != null) {
            return Devices.chargeTopUp(server, req);
        }
        JsonObject card = ownCard(req, "cardNo");
        JsonObject pack = topUpPackage(server, req, card);
        JsonObject order = new JsonObject();
        order.addProperty("prepayid", "C" + server.newId());
        order.add("cardNo", card.get("cardNo"));
        order.add("number", pack.get("number"));
        order.addProperty("paid", false);
        server.table("smartCardOrders").add(order);
        return Devices.unpaidAnswer(server, req, order, order.get("prepayid").getAsString());
    }

    /** The package a top-up pays for: one of the card's house's, paid at its price. */
    static JsonObject topUpPackage(PlatformServer server, Req req, JsonObject card) throws Refused {
        JsonObject pack = server.find("smartCardPackages", "id", req.need("packageId"));
        if (pack == null || !pack.get("houseId").getAsString().equals(card.get("houseId").getAsString())) {
            throw new Refused("充值套餐不存在");
        }
        if (Double.parseDouble(req.need("payMoney")) != pack.get("packageMoney").getAsDouble()) {
            throw new Refused("充值金额有误");
        }
        return pack;
    }

    /** For tests only: the payment's notice for a top-up; the card takes the package's amount. */
    public static void markTopUpPaid(PlatformServer server, String prepayid) {
        JsonObject order = server.find("smartCardOrders", "prepayid", prepayid);
        order.addProperty("paid", true);
        JsonObject card = server.find("smartCards", "cardNo", order.get("cardNo").getAsString());
        BigDecimal money = order.get("number").getAsBigDecimal();
        card.addProperty("chargeBalance", card.get("chargeBalance").getAsBigDecimal().add(money));
        new Smart(server).detail(card, 0, money);
    }

    private void detail(JsonObject card, int chargeType, BigDecimal money) {
        JsonObject row = new JsonObject();
        row.add("cardNo", card.get("cardNo"));
        row.addProperty("chargeTime", now());
        row.addProperty("chargeType", chargeType);
        row.addProperty("chargeNumber", String.valueOf(money.doubleValue()));
        server.table("smartCardBalanceDetails").add(row);
    }

    // ---- door keys ----

    private boolean livesIn(JsonObject user, String houseId) {
        for (JsonElement e : server.filter("homes", "houseId", houseId)) {
            for (JsonElement member : e.getAsJsonObject().getAsJsonArray("memberIds")) {
                if (member.getAsString().equals(user.get("userId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An invitation of this visitor phone that is neither cancelled nor past its end. */
    private boolean validInvite(JsonObject invite) {
        return invite.get("useState").getAsInt() == 0 && invite.get("endTime").getAsString().compareTo(now()) > 0;
    }

    /** Keys per house: the user's own houses (isUser 1), then houses the user is invited to (2). */
    private Object keys(Req req) throws Refused {
        JsonObject user = user(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("homes")) {
            JsonObject home = e.getAsJsonObject();
            if (livesIn(user, home.get("houseId").getAsString())) {
                JsonObject house = new JsonObject();
                house.add("houseId", home.get("houseId"));
                house.add("houseName", home.get("houseName"));
                house.addProperty("isUser", 1);
                house.add("guardList", server.filter("smartGuards", "houseId", home.get("houseId").getAsString()));
                out.add(house);
            }
        }
        for (JsonElement e : server.filter("smartInvites", "visiterPhone", user.get("phone").getAsString())) {
            JsonObject invite = e.getAsJsonObject();
            if (validInvite(invite)) {
                JsonObject house = new JsonObject();
                house.add("houseId", invite.get("houseId"));
                house.add("houseName", invite.get("homeAddress"));
                house.addProperty("isUser", 2);
                house.add("userId", invite.get("ownerUserId"));
                house.add("userName", invite.get("userName"));
                house.add("userPhone", invite.get("userPhone"));
                house.add("startTime", invite.get("startTime"));
                house.add("endTime", invite.get("endTime"));
                house.add("shareRecordId", invite.get("id"));
                house.add("visiterPhone", invite.get("visiterPhone"));
                house.add("password", invite.get("password"));
                house.add("guardList", server.filter("smartGuards", "houseId", invite.get("houseId").getAsString()));
                out.add(house);
            }
        }
        return ok(out);
    }

    /** The guard, if the user may open it: a resident of its house or a visitor with a valid invitation. */
    private JsonObject allowedGuard(JsonObject user, String guardId) throws Refused {
        JsonObject guard = server.find("smartGuards", "guardId", guardId);
        if (guard == null) {
            throw new Refused("门禁不存在");
        }
        String houseId = guard.get("houseId").getAsString();
        boolean allowed = livesIn(user, houseId);
        for (JsonElement e : server.filter("smartInvites", "visiterPhone", user.get("phone").getAsString())) {
            allowed |= validInvite(e.getAsJsonObject()) && e.getAsJsonObject().get("houseId").getAsString().equals(houseId);
        }
        if (!allowed) {
            throw new Refused("您没有该门禁的开门权限");
        }
        return guard;
    }

    private JsonObject command(String device, String name, Req req) {
        JsonObject cmd = new JsonObject();
        cmd.addProperty("device", device);
        cmd.addProperty("command", name);
        cmd.addProperty("params", PlatformServer.GSON.toJson(req.params));
        cmd.addProperty("time", now());
        server.table("smartDoorCommands").add(cmd);
        return cmd;
    }

    /** A network open: the command is recorded and sent; an offline door cannot receive it. */
    private Object open(Req req, String idParam, String name) throws Refused {
        JsonObject user = user(req);
        JsonObject guard = allowedGuard(user, req.need(idParam));
        if (!guard.get("online").getAsBoolean()) {
            throw new Refused("门禁设备离线，开门失败");
        }
        command(guard.get("guardId").getAsString(), name, req);
        addRecord(user.get("phone").getAsString(), guard, 1, req.params.getOrDefault("userType", "1"));
        return ok("开门指令已发送");
    }

    private void addRecord(String mobile, JsonObject guard, int openType, String userType) {
        JsonObject record = new JsonObject();
        record.addProperty("mobile", mobile);
        record.add("guardId", guard.get("guardId"));
        record.add("guardName", guard.get("guardName"));
        record.addProperty("openType", openType);
        record.addProperty("userType", Integer.parseInt(userType));
        record.addProperty("openGuardTime", now());
        server.table("smartOpenRecords").add(record);
    }

    /** A Bluetooth open that the phone reports afterwards. */
    private Object addOpenRecord(Req req) throws Refused {
        JsonObject user = user(req);
        JsonObject guard = allowedGuard(user, req.need("guardId"));
        addRecord(user.get("phone").getAsString(), guard, Integer.parseInt(req.need("openType")), req.need("userType"));
        return ok(null);
    }

    private Object superRecords(Req req) throws Refused {
        JsonArray out = new JsonArray();
        // The app asks for a month by its first moment (yyyy-MM-01 00:00:00): match its yyyy-MM.
        String month = req.params.getOrDefault("searchTime", "");
        month = month.substring(0, Math.min(7, month.length()));
        for (JsonElement e : server.filter("smartSuperRecords", "mobile", user(req).get("phone").getAsString())) {
            if (e.getAsJsonObject().get("recordTime").getAsString().startsWith(month)) {
                out.add(e);
            }
        }
        return page(req, out, "pageNum");
    }

    /**
     * An invitation (or, from the call screen, a visitor authorization with a face and device):
     * issues a password. A visitor phone still invited in the same period is answered with the
     * existing invitation.
     */
    private Object invite(Req req) throws Refused {
        JsonObject user = user(req);
        String start = req.need("startTime");
        String end = req.need("endTime");
        if (end.compareTo(start) <= 0) {
            throw new Refused("结束时间必须晚于开始时间");
        }
        String houseId = null;
        JsonObject home = server.find("homes", "id", req.params.getOrDefault("ownerId", ""));
        if (home != null && livesIn(user, home.get("houseId").getAsString())) {
            houseId = home.get("houseId").getAsString();
        }
        String deviceId = req.param("deviceId");
        if (deviceId != null && !deviceId.isEmpty()) {
            houseId = allowedGuard(user, deviceId).get("houseId").getAsString();
        }
        if (houseId == null) {
            throw new Refused("未找到您的房屋");
        }
        String visiter = req.params.getOrDefault("visiterPhone", "");
        if (!visiter.isEmpty()) {
            for (JsonElement e : server.filter("smartInvites", "visiterPhone", visiter)) {
                JsonObject old = e.getAsJsonObject();
                if (validInvite(old) && old.get("ownerUserId").getAsString().equals(user.get("userId").getAsString())) {
                    Map<String, Object> answer = PlatformServer.fail("该手机号已邀请");
                    answer.put("data", old);
                    return answer;
                }
            }
        }
        JsonObject invite = new JsonObject();
        String id = server.newId();
        invite.addProperty("id", id);
        invite.addProperty("recordId", id);
        invite.add("ownerUserId", user.get("userId"));
        invite.add("userName", user.get("userName"));
        invite.add("userPhone", user.get("phone"));
        invite.addProperty("ownerId", req.params.getOrDefault("ownerId", ""));
        invite.addProperty("houseId", houseId);
        invite.addProperty("homeAddress", req.params.getOrDefault("homeAddress", ""));
        invite.addProperty("visiterPhone", visiter);
        invite.addProperty("visitReason", req.params.getOrDefault("visitReason", ""));
        invite.addProperty("visitorFaceUrl", req.params.getOrDefault("visitorFaceUrl", ""));
        invite.addProperty("deviceId", deviceId == null ? "" : deviceId);
        // Times are kept to the minute, as the app shows and queries them.
        invite.addProperty("startTime", start.length() > 16 ? start.substring(0, 16) : start);
        invite.addProperty("endTime", end.length() > 16 ? end.substring(0, 16) : end);
        invite.addProperty("shareTime", now());
        invite.addProperty("password", id.substring(id.length() - 4) + (int) (Math.random() * 9000 + 1000));
        invite.addProperty("useState", 0);
        invite.addProperty("visitState", 0);
        invite.addProperty("openNum", 0);
        invite.addProperty("isHaveOld", 0);
        server.table("smartInvites").add(invite);
        return ok(invite);
    }

    private JsonObject ownInvite(Req req) throws Refused {
        JsonObject invite = server.find("smartInvites", "id", req.need("recordId"));
        if (invite == null || !invite.get("ownerUserId").getAsString().equals(user(req).get("userId").getAsString())) {
            throw new Refused("邀请记录不存在");
        }
        return invite;
    }

    private Object queryInvite(Req req) throws Refused {
        JsonObject invite = ownInvite(req);
        if (!req.need("startTime").startsWith(invite.get("startTime").getAsString())) {
            throw new Refused("邀请记录不存在");
        }
        if (invite.get("useState").getAsInt() == 0 && !validInvite(invite)) {
            invite.addProperty("useState", 2);
        }
        return ok(invite);
    }

    /** type 1 cancels the invitation, type 2 deletes it from the records. */
    private Object updateInvite(Req req) throws Refused {
        JsonObject invite = ownInvite(req);
        String type = req.need("type");
        if (type.equals("1")) {
            invite.addProperty("useState", 1);
        } else if (type.equals("2")) {
            server.table("smartInvites").remove(invite);
        } else {
            throw new Refused("参数错误");
        }
        return ok(null);
    }

    // ---- intercom ----

    private Object intercoms(Req req) throws Refused {
        JsonObject user = user(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("smartIntercoms")) {
            if (livesIn(user, e.getAsJsonObject().get("houseId").getAsString())) {
                out.add(e);
            }
        }
        return ok(out);
    }

    private JsonObject intercom(JsonObject user, String field, String value) throws Refused {
        JsonObject device = server.find("smartIntercoms", field, value);
        if (device == null || !livesIn(user, device.get("houseId").getAsString())) {
            throw new Refused("对讲设备不存在");
        }
        return device;
    }

    private Object intercomOpen(Req req) throws Refused {
        JsonObject device = intercom(user(req), "id", req.need("intercomId"));
        command(device.get("id").getAsString(), "open", req);
        return ok("开门指令已发送");
    }

    private Object intercomConnect(Req req) throws Refused {
        JsonObject device = intercom(user(req), "serialNumber", req.need("serialNumber"));
        command(device.get("id").getAsString(), "connect", req);
        return ok(null);
    }

    /** Answers or hangs up a super-screen call that is still ringing for this user; a hung-up door leaves its room. */
    private Object callState(Req req, String state) throws Refused {
        JsonObject call = server.find("smartCalls", "recordId", req.need("recordId"));
        if (call == null || !call.get("mobile").getAsString().equals(user(req).get("phone").getAsString())) {
            throw new Refused("通话记录不存在");
        }
        if (!call.get("state").getAsString().equals("ringing")) {
            throw new Refused("通话已结束");
        }
        call.addProperty("state", state);
        if (state.equals("hungUp")) {
            doorLeaves(call.get("recordId").getAsString());
        }
        return ok(null);
    }

    /** The doors waiting in the RTC rooms of their super-screen calls, by the call's recordId. */
    private static final Map<String, BaiduRtcRoom> DOORS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The door of a call leaves its room, once: false when it had left already. */
    private static boolean doorLeaves(String recordId) {
        BaiduRtcRoom door = DOORS.remove(recordId);
        if (door != null) {
            door.logoutRtcRoom();
            door.destroy();
        }
        return door != null;
    }

    /**
     * For tests only: a door places a super-screen call (recordId, mobile, deviceId and the RTC
     * room that its push names): the call rings for the user, and the door waits in the room. When
     * the phone leaves the room of an answered call, the call ends and the door leaves too.
     */
    public static void placeSuperCall(final PlatformServer server, final JsonObject call) {
        call.addProperty("state", "ringing");
        server.table("smartCalls").add(call);
        final String recordId = call.get("recordId").getAsString();
        final BaiduRtcRoom door = BaiduRtcRoom.initWithAppID(null, call.get("rtcAppId").getAsString(), call.get("rtcToken").getAsString());
        door.setBaiduRtcRoomDelegate(new BaiduRtcRoom.BaiduRtcRoomDelegate() {
            @Override
            public void onRoomEventUpdate(int code, long peerId, String rid) {
                if (code == 105 && doorLeaves(recordId)) {
                    synchronized (server) {
                        if (call.get("state").getAsString().equals("answered")) {
                            call.addProperty("state", "ended");
                        }
                    }
                }
            }

            @Override
            public void onPeerConnectStateUpdate(int state) {
            }

            @Override
            public void onErrorInfoUpdate(int code) {
            }

            @Override
            public void onRoomDataMessage(java.nio.ByteBuffer byteBuffer) {
            }

            @Override
            public void onEngineStatisticsInfo(int statistics) {
            }

            @Override
            public void onStreamInfoUpdate(String[] streams) {
            }
        });
        door.setMediaServerURL("wss://rtc.platform.example/janus");
        DOORS.put(recordId, door);
        door.loginRtcRoomWithRoomName(call.get("rtcRoomName").getAsString(), Long.parseLong(server.newId()),
                call.get("deviceId").getAsString(), false, true);
    }

    /** A phone joins the room a door called from; the answer names the room channel (ip/port/room/user). */
    private Object joinRoom(Req req) throws Exception {
        String roomId = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (server.find("smartRooms", "roomId", roomId) == null) {
            return "{\"result\":\"NO_ROOM\"}";
        }
        if (rooms == null) {
            rooms = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
            Thread accept = new Thread(this::acceptRooms, "room-channel");
            accept.setDaemon(true);
            accept.start();
        }
        String user = server.newId();
        return "{\"result\":\"SUCCESS\",\"params\":{\"tcp_link\":\"127.0.0.1/" + rooms.getLocalPort() + "/" + roomId + "/" + user
                + "\",\"client_id\":\"" + user + "\",\"is_initiator\":\"false\"}}";
    }

    private void acceptRooms() {
        while (true) {
            try {
                java.net.Socket phone = rooms.accept();
                Thread reader = new Thread(() -> {
                    try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(phone.getInputStream(), "UTF-8"))) {
                        for (String line; (line = in.readLine()) != null; ) {
                            JsonObject frame = new JsonObject();
                            frame.addProperty("frame", line);
                            synchronized (server) {
                                server.table("smartRoomFrames").add(frame);
                            }
                        }
                    } catch (java.io.IOException closed) {
                        // the phone left the room
                    }
                });
                reader.setDaemon(true);
                reader.start();
            } catch (java.io.IOException e) {
                return;
            }
        }
    }

    // ---- video monitoring ----

    private JsonObject camera(String id) throws Refused {
        JsonObject camera = server.find("smartCameras", "id", id);
        if (camera == null) {
            throw new Refused("摄像头不存在");
        }
        return camera;
    }

    /** The recording files of a camera on a day; msg carries the base address they are played from. */
    private Object recordings(Req req) throws Refused {
        String id = camera(req.need("id")).get("id").getAsString();
        JsonArray files = new JsonArray();
        for (JsonElement e : server.filter("smartRecordings", "cameraId", id)) {
            if (e.getAsJsonObject().get("date").getAsString().equals(req.need("date"))) {
                files.add(e.getAsJsonObject().get("file"));
            }
        }
        Map<String, Object> answer = ok(files);
        answer.put("msg", VIDEO_BASE);
        return answer;
    }

    private Object recordingUrl(Req req) throws Refused {
        String file = req.need("id");
        if (server.find("smartRecordings", "file", file) == null) {
            throw new Refused("录像不存在");
        }
        return ok(VIDEO_BASE + "vod/" + file);
    }

    /** Counts a play: showType 1 live, 2 recording. */
    private Object liveNum(Req req) throws Refused {
        JsonObject camera = camera(req.need("id"));
        String key = req.need("showType").equals("1") ? "liveNum" : "backNum";
        camera.addProperty(key, camera.has(key) ? camera.get(key).getAsInt() + 1 : 1);
        return ok(null);
    }
}
