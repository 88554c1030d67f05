// Part of the stand-in for the app's servers: accounts (captcha and SMS codes, register, log in,
// passwords, log out, profile, hobby tags) and the user's houses, kept in the "users" and "homes"
// tables; the user's messages and activity notices, and suggestions (seed in data-accounts.json).
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

/**
 * Each handler takes the parsed request and returns the answer data or throws Refused. User and
 * table rows are JsonObjects held by the server and changed in place, so a change made here shows
 * in every later lookup. The captcha and SMS codes live only in this object's maps and are never
 * written to a table.
 */
public class Accounts {

    /**
     * Gives the handlers the tables (find, filter, table) and fresh ids (newId), and holds the
     * routes bound in register.
     */
    private final PlatformServer server;
    private final Random random = new Random();
    /** Captcha codes by the randomstr they were issued with. */
    private final Map<String, String> captchas = new HashMap<>();
    /** The last SMS code sent to each phone. */
    private final Map<String, String> smsCodes = new HashMap<>();

    /**
     * Only register creates an instance.
     */
    private Accounts(PlatformServer server) {
        this.server = server;
    }

    /**
     * One instance serves every route, so a captcha issued through getCode is the one the two SMS
     * routes look up, and an SMS code sent for registration is the one signUp checks. The
     * registration and reset SMS routes share sms and differ only in mustExist.
     */
    static void register(PlatformServer server) {
        Accounts a = new Accounts(server);
        server.route(UrlStore.UserCenter.getCode, a::captcha);
        server.route(UrlStore.UserCenter.registerYzm, req -> a.sms(req, false));
        server.route(UrlStore.UserCenter.lostYzm, req -> a.sms(req, true));
        server.route(UrlStore.UserCenter.register, a::signUp);
        server.route(UrlStore.UserCenter.updatapassword, a::changePassword);
        server.route(UrlStore.UserCenter.login, a::login);
        server.route(UrlStore.UserCenter.logout, a::logout);
        server.route(UrlStore.UserCenter.queryUserInfo, a::userInfo);
        server.route(UrlStore.UserCenter.updatePersonInfo, a::updatePerson);
        server.route(UrlStore.UserCenter.updateBirthdate, a::updateBirthdate);
        server.route(UrlStore.UserCenter.InfoByMobile, a::homes);
        server.route(UrlStore.UserCenter.updataPayPassword, a::changePayPassword);
        server.route(UrlStore.UserCenter.checkRecommendCode, a::checkRecommendCode);
        server.route(UrlStore.UserCenter.saveRecommendRecord, a::saveRecommendRecord);
        server.route(UrlStore.UserCenter.uploadPerionPhoto, a::uploadPhoto);
        // user() runs first and throws Refused for a missing or unknown token, so the catalogue is
        // never built for an anonymous caller.
        server.route(UrlStore.UserCenter.queryHobbyList, req -> ok(a.catalogue(user(server, req))));
        server.route(UrlStore.UserCenter.queryUserPrivateHobby, req -> ok(a.hobbiesOf(user(server, req))));
        server.route(UrlStore.UserCenter.addHobby, a::addHobby);
        server.route(UrlStore.UserCenter.addUserhobby, a::setHobbies);
        server.route(UrlStore.UserCenter.checkIsNewUser, a::checkIsNewUser);
        server.route(UrlStore.UserCenter.pdateIsNewUser, a::updateNewUser);
        server.route(UrlStore.UserCenter.queryUserMessage, a::messages);
        server.route(UrlStore.UserCenter.setIsRead, a::setRead);
        server.route(UrlStore.UserCenter.queryNotReadCount, a::notReadCount);
        server.route(UrlStore.Market.queryActivityNotice, a::activityNotices);
        server.route(UrlStore.Market.queryActiveCommodities, a::activityGoods);
        server.route(UrlStore.regula.commitSuggestion, a::suggestion);
        server.route(UrlStore.regula.suggestionPhoto, a::suggestionPhoto);
    }

    /** The user of the request's token; a request without a valid one is refused. */
    public static JsonObject user(PlatformServer server, Req req) throws Refused {
        // Login writes a fresh mobileToken into the row and logout removes it, so only the token
        // handed out by the latest login matches a row here.
        String token = req.header("mobileToken");
        JsonObject user = token == null ? null : server.find("users", "mobileToken", token);
        if (user == null) {
            // The token of a user who logged out or logged in elsewhere: the app then opens login.
            throw new Refused(HttpURLConnection.HTTP_UNAUTHORIZED, "登录已失效，请重新登录");
        }
        return user;
    }

