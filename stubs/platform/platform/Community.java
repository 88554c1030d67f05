// Part of the stand-in for the app's servers: notices, complaints and repairs, votes, events, house certification and members.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Community {

    /**
     * The property company's server (the houses' wycompanyUrl). Named in full: UrlStore.wy fixes
     * its addresses from the selected house when it first loads.
     */
    static final String WY = "http://wy.platform.example/";

    private final PlatformServer server;

    private Community(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        Community c = new Community(server);
        server.route(WY + "yjk/findAllgg.dd", c::notices);
        server.route(WY + "wx/saveMultipleYJK.dd", c::saveService);
        server.route(WY + "yjk/kfYJK/checkImgupdate.dd", c::serviceImage);
        server.route(WY + "app/findServiceRecord.dd", c::serviceRecord);
        server.route(WY + "yjk/findHousesPhone.dd", c::housePhones);
        server.route(WY + "app/findOpinionId.dd", c::opinion);
        server.route(WY + "app/saveOpinions.dd", c::saveOpinion);
        server.route(WY + "yjk/findAllwxToupiao1.dd", c::votes);
        server.route(WY + "yjk/tpResult.dd", c::voteResult);
        server.route(WY + "yjk/canjiaToupiao.dd", c::castVote);
        server.route(WY + "yjk/findActivities.dd", c::events);
        server.route(WY + "yjk/isyibaoming.dd", c::signedUp);
        server.route(WY + "yjk/findpersonspeci.dd", c::eventSpecs);
        server.route(WY + "yjk/saveinsuranceForm2.dd", c::signUp);
    }

    /** The notices of one building, newest first. */
    private Object notices(Req req) throws Refused {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : server.filter("community_notices", "buildId", req.need("buildId"))) {
            rows.add(e);
        }
        rows.sort((a, b) -> b.getAsJsonObject().get("sendTime").getAsString()
                .compareTo(a.getAsJsonObject().get("sendTime").getAsString()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return ok(out);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Files a complaint or repair for a room; answers the new service number as plain text, or
     * "error" for an unknown room and "false" for a service type the company has not set up.
     */
    private Object saveService(Req req) throws Refused {
        String propertyId = req.need("PropertyId");
        if (server.find("homes", "propertyId", propertyId) == null) {
            return "error";
        }
        String type = req.need("fuwuType");
        if (!server.table("community_service_types").contains(new JsonPrimitive(type))) {
            return "false";
        }
        JsonObject row = new JsonObject();
        row.addProperty("contentno", "KF" + server.newId());
        row.addProperty("contenttype", type);
        row.addProperty("content", req.need("Content"));
        row.addProperty("yuyuePhone", req.need("yuyuePhone"));
        row.addProperty("customerName", req.param("customerName"));
        row.addProperty("PropertyId", propertyId);
        row.addProperty("PropertyName", req.param("PropertyName"));
        row.addProperty("yuyueDate", req.param("yuyueDate"));
        row.addProperty("makedDate", now());
        // 0 filed, 1 in hand, 2 done; hfState 2 once the resident has rated it.
        row.addProperty("state", "0");
        row.addProperty("hfState", "0");
        row.add("data", new JsonArray());
        row.add("images", new JsonArray());
        server.table("community_services").add(row);
        return row.get("contentno").getAsString();
    }

    /** One photo of a filed service: [["yes"]], or [["no"]] when the service is unknown. */
    private Object serviceImage(Req req) throws Refused {
        JsonObject row = server.find("community_services", "contentno", req.need("kefuId"));
        boolean ok = row != null && row.get("contenttype").getAsString().equals(req.need("fuwuType"))
                && req.params.containsKey("mFile");
        if (ok) {
            row.getAsJsonArray("images").add(req.need("mFile").length());
        }
        JsonArray answer = new JsonArray();
        JsonArray inner = new JsonArray();
        inner.add(ok ? "yes" : "no");
        answer.add(inner);
        return answer;
    }

    /** The services filed for a room from one phone, newest first. */
    private Object serviceRecord(Req req) throws Refused {
        String phone = req.need("yuyuePhone");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("community_services", "PropertyId", req.need("PropertyId"))) {
            if (e.getAsJsonObject().get("yuyuePhone").getAsString().equals(phone)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The service phones of a house: rows of [name, phone]. */
    private Object housePhones(Req req) throws Refused {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.filter("community_phones", "houseId", req.need("houseId"))) {
            JsonArray row = new JsonArray();
            row.add(e.getAsJsonObject().get("name"));
            row.add(e.getAsJsonObject().get("phone"));
            out.add(row);
        }
        return out;
    }

    private static final String[] CRITERIA = {"serviceAttitude", "maintenanceQuality", "cleaning", "timelyManner", "satisfied"};

    /**
     * The rating of a service: [[contentno], rows], a row per criterion of
     * [contentno, opinion, totalScode, time, "huifangbiaozhun_00N", score].
     */
    private Object opinion(Req req) throws Refused {
        JsonObject row = server.find("community_services", "contentno", req.need("id"));
        if (row == null || !row.has("opinion")) {
            throw new Refused("暂无评价");
        }
        JsonObject opinion = row.getAsJsonObject("opinion");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < CRITERIA.length; i++) {
            JsonArray r = new JsonArray();
            r.add(row.get("contentno"));
            r.add(opinion.get("contentOpinions"));
            r.add(opinion.get("totalScode"));
            r.add(opinion.get("time"));
            r.add("huifangbiaozhun_00" + (i + 1));
            r.add(opinion.get(CRITERIA[i]));
            rows.add(r);
        }
        JsonArray head = new JsonArray();
        head.add(row.get("contentno"));
        JsonArray answer = new JsonArray();
        answer.add(head);
        answer.add(rows);
        return answer;
    }

    /** Rates a finished service once; answers {"msg":...}, "评价成功" when saved. */
    private Object saveOpinion(Req req) throws Refused {
        Map<String, Object> answer = new LinkedHashMap<>();
        JsonObject row = server.find("community_services", "contentno", req.need("order"));
        JsonObject opinion = new JsonObject();
        int total = 0;
        for (String criterion : CRITERIA) {
            int score = Integer.parseInt(req.need(criterion));
            if (score < 1 || score > 5) {
                throw new Refused("评分有误");
            }
            opinion.addProperty(criterion, String.valueOf(score));
            total += score;
        }
        if (row == null) {
            answer.put("msg", "工单不存在");
        } else if (!"2".equals(row.get("state").getAsString())) {
            answer.put("msg", "工单尚未完成");
        } else if ("2".equals(row.get("hfState").getAsString())) {
            answer.put("msg", "该工单已评价");
        } else {
            opinion.addProperty("contentOpinions", req.param("contentOpinions"));
            opinion.addProperty("totalScode", String.valueOf(total));
            opinion.addProperty("time", now());
            row.add("opinion", opinion);
            row.addProperty("hfState", "2");
            answer.put("msg", "评价成功");
        }
        return answer;
    }

    /** The three choices of a vote by its vstate; the app sends the chosen label. */
    private static String[] choices(JsonObject vote) {
        switch (vote.get("vstate").getAsString()) {
            case "1":
                return new String[]{"赞同", "不赞同", "弃权"};
            case "2":
                return new String[]{"通过", "不通过", "弃权"};
            default:
                return new String[]{"同意", "不同意", "弃权"};
        }
    }

    private static boolean before(String time) {
        return now().compareTo(time) < 0;
    }

    private static String choiceOf(JsonObject vote, String userId) {
        JsonObject ballots = vote.getAsJsonObject("ballots");
        return ballots.has(userId) ? ballots.get(userId).getAsString() : null;
    }

    /** The votes of a house: [types, votes]; type 1 open, 4 taken part, 3 ended. */
    private Object votes(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        JsonArray types = new JsonArray();
        JsonArray votes = new JsonArray();
        for (JsonElement e : server.filter("community_votes", "houseId", req.need("houseId"))) {
            JsonObject vote = e.getAsJsonObject();
            types.add(choiceOf(vote, userId) != null ? 4 : before(vote.get("endTime").getAsString()) ? 1 : 3);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "endTime", "house", "build"}) {
                row.add(key, vote.get(key));
            }
            row.addProperty("num", String.valueOf(vote.getAsJsonObject("ballots").size()));
            votes.add(row);
        }
        JsonArray answer = new JsonArray();
        answer.add(types);
        answer.add(votes);
        return answer;
    }

    private JsonObject vote(String id) throws Refused {
        JsonObject vote = server.find("community_votes", "id", id);
        if (vote == null) {
            throw new Refused("投票不存在");
        }
        return vote;
    }

    /** A vote with the count of each choice. */
    private Object voteResult(Req req) throws Refused {
        JsonObject vote = vote(req.need("id"));
        String[] choices = choices(vote);
        String[] keys = {"yes", "no", "giveup"};
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "house", "build", "startTime", "endTime", "remark", "vstate"}) {
            data.add(key, vote.get(key));
        }
        JsonObject ballots = vote.getAsJsonObject("ballots");
        data.addProperty("peopleNumber", ballots.size());
        for (int i = 0; i < 3; i++) {
            int count = 0;
            for (Map.Entry<String, JsonElement> b : ballots.entrySet()) {
                count += b.getValue().getAsString().equals(choices[i]) ? 1 : 0;
            }
            data.addProperty(keys[i], count);
        }
        return ok(data);
    }

    /** The user's choice in an open vote, once. */
    private Object castVote(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        JsonObject vote = vote(req.need("tpid"));
        String choice = req.need("canyutp");
        if (before(vote.get("startTime").getAsString())) {
            throw new Refused("投票还未开始");
        }
        if (!before(vote.get("endTime").getAsString())) {
            throw new Refused("投票已结束");
        }
        if (choiceOf(vote, userId) != null) {
            throw new Refused("您已参与过该投票");
        }
        if (!java.util.Arrays.asList(choices(vote)).contains(choice)) {
            throw new Refused("投票选项有误");
        }
        vote.getAsJsonObject("ballots").addProperty(userId, choice);
        return ok("投票成功");
    }

    /** The people signed up for an event. */
    private static int signUps(JsonObject event) {
        int count = 0;
        for (JsonElement e : event.getAsJsonArray("signups")) {
            count += e.getAsJsonObject().get("count").getAsInt();
        }
        return count;
    }

    private static boolean signedUpBy(JsonObject event, String userId) {
        for (JsonElement e : event.getAsJsonArray("signups")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject event(String id) throws Refused {
        JsonObject event = server.find("community_events", "id", id);
        if (event == null) {
            throw new Refused("活动不存在");
        }
        return event;
    }

    /** The events of a house and the count signed up for each: [[events], [counts]]. */
    private Object events(Req req) throws Refused {
        JsonArray events = new JsonArray();
        JsonArray counts = new JsonArray();
        for (JsonElement e : server.filter("community_events", "houseId", req.need("houseId"))) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            counts.add(signUps(event));
            event.remove("specs");
            event.remove("signups");
            events.add(event);
        }
        JsonArray answer = new JsonArray();
        answer.add(events);
        answer.add(counts);
        return answer;
    }

    /** [hdId, "1"] when the user signed up for the event, else [hdId, "0"]. */
    private Object signedUp(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        JsonObject event = event(req.need("hdId"));
        JsonArray answer = new JsonArray();
        answer.add(event.get("id"));
        answer.add(signedUpBy(event, userId) ? "1" : "0");
        return answer;
    }

    /** [[specs]]: the kinds of place of an event with their prices. */
    private Object eventSpecs(Req req) throws Refused {
        JsonArray answer = new JsonArray();
        answer.add(event(req.need("hdId")).getAsJsonArray("specs"));
        return answer;
    }

    /** Signs the user up with a count of each spec and a name per person: "success,id" or "fail,why". */
    private Object signUp(Req req) throws Refused {
        String userId = Accounts.user(server, req).get("userId").getAsString();
        JsonObject event = event(req.need("hdId"));
        String[] ids = req.need("speciId").split(",");
        String[] nums = req.need("specinum").split(",");
        String[] names = req.need("customerName").split(",", -1);
        String[] cards = req.need("customerIDCardNo").split(",", -1);
        int total = 0;
        double money = 0;
        JsonArray specs = event.getAsJsonArray("specs");
        if (ids.length != specs.size() || nums.length != ids.length) {
            return "fail,规格有误";
        }
        for (int i = 0; i < ids.length; i++) {
            JsonObject spec = specs.get(i).getAsJsonObject();
            if (!spec.get("id").getAsString().equals(ids[i])) {
                return "fail,规格有误";
            }
            total += Integer.parseInt(nums[i]);
            money += Integer.parseInt(nums[i]) * spec.get("price").getAsDouble();
        }
        if (!before(event.get("time").getAsString())) {
            return "fail,活动已结束";
        }
        if (signedUpBy(event, userId)) {
            return "fail,您已报名";
        }
        if (total == 0 || total != Integer.parseInt(req.need("totalspecinum")) || names.length != total
                || cards.length != total || Math.abs(money - Double.parseDouble(req.need("totalmoney"))) > 0.001) {
            return "fail,报名信息有误";
        }
        if (signUps(event) + total > event.get("peopleNumber").getAsInt()) {
            return "fail,名额不足";
        }
        JsonObject signup = new JsonObject();
        signup.addProperty("id", server.newId());
        signup.addProperty("userId", userId);
        signup.addProperty("count", total);
        signup.addProperty("money", money);
        signup.addProperty("specinum", req.param("specinum"));
        signup.addProperty("customerName", req.param("customerName"));
        signup.addProperty("customerIDCardNo", req.param("customerIDCardNo"));
        signup.addProperty("phone", req.param("baomingren_phone"));
        event.getAsJsonArray("signups").add(signup);
        return "success," + signup.get("id").getAsString();
    }
}
