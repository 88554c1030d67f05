// Part of the stand-in for the app's servers: accounts (captcha and SMS codes, register, log in,
// passwords, log out, profile) and the user's houses, kept in the "users" and "homes" tables.
package platform;

import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import platform.PlatformServer.Refused;
import platform.PlatformServer.Req;

import static platform.PlatformServer.ok;

public class Accounts {

    private final PlatformServer server;
    private final Random random = new Random();
    /** Captcha codes by the randomstr they were issued with. */
    private final Map<String, String> captchas = new HashMap<>();
    /** The last SMS code sent to each phone. */
    private final Map<String, String> smsCodes = new HashMap<>();

    private Accounts(PlatformServer server) {
        this.server = server;
    }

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
    }

    /** The user of the request's token; a request without a valid one is refused. */
    public static JsonObject user(PlatformServer server, Req req) throws Refused {
        String token = req.header("mobileToken");
        JsonObject user = token == null ? null : server.find("users", "mobileToken", token);
        if (user == null) {
            throw new Refused("登录已失效，请重新登录");
        }
        return user;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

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
        String issued = captchas.remove(req.need("randomStr"));
        if (issued == null || !issued.equals(req.need("code"))) {
            throw new Refused("图形验证码错误");
        }
        boolean exists = server.find("users", "phone", mobile) != null;
        if (mustExist && !exists) {
            throw new Refused("该手机号未注册");
        }
        if (!mustExist && exists) {
            throw new Refused("该手机号已注册");
        }
        String code = digits(4);
        smsCodes.put(mobile, code);
        Map<String, Object> answer = ok(code);
        answer.put("msg", "验证码已发送");
        return answer;
    }

    private void checkSms(String mobile, String yzm) throws Refused {
        if (yzm == null || !yzm.equals(smsCodes.get(mobile))) {
            throw new Refused("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private Object signUp(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        checkSms(mobile, req.param("yzm"));
        if (server.find("users", "phone", mobile) != null) {
            throw new Refused("该手机号已注册");
        }
        JsonObject user = new JsonObject();
        String id = server.newId();
        user.addProperty("userId", id);
        user.addProperty("uid", "u" + id);
        user.addProperty("phone", mobile);
        user.addProperty("password", password);
        user.addProperty("userName", mobile);
        user.addProperty("sex", 1);
        user.addProperty("identity", "visitor");
        server.table("users").add(user);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(data);
    }

    private Object changePassword(Req req) throws Refused {
        String mobile = req.need("mobile");
        String password = req.need("password");
        if (!password.equals(req.param("passwordConfirm"))) {
            throw new Refused("两次密码不一致");
        }
        JsonObject user = server.find("users", "phone", mobile);
        if (user == null) {
            throw new Refused("用户不存在");
        }
        checkSms(mobile, req.param("yzm"));
        user.addProperty("password", password);
        return ok("修改成功");
    }

    private Object login(Req req) throws Refused {
        JsonObject user = server.find("users", "phone", req.need("mobile"));
        if (user == null) {
            throw new Refused("用户不存在");
        }
        if (!user.get("password").getAsString().equals(req.need("password"))) {
            throw new Refused("账号或密码有误");
        }
        user.addProperty("mobileToken", UUID.randomUUID().toString());
        JsonObject data = publicUser(user);
        data.add("homeInfo", homesOf(user));
        if (data.get("homeInfo").getAsJsonArray().size() > 0) {
            data.addProperty("identity", "houseUser");
        }
        return ok(data);
    }

    private Object logout(Req req) throws Refused {
        user(server, req).remove("mobileToken");
        return ok("退出成功");
    }

    private Object userInfo(Req req) throws Refused {
        JsonObject user = user(server, req);
        JsonObject data = publicUser(user);
        data.addProperty("id", user.get("userId").getAsString());
        data.addProperty("name", user.get("userName").getAsString());
        data.addProperty("account", user.get("phone").getAsString());
        return ok(data);
    }

    private Object updatePerson(Req req) throws Refused {
        JsonObject user = user(server, req);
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
        if (!birthdate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refused("日期格式错误");
        }
        user(server, req).addProperty("birthdate", birthdate);
        return ok("修改成功");
    }

    private Object homes(Req req) throws Refused {
        return ok(homesOf(user(server, req)));
    }

    /** The houses whose member list holds the user. */
    public JsonArray homesOf(JsonObject user) {
        JsonArray out = new JsonArray();
        String userId = user.get("userId").getAsString();
        for (JsonElement e : server.table("homes")) {
            JsonObject home = e.getAsJsonObject();
            for (JsonElement member : home.getAsJsonArray("memberIds")) {
                if (member.getAsString().equals(userId)) {
                    out.add(home);
                }
            }
        }
        return out;
    }

    /** The user's row without the password. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
