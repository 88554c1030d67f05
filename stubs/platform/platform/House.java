// Part of the stand-in for the app's servers: house certification and members (UrlStore.House and
// the family QR code of UserCenter), and a house's phones and visitor check. Projects hold buildings, units, floors and rooms
// ("house_projects"); the people of a house are rows of "house_members", and the users among
// them are also in the "memberIds" of its "homes" row; applications wait in "house_applications"
// until a test's own call to review() approves or rejects them. Request signatures are not checked.
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class House {

    /** A member's QR code is good for this long. */
    static final long CODE_LIFE = 30 * 60 * 1000L;
    private static final List<String> SIGNS = Arrays.asList("owner", "ownerMember", "tenant", "tenantMember");
    private static final String[] HOUSE_FIELDS = {"houseId", "houseName", "buildingId", "buildingName", "unintId",
            "unitName", "propertyId", "propertyName", "wycompanyId", "wycompanyName"};

    private final PlatformServer server;
    private final Random random = new Random();

    private House(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        House h = new House(server);
        server.route(UrlStore.House.getVerificationCode, h::sendCode);
        server.route(UrlStore.House.checkMessageOne, h::checkCode);
        server.route(UrlStore.House.queryHouseByCondition, h::searchProjects);
        server.route(UrlStore.House.getBuildingList, req -> ok(idNames(h.project(req).getAsJsonArray("buildings"))));
        server.route(UrlStore.House.getUnintList, req -> ok(idNames(
                h.child(h.project(req).getAsJsonArray("buildings"), req.need("buildingId")).getAsJsonArray("units"))));
        server.route(UrlStore.House.getFloorList, req -> ok(idNames(h.level(req, "unintId", 1).getAsJsonArray("floors"))));
        server.route(UrlStore.House.getHomeList, req -> ok(idNames(h.level(req, "floorId", 2).getAsJsonArray("rooms"))));
        server.route(UrlStore.House.confirmRoom, h::confirmRoom);
        server.route("http://wy.platform.example/" + UrlStore.House.uploadImages, h::upload);
        server.route(UrlStore.House.authentication, h::authenticate);
        server.route(UrlStore.House.queryPropetyList, h::myHouse);
        server.route(UrlStore.House.getRoomList, h::userRooms);
        server.route(UrlStore.House.getMoreHouseInfo, h::houseInfo);
        server.route(UrlStore.House.cancelNotarize, h::cancel);
        server.route(UrlStore.House.getTenements, h::tenements);
        server.route(UrlStore.House.updateRelation, h::updateRelation);
        server.route(UrlStore.House.deleteMember, h::deleteMember);
        server.route(UrlStore.House.insertMember, h::insertMember);
        server.route(UrlStore.House.creatOrCode, h::createCode);
        server.route(UrlStore.UserCenter.getAddFamilyEWM, h::familyCode);
        server.route(scanUrl(), h::scanAddMember);
        server.route(UrlStore.Market.updateMarketIntegralSurvey, h::integralTask);
        server.route(Community.WY + "wx/zhuye/findHousePhone.do", h::callPhones);
        server.route(UrlStore.Iot.checkVisiter, h::checkVisitor);
    }

    /** Where a member's QR code sends the scanning user (the app appends name and mobile). */
    static String scanUrl() {
        return UrlStore.COS_AUTH_BASE_PATH + "my/propety/scanAddMember";
    }

    // ---------------------------------------------------------------- certification

    private Object sendCode(Req req) throws Refused {
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式错误");
        }
        JsonObject row = server.find("house_sms", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            server.table("house_sms").add(row);
        }
        String code = String.format("%04d", random.nextInt(10000));
        row.addProperty("code", code);
        row.addProperty("verified", false);
        Map<String, Object> answer = ok(code);
        answer.put("msg", "验证码已发送");
        return answer;
    }

    private Object checkCode(Req req) throws Refused {
        Accounts.user(server, req);
        req.need("name");
        JsonObject row = server.find("house_sms", "mobile", req.need("mobile"));
        if (row == null || !row.get("code").getAsString().equals(req.need("code"))) {
            throw new Refused("验证码错误");
        }
        sign(req);
        row.addProperty("verified", true);
        return ok(null);
    }

    private Object searchProjects(Req req) throws Refused {
        String condition = req.need("condition");
        double[] here = lngLat(req.param("longitude"));
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("house_projects")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("houseName").getAsString().contains(condition)) {
                JsonObject row = new JsonObject();
                row.add("houseId", p.get("houseId"));
                row.add("houseName", p.get("houseName"));
                row.add("address", p.get("address"));
                row.addProperty("distance", here == null ? ""
                        : String.format("%.1fkm", km(here[0], here[1], p.get("lng").getAsDouble(), p.get("lat").getAsDouble())));
                out.add(row);
            }
        }
        return ok(out);
    }

    /** "lng,lat" as sent by the app, or null when the app has no location. */
    private static double[] lngLat(String value) {
        try {
            String[] parts = value.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject project(Req req) throws Refused {
        JsonObject p = server.find("house_projects", "houseId", req.need("houseId"));
        if (p == null) {
            throw new Refused("项目不存在");
        }
        return p;
    }

    private JsonObject child(JsonArray rows, String id) throws Refused {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("房屋信息不存在");
    }

    /** The unit (depth 1) or floor (depth 2) of the project with the id in the given parameter. */
    private JsonObject level(Req req, String param, int depth) throws Refused {
        String id = req.need(param);
        for (JsonElement b : project(req).getAsJsonArray("buildings")) {
            for (JsonElement u : b.getAsJsonObject().getAsJsonArray("units")) {
                if (depth == 1 && u.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return u.getAsJsonObject();
                }
                for (JsonElement f : u.getAsJsonObject().getAsJsonArray("floors")) {
                    if (depth == 2 && f.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return f.getAsJsonObject();
                    }
                }
            }
        }
        throw new Refused("房屋信息不存在");
    }

    private static JsonArray idNames(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = new JsonObject();
            row.add("id", e.getAsJsonObject().get("id"));
            row.add("name", e.getAsJsonObject().get("name"));
            out.add(row);
        }
        return out;
    }

    /** The room the request names through project, building, unit and room. */
    private JsonObject room(Req req) throws Refused {
        JsonObject unit = child(child(project(req).getAsJsonArray("buildings"), req.need("buildingId"))
                .getAsJsonArray("units"), req.need("unintId"));
        for (JsonElement f : unit.getAsJsonArray("floors")) {
            for (JsonElement r : f.getAsJsonObject().getAsJsonArray("rooms")) {
                if (r.getAsJsonObject().get("id").getAsString().equals(req.need("propertyId"))) {
                    return r.getAsJsonObject();
                }
            }
        }
        throw new Refused("房间不存在");
    }

    private static String sign(Req req) throws Refused {
        String sign = req.need("peopleSign");
        if (!SIGNS.contains(sign)) {
            throw new Refused("认证类型错误");
        }
        return sign;
    }

    /** Checks an application for a room and answers the tenants a tenant's member chooses from. */
    private JsonArray checkApplication(Req req, JsonObject user) throws Refused {
        req.need("name");
        JsonObject sms = server.find("house_sms", "mobile", req.need("mobile"));
        if (sms == null || !sms.get("verified").getAsBoolean()) {
            throw new Refused("请先验证手机号");
        }
        String sign = sign(req);
        JsonObject room = room(req);
        String homeId = room.has("homeId") ? room.get("homeId").getAsString() : "";
        String userId = user.get("userId").getAsString();
        if (memberOf(homeId, userId) != null) {
            throw new Refused("您已认证该房间");
        }
        for (JsonElement e : server.filter("house_applications", "userId", userId)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("propertyId").getAsString().equals(room.get("id").getAsString())
                    && a.get("state").getAsString().equals("examining")) {
                throw new Refused("该房间认证正在审核中");
            }
        }
        JsonArray tenants = new JsonArray();
        if (sign.equals("tenantMember")) {
            for (JsonElement e : server.filter("house_members", "homeId", homeId)) {
                if (e.getAsJsonObject().get("sign").getAsString().equals("tenant")) {
                    tenants.add(memberBean(server.find("homes", "id", homeId), e.getAsJsonObject()));
                }
            }
            if (tenants.size() == 0) {
                throw new Refused("该房间暂无租户");
            }
        }
        return tenants;
    }

    private Object confirmRoom(Req req) throws Refused {
        JsonArray tenants = checkApplication(req, Accounts.user(server, req));
        Map<String, Object> answer = ok(tenants);
        answer.put("extend", project(req).get("wycompanyUrl").getAsString());
        return answer;
    }

    /** Stores the uploaded photos and answers their ids, comma-joined. */
    private Object upload(Req req) throws Refused {
        String tableId = req.need("tableId");
        List<String> ids = new ArrayList<>();
        String[] parts = req.body.split("filename=\"");
        for (int i = 1; i < parts.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", server.newId());
            row.addProperty("tableId", tableId);
            row.addProperty("fileName", parts[i].substring(0, parts[i].indexOf('"')));
            server.table("house_attachments").add(row);
            ids.add(row.get("id").getAsString());
        }
        if (ids.isEmpty()) {
            throw new Refused("请选择图片");
        }
        return ok(String.join(",", ids));
    }

    private Object authenticate(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonArray tenants = checkApplication(req, user);
        String tenantId = "";
        if (tenants.size() > 0) {
            tenantId = req.param("tenantId") == null ? "" : req.param("tenantId");
            boolean known = false;
            for (JsonElement t : tenants) {
                known |= t.getAsJsonObject().get("id").getAsString().equals(tenantId);
            }
            if (!known) {
                throw new Refused("请选择租户");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", server.newId());
        a.add("userId", user.get("userId"));
        for (String key : new String[]{"name", "mobile", "peopleSign", "houseId", "houseName", "buildingId",
                "buildingName", "unintId", "unitName", "propertyId", "propertyName", "ptAttachmentIds"}) {
            a.addProperty(key, req.param(key) == null ? "" : req.param(key));
        }
        a.addProperty("tenantId", tenantId);
        a.addProperty("state", "examining");
        server.table("house_applications").add(a);
        Map<String, Object> answer = ok(null);
        answer.put("msg", "提交成功");
        return answer;
    }

    /**
     * The property company's review of an application (a test's own call): approved, the applicant
     * becomes a member of the room's house (made on the first approval for the room).
     */
    public static void review(PlatformServer server, String applicationId, boolean approve) {
        JsonObject a = server.find("house_applications", "id", applicationId);
        a.addProperty("state", approve ? "approved" : "rejected");
        if (!approve) {
            return;
        }
        JsonObject project = server.find("house_projects", "houseId", a.get("houseId").getAsString());
        House h = new House(server);
        JsonObject room = h.roomOf(a.get("propertyId").getAsString());
        if (!room.has("homeId")) {
            JsonObject home = new JsonObject();
            home.addProperty("id", "h" + server.newId());
            for (String key : HOUSE_FIELDS) {
                home.add(key, a.has(key) ? a.get(key) : project.get(key));
            }
            home.add("wycompanyUrl", project.get("wycompanyUrl"));
            home.add("branchCompanyId", project.get("branchCompanyId"));
            home.addProperty("sign", "0");
            home.addProperty("contractNo", "");
            home.addProperty("wyHouseId", "wh" + room.get("id").getAsString());
            home.addProperty("auditState", 0);
            home.addProperty("biaoshi", "");
            home.add("memberIds", new JsonArray());
            server.table("homes").add(home);
            room.add("homeId", home.get("id"));
        }
        String sign = a.get("peopleSign").getAsString();
        h.addMember(room.get("homeId").getAsString(), a.get("userId").getAsString(), a.get("name").getAsString(),
                a.get("mobile").getAsString(), sign, sign.equals("ownerMember") ? "12" : sign.equals("tenant") ? "23"
                        : sign.equals("tenantMember") ? "25" : "", a.get("tenantId").getAsString());
    }

    private JsonObject roomOf(String roomId) {
        for (JsonObject[] pr : rooms()) {
            if (pr[1].get("id").getAsString().equals(roomId)) {
                return pr[1];
            }
        }
        return null;
    }

    /** Every room, with its project: {project, room}. */
    private List<JsonObject[]> rooms() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement p : server.table("house_projects")) {
            for (JsonElement b : p.getAsJsonObject().getAsJsonArray("buildings")) {
                for (JsonElement u : b.getAsJsonObject().getAsJsonArray("units")) {
                    for (JsonElement f : u.getAsJsonObject().getAsJsonArray("floors")) {
                        for (JsonElement r : f.getAsJsonObject().getAsJsonArray("rooms")) {
                            out.add(new JsonObject[]{p.getAsJsonObject(), r.getAsJsonObject()});
                        }
                    }
                }
            }
        }
        return out;
    }

    /** The project and room of a house, or null for a house outside the projects. */
    private JsonObject[] roomOfHome(String homeId) {
        for (JsonObject[] pr : rooms()) {
            if (pr[1].has("homeId") && pr[1].get("homeId").getAsString().equals(homeId)) {
                return pr;
            }
        }
        return null;
    }

    /**
     * The phones 呼叫物业 dials for the user's houses in a community: the property's service phone
     * (pMobile, from "community_phones") and the rooms' housekeepers (hMobile, comma-separated, as
     * the dialog splits it); no data when the user has no house there.
     */
    private Object callPhones(Req req) throws Refused {
        JsonObject user = server.find("users", "phone", req.need("mobile"));
        String property = "";
        List<String> keepers = new ArrayList<>();
        for (JsonElement e : server.filter("homes", "propertyId", req.need("propertyId"))) {
            JsonObject home = e.getAsJsonObject();
            if (user != null && home.getAsJsonArray("memberIds").contains(user.get("userId"))) {
                JsonObject phone = server.find("community_phones", "houseId", home.get("wyHouseId").getAsString());
                property = property.isEmpty() && phone != null ? phone.get("phone").getAsString() : property;
                JsonObject[] pr = roomOfHome(home.get("id").getAsString());
                String keeper = pr == null || !pr[1].has("stewardPhone") ? "" : pr[1].get("stewardPhone").getAsString();
                if (!keeper.isEmpty() && !keepers.contains(keeper)) {
                    keepers.add(keeper);
                }
            }
        }
        if (property.isEmpty() && keepers.isEmpty()) {
            return ok(null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pMobile", property);
        data.addProperty("hMobile", String.join(",", keepers));
        return ok(data);
    }

    /** Visitors may be invited to a house with cloud doors only. */
    private Object checkVisitor(Req req) throws Refused {
        Accounts.user(server, req);
        if (server.filter("smartGuards", "houseId", req.need("houseId")).size() == 0) {
            throw new Refused("该小区无云门禁不可邀请");
        }
        return ok(null);
    }

    /** Marks the user's integral task done (ruleType 6 is binding a house, sent after a certification). */
    private Object integralTask(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        String ruleType = req.need("ruleType");
        for (JsonElement e : server.filter("house_integral_tasks", "userId", userId)) {
            if (e.getAsJsonObject().get("ruleType").getAsString().equals(ruleType)) {
                return ok(null);
            }
        }
        JsonObject task = new JsonObject();
        task.addProperty("userId", userId);
        task.addProperty("ruleType", ruleType);
        server.table("house_integral_tasks").add(task);
        return ok(null);
    }

    // ---------------------------------------------------------------- my house

    private JsonObject memberOf(String homeId, String userId) {
        for (JsonElement e : server.filter("house_members", "homeId", homeId)) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("userId").isJsonNull() && m.get("userId").getAsString().equals(userId)) {
                return m;
            }
        }
        return null;
    }

    private List<JsonObject> homesOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.table("homes")) {
            if (e.getAsJsonObject().getAsJsonArray("memberIds").contains(user.get("userId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The house's fields as the app's HomeBean reads them. */
    private JsonObject houseFields(JsonObject home) {
        JsonObject out = new JsonObject();
        out.add("id", home.get("id"));
        for (String key : HOUSE_FIELDS) {
            out.add(key, home.get(key));
        }
        JsonObject[] pr = roomOfHome(home.get("id").getAsString());
        out.addProperty("houseAddress", pr == null ? "" : pr[0].get("address").getAsString());
        return out;
    }

    private JsonObject memberBean(JsonObject home, JsonObject m) {
        JsonObject out = houseFields(home);
        for (String key : new String[]{"id", "name", "mobile", "sign", "memberType", "sex", "idCard", "roomInTime"}) {
            out.add(key, m.get(key));
        }
        JsonObject user = m.get("userId").isJsonNull() ? null : server.find("users", "userId", m.get("userId").getAsString());
        out.addProperty("facePhotoUrl", user == null ? "" : user.get("headImgUrl").getAsString());
        return out;
    }

    private Object myHouse(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        String userId = user.get("userId").getAsString();
        List<JsonObject> homes = homesOf(user);
        JsonArray applications = server.filter("house_applications", "userId", userId);
        String code = "1";
        JsonObject data = null;
        if (!homes.isEmpty()) {
            JsonObject home = homes.get(0);
            for (JsonObject h : homes) {
                if (h.get("id").getAsString().equals(req.param("id"))) {
                    home = h;
                }
            }
            code = "4";
            data = myHouseBean(home, user, homes.size() + examining(applications).size() > 1);
        } else if (applications.size() > 0) {
            JsonObject last = applications.get(applications.size() - 1).getAsJsonObject();
            code = last.get("state").getAsString().equals("rejected") ? "3" : "2";
            data = new JsonObject();
            data.add("name", last.get("name"));
            data.add("mobile", last.get("mobile"));
        }
        Map<String, Object> answer = ok(data);
        answer.put("code", code);
        return answer;
    }

    private static List<JsonObject> examining(JsonArray applications) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : applications) {
            if (e.getAsJsonObject().get("state").getAsString().equals("examining")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's own record in the house, with the members the user's role sees. */
    private JsonObject myHouseBean(JsonObject home, JsonObject user, boolean more) {
        String homeId = home.get("id").getAsString();
        JsonObject me = memberOf(homeId, user.get("userId").getAsString());
        if (me == null) {
            me = addMember(homeId, user.get("userId").getAsString(), user.get("userName").getAsString(),
                    user.get("phone").getAsString(), "owner", "", "");
        }
        JsonObject out = memberBean(home, me);
        out.add("id", home.get("id"));
        out.add("customerId", me.get("id"));
        out.addProperty("roomNum", more ? "more" : "less");
        String sign = me.get("sign").getAsString();
        JsonArray owners = new JsonArray();
        JsonArray tenants = new JsonArray();
        for (JsonElement e : server.filter("house_members", "homeId", homeId)) {
            JsonObject m = e.getAsJsonObject();
            String s = m.get("sign").getAsString();
            if (m == me) {
                continue;
            }
            boolean ownerSide = s.startsWith("owner");
            boolean shown = sign.equals("owner") ? !s.equals("owner")
                    : sign.equals("tenant") ? s.equals("tenantMember") : ownerSide == sign.startsWith("owner");
            if (shown) {
                (ownerSide ? owners : tenants).add(memberBean(home, m));
            }
        }
        out.add("ownerMember", owners);
        out.add("tenantMember", tenants);
        return out;
    }

    private Object userRooms(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonArray out = new JsonArray();
        for (JsonObject home : homesOf(user)) {
            JsonObject row = home.deepCopy();
            row.remove("memberIds");
            row.add("sign", memberOf(home.get("id").getAsString(), user.get("userId").getAsString()).get("sign"));
            row.addProperty("auditState", 0);
            out.add(row);
        }
        for (JsonObject a : examining(server.filter("house_applications", "userId", user.get("userId").getAsString()))) {
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            for (String key : HOUSE_FIELDS) {
                if (a.has(key)) {
                    row.add(key, a.get(key));
                }
            }
            row.addProperty("auditState", 1);
            out.add(row);
        }
        return ok(out);
    }

    /** The house of a home id, or of a member id (a tenant whose household is meant). */
    private JsonObject homeOf(String id) throws Refused {
        JsonObject home = server.find("homes", "id", id);
        JsonObject member = server.find("house_members", "id", id);
        if (home == null && member != null) {
            home = server.find("homes", "id", member.get("homeId").getAsString());
        }
        if (home == null) {
            throw new Refused("房屋不存在");
        }
        return home;
    }

    private JsonObject me(JsonObject home, Req req) throws Refused {
        JsonObject me = memberOf(home.get("id").getAsString(), Accounts.user(server, req).get("userId").getAsString());
        if (me == null) {
            throw new Refused("您未认证该房间");
        }
        return me;
    }

    private Object houseInfo(Req req) throws Refused {
        JsonObject home = homeOf(req.need("id"));
        me(home, req);
        JsonObject[] pr = roomOfHome(home.get("id").getAsString());
        JsonObject data = pr == null ? new JsonObject() : pr[1].deepCopy();
        data.remove("homeId");
        return ok(data);
    }

    private Object cancel(Req req) throws Refused {
        JsonObject home = homeOf(req.need("id"));
        removeMember(home, me(home, req));
        Map<String, Object> answer = ok(null);
        answer.put("msg", "取消认证成功");
        return answer;
    }

    private Object tenements(Req req) throws Refused {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("homes", "propertyId", req.need("propertyId"))) {
            JsonObject home = e.getAsJsonObject();
            if (home.get("houseId").getAsString().equals(req.need("houseId"))) {
                if (!me(home, req).get("sign").getAsString().equals("owner")) {
                    throw new Refused("只有业主可以添加租户");
                }
                for (JsonElement m : server.filter("house_members", "homeId", home.get("id").getAsString())) {
                    if (m.getAsJsonObject().get("sign").getAsString().equals("tenant")) {
                        out.add(memberBean(home, m.getAsJsonObject()));
                    }
                }
            }
        }
        return ok(out);
    }

    /** Owners manage everyone else of the house; a tenant manages the tenant's members. */
    private static void mayManage(JsonObject me, String targetSign) throws Refused {
        String sign = me.get("sign").getAsString();
        if (!(sign.equals("owner") && !targetSign.equals("owner")
                || sign.equals("tenant") && targetSign.equals("tenantMember"))) {
            throw new Refused("无权操作该成员");
        }
    }

    /** The relation codes each kind of member takes. */
    private static void checkType(String sign, String memberType) throws Refused {
        int type;
        try {
            type = Integer.parseInt(memberType);
        } catch (NumberFormatException e) {
            throw new Refused("成员关系错误");
        }
        boolean valid = sign.equals("ownerMember") ? type >= 11 && type <= 15
                : sign.equals("tenant") ? type == 23 : sign.equals("tenantMember") && type >= 24 && type <= 28;
        if (!valid) {
            throw new Refused("成员关系错误");
        }
    }

    private JsonObject member(Req req) throws Refused {
        JsonObject m = server.find("house_members", "id", req.need("id"));
        if (m == null) {
            throw new Refused("成员不存在");
        }
        mayManage(me(homeOf(m.get("homeId").getAsString()), req), m.get("sign").getAsString());
        return m;
    }

    private Object updateRelation(Req req) throws Refused {
        JsonObject m = member(req);
        checkType(m.get("sign").getAsString(), req.need("memberType"));
        m.addProperty("memberType", req.need("memberType"));
        Map<String, Object> answer = ok(null);
        answer.put("msg", "修改成功");
        return answer;
    }

    private Object deleteMember(Req req) throws Refused {
        JsonObject m = member(req);
        removeMember(homeOf(m.get("homeId").getAsString()), m);
        Map<String, Object> answer = ok(null);
        answer.put("msg", "删除成功");
        return answer;
    }

    private void removeMember(JsonObject home, JsonObject m) {
        server.table("house_members").remove(m);
        if (!m.get("userId").isJsonNull()) {
            home.getAsJsonArray("memberIds").remove(m.get("userId"));
        }
    }

    /** Adds a person to the house; one who has an account then has the house among their homes. */
    private JsonObject addMember(String homeId, String userId, String name, String mobile, String sign,
                                 String memberType, String tenantId) {
        JsonObject user = userId != null ? server.find("users", "userId", userId) : server.find("users", "phone", mobile);
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + server.newId());
        m.addProperty("homeId", homeId);
        m.add("userId", user == null ? null : user.get("userId"));
        m.addProperty("name", name);
        m.addProperty("mobile", mobile);
        m.addProperty("sign", sign);
        m.addProperty("memberType", memberType);
        m.addProperty("sex", user == null ? "" : user.get("sex").getAsInt() == 1 ? "男" : "女");
        m.addProperty("idCard", "");
        m.addProperty("roomInTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        m.addProperty("tenantId", tenantId);
        server.table("house_members").add(m);
        JsonArray ids = server.find("homes", "id", homeId).getAsJsonArray("memberIds");
        if (user != null && !ids.contains(user.get("userId"))) {
            ids.add(user.get("userId"));
        }
        return m;
    }

    /** Checks that the requester may add this kind of member to the house of the given id. */
    private JsonObject checkAdd(Req req, String sign, String memberType) throws Refused {
        JsonObject home = homeOf(req.need("id"));
        if (!SIGNS.contains(sign) || sign.equals("owner")) {
            throw new Refused("成员类型错误");
        }
        mayManage(me(home, req), sign);
        checkType(sign, memberType);
        return home;
    }

    private Object insertMember(Req req) throws Refused {
        String sign = req.need("peopleSign");
        JsonObject home = checkAdd(req, sign, req.need("memberType"));
        String name = req.need("name");
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式错误");
        }
        for (JsonElement e : server.filter("house_members", "homeId", home.get("id").getAsString())) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                throw new Refused("该成员已存在");
            }
        }
        JsonObject member = addMember(home.get("id").getAsString(), null, name, mobile, sign, req.need("memberType"),
                req.need("id").equals(home.get("id").getAsString()) ? "" : req.need("id"));
        Map<String, Object> answer = ok(Devices.addFacePerson(server, home, member));
        answer.put("msg", "添加成功");
        return answer;
    }

    /** A code the new member scans: the address they confirm through, with the code's id. */
    private Object newCode(JsonObject home, String sign, String memberType, String tenantId) {
        JsonObject code = new JsonObject();
        code.addProperty("codeId", server.newId());
        code.add("homeId", home.get("id"));
        code.addProperty("peopleSign", sign);
        code.addProperty("memberType", memberType);
        code.addProperty("tenantId", tenantId);
        code.addProperty("createdAt", System.currentTimeMillis());
        server.table("house_codes").add(code);
        return ok(scanUrl() + "?codeId=" + code.get("codeId").getAsString());
    }

    private Object createCode(Req req) throws Refused {
        String sign = req.need("peopleSign");
        JsonObject home = checkAdd(req, sign, req.need("memberType"));
        return newCode(home, sign, req.need("memberType"),
                req.need("id").equals(home.get("id").getAsString()) ? "" : req.need("id"));
    }

    /** My house's family (sign ownerMember) or tenant (sign tenant) code for the house it names. */
    private Object familyCode(Req req) throws Refused {
        String sign = req.need("sign");
        for (JsonElement e : server.filter("homes", "propertyId", req.need("propertyId"))) {
            if (e.getAsJsonObject().get("houseId").getAsString().equals(req.need("houseId"))) {
                req.params.put("id", e.getAsJsonObject().get("id").getAsString());
                String memberType = sign.equals("tenant") ? "23" : "12";
                return newCode(checkAdd(req, sign, memberType), sign, memberType, "");
            }
        }
        throw new Refused("房屋不存在");
    }

    private Object scanAddMember(Req req) throws Refused {
        JsonObject user = Accounts.user(server, req);
        JsonObject code = server.find("house_codes", "codeId", req.need("codeId"));
        if (code == null) {
            throw new Refused("二维码无效");
        }
        if (System.currentTimeMillis() - code.get("createdAt").getAsLong() > CODE_LIFE) {
            throw new Refused("二维码已失效");
        }
        String homeId = code.get("homeId").getAsString();
        if (memberOf(homeId, user.get("userId").getAsString()) != null) {
            throw new Refused("您已是该房屋成员");
        }
        addMember(homeId, user.get("userId").getAsString(), req.need("name"), user.get("phone").getAsString(),
                code.get("peopleSign").getAsString(), code.get("memberType").getAsString(),
                code.get("tenantId").getAsString());
        Map<String, Object> answer = ok("ok");
        answer.put("msg", "添加成功");
        return answer;
    }
}