    /**
     * Each digit is drawn on its own from 0 to 9 and kept as text, so leading zeros stay: a call
     * with n = 4 can give "0371".
     */
    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * The randomstr reply header is the key the client must send back as randomStr with the code,
     * and the code is also given in the answer data.
     */
    private Object captcha(Req req) {
        String randomStr = UUID.randomUUID().toString();
        String code = digits(4);
        captchas.put(randomStr, code);
        req.replyHeaders.put("randomstr", randomStr);
        return ok(code);
    }

    /** Sends an SMS code (answered in data, as the app compares it itself) after the captcha. */
    private Object sms(Req req, boolean mustExist) throws Refused {
        String mobile = req.need("mobile");
        // The captcha is removed before it is compared, so each captcha can be used once. A wrong
        // code also uses it up, and the client must fetch a new one.
        String issued = captchas.remove(req.need("randomStr"));
        if (issued == null || !issued.equals(req.need("code"))) {
            throw new Refused("图形验证码错误");
        }
        // With mustExist true (password reset) the phone must already belong to a user; with false
        // (registration) it must not.
        boolean exists = server.find("users", "phone", mobile) != null;
        if (mustExist && !exists) {
            throw new Refused("该手机号未注册");
        }
        if (!mustExist && exists) {
            throw new Refused("该手机号已注册");
        }
        String code = digits(4);
        // Putting a new code replaces any earlier one for the phone, so only the latest code sent
        // passes checkSms.
        smsCodes.put(mobile, code);
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", mobile);
        sent.addProperty("code", code);
        // Each sent code is also added to the "sms" table, one row per send.
        server.table("sms").add(sent);
        Map<String, Object> answer = ok(code);
        answer.put("msg", "验证码已发送");
        return answer;
    }

    /**
     * A missing yzm is refused. A matching code is removed, so it passes once. A wrong code leaves
     * the stored one in place for another try.
     */
    private void checkSms(String mobile, String yzm) throws Refused {
        if (yzm == null || !yzm.equals(smsCodes.get(mobile))) {
            throw new Refused("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private Object signUp(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        // The SMS code is checked and used up before the duplicate-phone check, so a repeat
        // sign-up for a taken phone still uses up a valid code.
        checkSms(mobile, req.param("yzm"));
        if (server.find("users", "phone", mobile) != null) {
            throw new Refused("该手机号已注册");
        }
        JsonObject user = new JsonObject();
        // The same new id fills userId and, with a "u" in front, uid.
        String id = server.newId();
        user.addProperty("userId", id);
        user.addProperty("uid", "u" + id);
        user.addProperty("phone", mobile);
        // The password is kept as sent, and login compares it with String.equals.
        user.addProperty("password", password);
        user.addProperty("userName", mobile);
        user.addProperty("userRealName", "");
        user.addProperty("sex", 1);
        user.addProperty("headImgUrl", "");
        user.addProperty("payPassword", "");
        // The stored identity stays "visitor". Login raises it to "houseUser" only in its answer,
        // when the user has houses.
        user.addProperty("identity", "visitor");
        user.addProperty("birthdate", "");
        user.addProperty("balance", 0.0);
        // isNewUser stays true until updateNewUser saves sex, birthdate and tags, and
        // checkIsNewUser reads it.
        user.addProperty("isNewUser", true);
        server.table("users").add(user);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(data);
    }

    private Object changePassword(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        // A missing passwordConfirm is null, so it never equals the password and the call is
        // refused.
        if (!password.equals(req.param("passwordConfirm"))) {
            throw new Refused("两次密码不一致");
        }
        JsonObject user = server.find("users", "phone", mobile);
        if (user == null) {
            throw new Refused("用户不存在");
        }
        // The SMS check comes after the user lookup, so a request for an unknown phone leaves the
        // code for that phone unused.
        checkSms(mobile, req.param("yzm"));
        user.addProperty("password", password);
        Map<String, Object> answer = ok(null);
        answer.put("msg", "修改成功");
        return answer;
    }

    private Object login(Req req) throws Refused {
        JsonObject user = server.find("users", "phone", req.need("mobile"));
        if (user == null) {
            throw new Refused("用户不存在");
        }
        if (!user.get("password").getAsString().equals(req.need("password"))) {
            throw new Refused("账号或密码有误");
        }
        // A new UUID replaces any earlier token, so another session's token stops passing user()
        // from here on.
        user.addProperty("mobileToken", UUID.randomUUID().toString());
        // publicUser keeps mobileToken in the copy, so the answer is how the client gets the token
        // it sends in the mobileToken header.
        JsonObject data = publicUser(user);
        data.add("homeInfo", homesOf(user));
        // Only the answer gets "houseUser". The stored row is not changed.
        if (data.get("homeInfo").getAsJsonArray().size() > 0) {
            data.addProperty("identity", "houseUser");
        }
        return ok(data);
    }

    private Object logout(Req req) throws Refused {
        // With the token gone, user() refuses any later request that carries it.
        user(server, req).remove("mobileToken");
        return ok("退出成功");
    }

    private Object userInfo(Req req) throws Refused {
        JsonObject user = user(server, req);
        JsonObject data = publicUser(user);
        // The same values are added again under the names id, name and account, next to the row's
        // own fields.
        data.addProperty("id", user.get("userId").getAsString());
        data.addProperty("name", user.get("userName").getAsString());
        data.addProperty("account", user.get("phone").getAsString());
        // The tag screen is handed this list and offers it whole: the catalogue with the chosen ones marked.
        data.add("hobbyList", catalogue(user));
        return ok(data);
    }

    private Object updatePerson(Req req) throws Refused {
        JsonObject user = user(server, req);
        // Each field changes only when its parameter is sent, so a request with only sex leaves
        // name and shopAddress as they were. A name of only spaces is refused.
        if (req.param("name") != null) {
            if (req.param("name").trim().isEmpty()) {
                throw new Refused("用户名不能为空");
            }
            user.addProperty("userName", req.param("name"));
        }
        if (req.param("sex") != null) {
            user.addProperty("sex", Integer.parseInt(req.param("sex")));
        }
        if (req.param("shopAddress") != null) {
            user.addProperty("shopAddress", req.param("shopAddress"));
        }
        return ok("修改成功");
    }

    private Object updateBirthdate(Req req) throws Refused {
        String birthdate = req.need("birthdate");
        // Only the shape is checked: four digits, two and two, joined by dashes.
        if (!birthdate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refused("日期格式错误");
        }
        // The date is checked before the token, so a bad date is refused even when the token is
        // invalid.
        user(server, req).addProperty("birthdate", birthdate);
        return ok("修改成功");
    }

    private Object homes(Req req) throws Refused {
        return ok(homesOf(user(server, req)));
    }

    private Object changePayPassword(Req req) throws Refused {
        JsonObject user = user(server, req);
        String password = req.need("newPayPwd");
        // Exactly six digits: "012345" passes, while "12345" and "12345a" are refused.
        if (!password.matches("\\d{6}")) {
            throw new Refused("支付密码须为6位数字");
        }
        if (!password.equals(req.param("surePayPwd"))) {
            throw new Refused("两次密码不一致");
        }
        // The SMS code is looked up by the phone stored in the user's row, not by any phone sent
        // in the request.
        checkSms(user.get("phone").getAsString(), req.param("yzm"));
        user.addProperty("payPassword", password);
        Map<String, Object> answer = ok(null);
        answer.put("msg", "设置成功");
        return answer;
    }

    private Object checkRecommendCode(Req req) throws Refused {
        // The whole recommendCodes row is the answer data.
        JsonObject code = server.find("recommendCodes", "recommendCode", req.need("recommendCode"));
        if (code == null) {
            throw new Refused("推荐码不存在");
        }
        return ok(code);
    }

    /**
     * No token is needed. Both user ids are required, and recommendType may be missing and is then
     * stored as null.
     */
    private Object saveRecommendRecord(Req req) throws Refused {
        JsonObject record = new JsonObject();
        record.addProperty("userId", req.need("userId"));
        record.addProperty("recommendUserId", req.need("recommendUserId"));
        record.addProperty("recommendType", req.param("recommendType"));
        server.table("recommendRecords").add(record);
        return ok("保存成功");
    }

    private Object uploadPhoto(Req req) throws Refused {
        JsonObject user = user(server, req);
        // Only the presence of mFile is checked. The answer is a new path such as
        // "head/<userId>_<newId>.jpg", which also becomes headImgUrl.
        if (req.param("mFile") == null) {
            throw new Refused("请选择图片");
        }
        String path = "head/" + user.get("userId").getAsString() + "_" + server.newId() + ".jpg";
        user.addProperty("headImgUrl", path);
        return ok(path);
    }

    /** The catalogue, each tag marked whether the user has chosen it. */
    private JsonArray catalogue(JsonObject user) {
        // putHobbies stores ids as JSON strings and contains compares with equals, so a tag is
        // marked only when its id is the same string.
        JsonArray mine = ids(user);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("hobbies")) {
            // The "have" mark goes on a deep copy, so the shared hobbies rows are not changed.
            JsonObject hobby = e.getAsJsonObject().deepCopy();
            hobby.addProperty("have", mine.contains(hobby.get("id")));
            out.add(hobby);
        }
        return out;
    }

    private static JsonArray ids(JsonObject user) {
        // A user who has never chosen tags gets an empty array, so every tag comes back marked
        // false.
        return user.has("hobbyIds") ? user.getAsJsonArray("hobbyIds") : new JsonArray();
    }

    private JsonArray hobbiesOf(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids(user)) {
            // Each chosen id is looked up in the hobbies table and copied, so "have" is never
            // written into the shared row.
            JsonObject hobby = server.find("hobbies", "id", id.getAsString()).deepCopy();
            hobby.addProperty("have", true);
            out.add(hobby);
        }
        return out;
    }

    private Object addHobby(Req req) throws Refused {
        // Called only for its check: without a valid token the call is refused and no tag is
        // added.
        user(server, req);
        String name = req.need("hobbyName").trim();
        if (name.isEmpty()) {
            throw new Refused("标签名不能为空");
        }
        JsonObject hobby = new JsonObject();
        // Tag ids are newId with "hb" in front.
        hobby.addProperty("id", "hb" + server.newId());
        hobby.addProperty("hobbyName", name);
        server.table("hobbies").add(hobby);
        JsonObject answer = hobby.deepCopy();
        answer.addProperty("have", false);
        return ok(answer);
    }

    private void putHobbies(JsonObject user, String hobbyIds) throws Refused {
        JsonArray chosen = new JsonArray();
        // The ids are split on commas and trimmed: "hb1, hb2" gives ["hb1","hb2"]. Any unknown id,
        // or an empty piece in the middle such as in "hb1,,hb2", refuses the whole call before the
        // user row is touched.
        for (String id : hobbyIds.split(",")) {
            if (server.find("hobbies", "id", id.trim()) == null) {
                throw new Refused("标签不存在");
            }
            chosen.add(id.trim());
        }
        // The new list replaces the earlier choice entirely.
        user.add("hobbyIds", chosen);
    }

    private Object setHobbies(Req req) throws Refused {
        putHobbies(user(server, req), req.need("hobbyIds"));
        return ok("添加成功");
    }

    /** isnewlogin 1 until the new user has given sex, birthday and tags; state: new-user offers. */
    private Object checkIsNewUser(Req req) throws Refused {
        JsonObject user = user(server, req);
        // The userId sent must be the token owner's own id.
        if (!user.get("userId").getAsString().equals(req.need("userId"))) {
            throw new Refused("用户不存在");
        }
        // A row without isNewUser counts as not new.
        boolean isNew = user.has("isNewUser") && user.get("isNewUser").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("isnewlogin", isNew ? 1 : 0);
        data.addProperty("state", isNew);
        return ok(data);
    }

    private Object updateNewUser(Req req) throws Refused {
        JsonObject user = user(server, req);
        if (!user.get("userId").getAsString().equals(req.need("userId"))) {
            throw new Refused("用户不存在");
        }
        String sex = req.need("sex");
        String birthdate = req.need("birthdate");
        if (!birthdate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refused("日期格式错误");
        }
        // The date and every tag id are checked first, and putHobbies writes hobbyIds before sex,
        // birthdate and isNewUser are set.
        putHobbies(user, req.need("hobbyIds"));
        user.addProperty("sex", Integer.parseInt(sex));
        user.addProperty("birthdate", birthdate);
        user.addProperty("isNewUser", false);
        return ok("保存成功");
    }

    /**
     * The user's messages, newest first, a page at a time. messageType picks one kind; without it
     * (the home ticker sends only type 0) every kind is listed.
     */
    private Object messages(Req req) throws Refused {
        // filter gives the user's messages in table order, and the loop below walks them from the
        // end.
        JsonArray mine = server.filter("messages", "userId", user(server, req).get("userId").getAsString());
        String type = req.param("messageType");
        int size = Integer.parseInt(req.need("pageSize"));
        int from = (Integer.parseInt(req.need("pageIndex")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject message = mine.get(i).getAsJsonObject();
            if (type == null || type.equals(message.get("messageType").getAsString())) {
                // from counts down over matching messages and the first ones it skips belong to
                // earlier pages. For pageIndex 2 and pageSize 10, from starts at 10, so 10 matches
                // are skipped and up to the next 10 are taken. pageIndex 1 starts at 0 and takes
                // from the first match.
                if (from-- <= 0 && out.size() < size) {
                    out.add(message);
                }
            }
        }
        return ok(out);
    }

    /** Marks a message, or an activity notice, read for the user. */
    private Object setRead(Req req) throws Refused {
        JsonObject user = user(server, req);
        String id = req.need("messageId");
        JsonObject message = server.find("messages", "id", id);
        // A message of another user is not marked. Its id then goes on to the activity-notice
        // lookup and is refused if no notice has it.
        if (message != null && message.get("userId").getAsString().equals(user.get("userId").getAsString())) {
            message.addProperty("readState", 1);
        } else if (server.find("activityNotices", "id", id) != null) {
            // A notice row is shared by all users, so its read flag is set for everyone.
            server.find("activityNotices", "id", id).addProperty("read", true);
        } else {
            throw new Refused("消息不存在");
        }
        return ok("成功");
    }

    private Object notReadCount(Req req) throws Refused {
        int count = 0;
        for (JsonElement e : server.filter("messages", "userId", user(server, req).get("userId").getAsString())) {
            // Only rows whose readState is 0 are counted.
            count += e.getAsJsonObject().get("readState").getAsInt() == 0 ? 1 : 0;
        }
        // The count is sent as text, for example "3".
        return ok(String.valueOf(count));
    }

    private Object activityNotices(Req req) throws Refused {
        // The token is checked even though the notices are the same for every user.
        user(server, req);
        JsonArray all = server.table("activityNotices");
        int size = Integer.parseInt(req.need("pageSize"));
        int from = (Integer.parseInt(req.need("pageNum")) - 1) * size;
        JsonArray out = new JsonArray();
        // pageNum starts at 1. For pageNum 3 and pageSize 5 the rows are 10 to 14. The last page
        // may be shorter, and a page past the end is empty.
        for (int i = from; i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return ok(out);
    }

    private Object activityGoods(Req req) throws Refused {
        // No token is needed. The answer is every activityGoods row whose activityTypeId matches
        // the one sent.
        return ok(server.filter("activityGoods", "activityTypeId", req.need("activityTypeId")));
    }

    /** Regula's answers end their message with "ok"; the data of a saved suggestion is its id. */
    private Object suggestion(Req req) throws Refused {
        JsonObject user = user(server, req);
        String text = req.need("feedbackView");
        JsonObject row = new JsonObject();
        // The new id is the answer data. The client sends it back as backId to suggestionPhoto,
        // which adds to the empty photos array.
        row.addProperty("id", server.newId());
        row.addProperty("userId", user.get("userId").getAsString());
        row.addProperty("feedbackView", text);
        row.addProperty("phone", req.param("phone"));
        row.addProperty("houseId", req.param("houseId"));
        row.add("photos", new JsonArray());
        server.table("suggestions").add(row);
        Map<String, Object> answer = ok(row.get("id").getAsString());
        answer.put("msg", "ok");
        return answer;
    }

    private Object suggestionPhoto(Req req) throws Refused {
        user(server, req);
        // backId must be the id that suggestion returned.
        JsonObject row = server.find("suggestions", "id", req.need("backId"));
        if (row == null) {
            throw new Refused("反馈不存在");
        }
        if (req.param("mFile") == null) {
            throw new Refused("请选择图片");
        }
        // Only a new path is recorded for each photo upload.
        row.getAsJsonArray("photos").add("feedback/" + server.newId() + ".jpg");
        Map<String, Object> answer = ok(null);
        answer.put("msg", "ok");
        return answer;
    }

    /** The houses whose member list holds the user, each with the user's sign in it (owner, tenant ...). */
    public JsonArray homesOf(JsonObject user) {
        JsonArray out = new JsonArray();
        String userId = user.get("userId").getAsString();
        for (JsonElement e : server.table("homes")) {
            JsonObject home = e.getAsJsonObject();
            // The user is a member through the home's memberIds. The sign comes from the home's
            // house_members rows.
            for (JsonElement member : home.getAsJsonArray("memberIds")) {
                if (member.getAsString().equals(userId)) {
                    JsonObject row = home.deepCopy();
                    for (JsonElement m : server.filter("house_members", "homeId", home.get("id").getAsString())) {
                        JsonElement memberId = m.getAsJsonObject().get("userId");
                        // Member rows whose userId is JSON null are skipped.
                        if (!memberId.isJsonNull() && memberId.getAsString().equals(userId)) {
                            // If several member rows of the home name the user, the last one's
                            // sign is kept.
                            row.add("sign", m.getAsJsonObject().get("sign"));
                        }
                    }
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** The user's row without the password. */
    private static JsonObject publicUser(JsonObject user) {
        // The copy keeps every other field, mobileToken included, and the stored row keeps its
        // password.
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
