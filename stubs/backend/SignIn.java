// Stand-in for the app's backend servers: SignIn, the sign-in and billing side (login, account lookup, codes, switch, password, order state).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the sign-in paths of the HOST server from the users of the data file, in the encoding
 * the app's DESUtil uses where the app encodes (login, Verification and SendValidCode with
 * isEncrypt=1, SetUserChange, and any request with an AdminToken header):
 * <ul>
 * <li>api/Account/Login: username + Password (or useridStr + pCode after a code was sent) checked
 * against the users; success is Status 200 with Data {AccessToken (fresh), User, OrderInfo},
 * failure Status 400 with a Message; a user with a LoginStatus gets that password state instead
 * (also on SetUserChange).</li>
 * <li>api/Account/Verification: trueName + Phone to the matching accounts.</li>
 * <li>api/Account/SendValidCode: a fresh code for userId (read it with Backend.validCode).</li>
 * <li>api/Account/SetUserChange: switches a signed-in user (olduid) to a linked account (uid).</li>
 * <li>api/Account/UpdataPassWord: sets a new password when the code matches.</li>
 * <li>api/Account/GetOrderInfo and api/Account/Offline (behind the token check).</li>
 * </ul>
 * Every OrderInfo is unpaid ("UnPay"); nothing makes it paid.
 */
final class SignIn {

    static final class Reply {
        final JsonObject body;
        final boolean encode;

        Reply(JsonObject body, boolean encode) {
            this.body = body;
            this.encode = encode;
        }
    }

    private static final String DESUTIL = "com.solderio.home.tools.DESUtil";

    private final Backend b;
    private final SecureRandom random = new SecureRandom();

    SignIn(Backend b) {
        this.b = b;
    }

    /** The answer of a sign-in path (sent before login, never refused), or null for other paths. */
    Reply handle(String pathKey, Call c) {
        if (pathKey.equals("api/account/login")) {
            return login(c);
        } else if (pathKey.equals("api/account/verification")) {
            return verification(c);
        } else if (pathKey.equals("api/account/sendvalidcode")) {
            return sendCode(c);
        } else if (pathKey.equals("api/account/setuserchange")) {
            return switchUser(c);
        } else if (pathKey.equals("api/account/updatapassword")) {
            return resetPassword(c);
        }
        return null;
    }

    /** The computed answer of a billing or session path that passed the token check, or null. */
    JsonElement computed(String pathKey, Call c) {
        if (pathKey.equals("api/account/getorderinfo")) {
            Integer id = c.token == null ? null : b.tokens.get(c.token);
            JsonObject u = id == null ? null : b.users.get(id);
            if (u == null) {
                return b.refusal(Backend.STATUS);
            }
            JsonObject data = new JsonObject();
            data.add("OrderInfo", orderInfo(u));
            return b.wrap(Backend.STATUS, 200, orderMessage(), data);
        } else if (pathKey.equals("api/account/offline")) {
            if (c.token != null) {
                b.tokens.remove(c.token);
            }
            return b.wrap(Backend.STATUS, 200, "", null);
        }
        return null;
    }

    // ------------------------------------------------------------------ the paths

    private Reply login(Call c) {
        boolean encrypted = "1".equals(c.param("isEncrypt"));
        if (c.param("useridStr") != null || c.param("pCode") != null) {
            String uid = encrypted && c.param("useridStr") != null ? decode(c.param("useridStr")) : c.param("userid");
            String code = value(c, "pCode", encrypted);
            JsonObject u = byId(uid);
            if (u == null || code == null || !code.equals(b.codes.get(u.get("UserId").getAsInt()))) {
                return new Reply(fail("验证码错误或已失效"), encrypted);
            }
            b.codes.remove(u.get("UserId").getAsInt());
            return new Reply(success(u), encrypted);
        }
        String account = value(c, "username", encrypted);
        String pwd = value(c, "Password", encrypted);
        if (account == null || account.trim().length() == 0 || pwd == null || pwd.length() == 0) {
            return new Reply(fail("用户名或密码不能为空"), encrypted);
        }
        JsonObject u = findAccount(account.trim());
        if (u == null || !u.has("Password") || !pwd.equals(u.get("Password").getAsString())) {
            return new Reply(fail("用户名或密码错误"), encrypted);
        }
        return new Reply(success(u), encrypted);
    }

    private Reply verification(Call c) {
        boolean encrypted = "1".equals(c.param("isEncrypt"));
        String name = value(c, "trueName", encrypted);
        String phone = value(c, "Phone", encrypted);
        JsonArray found = new JsonArray();
        for (JsonObject u : users()) {
            if (name != null && phone != null && name.trim().equals(str(u, "TrueName")) && phone.trim().equals(str(u, "UserPhone"))) {
                JsonObject o = new JsonObject();
                JsonObject v = userView(u);
                for (String k : new String[]{"UserId", "UserName", "NickName", "TrueName", "KindergartenName"}) {
                    if (v.has(k)) {
                        o.add(k, v.get(k));
                    }
                }
                found.add(o);
            }
        }
        if (found.size() == 0) {
            return new Reply(fail("没有与该姓名和手机号相符的账号"), encrypted);
        }
        return new Reply(b.wrap(Backend.STATUS, 200, "", found), encrypted);
    }

    private Reply sendCode(Call c) {
        boolean encrypted = "1".equals(c.param("isEncrypt"));
        JsonObject u = byId(value(c, "userId", encrypted));
        String phone = c.param("userPhone");
        String own = u == null ? "" : str(u, "UserPhone");
        if (u == null || own.length() == 0 || (phone != null && !phone.trim().equals(own))) {
            return new Reply(fail("该账号没有绑定这个手机号"), encrypted);
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        b.codes.put(u.get("UserId").getAsInt(), code);
        String masked = own.length() >= 7 ? own.substring(0, 3) + "****" + own.substring(own.length() - 4) : own;
        return new Reply(b.wrap(Backend.STATUS, 200, "验证码已发送", new com.google.gson.JsonPrimitive(masked)), encrypted);
    }

    private Reply switchUser(Call c) {
        JsonObject to = byId(c.param("uid"));
        JsonObject from = byId(c.param("olduid"));
        String code = c.param("pCode");
        if (to == null || from == null) {
            return new Reply(fail("账号不存在"), true);
        }
        int toId = to.get("UserId").getAsInt();
        int fromId = from.get("UserId").getAsInt();
        boolean signedIn = b.tokens.containsValue(fromId);
        boolean linked = toId == fromId || linked(from, toId) || linked(to, fromId);
        boolean codeOk = code == null || code.length() == 0 || code.equals(b.codes.get(toId)) || code.equals(b.codes.get(fromId));
        if (!signedIn) {
            JsonObject o = b.refusal(Backend.STATUS);
            return new Reply(o, true);
        }
        if (!linked || !codeOk) {
            return new Reply(fail(linked ? "验证码错误" : "不能切换到该账号"), true);
        }
        return new Reply(success(to), true);
    }

    private Reply resetPassword(Call c) {
        JsonObject u = byId(c.param("userId"));
        String pwd = c.param("newpassword");
        String code = c.param("phonecode");
        if (u == null) {
            return new Reply(fail("账号不存在"), false);
        }
        if (pwd == null || pwd.length() == 0) {
            return new Reply(fail("新密码不能为空"), false);
        }
        int id = u.get("UserId").getAsInt();
        if (code == null || !code.equals(b.codes.get(id))) {
            return new Reply(fail("验证码错误"), false);
        }
        b.codes.remove(id);
        synchronized (b.users) {
            u.addProperty("Password", pwd);
            u.remove("LoginStatus"); // a new password ends a weak or expired one
        }
        return new Reply(b.wrap(Backend.STATUS, 200, "密码修改成功", null), false);
    }

    // ------------------------------------------------------------------ users, tokens, orders

    JsonObject findAccount(String account) {
        for (JsonObject u : users()) {
            if (account.equals(str(u, "UserName")) || account.equals(str(u, "LoginName"))) {
                return u;
            }
        }
        return null;
    }

    String issue(int userId) {
        String t = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        b.tokens.put(t, userId);
        return t;
    }

    /** The login answer's Data for this user, with a freshly issued token. */
    JsonObject loginData(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("AccessToken", issue(u.get("UserId").getAsInt()));
        d.add("User", userView(u));
        d.add("OrderInfo", orderInfo(u));
        return d;
    }

    /**
     * The login answer for the user: success, or the password state the user carries in the data file
     * ("LoginStatus" 406, 407 or 408, and "LoginMessage"). 407 (signed in, asked to change the password later)
     * carries the login Data; 406 and 408 carry the user, whose password the app then has changed.
     */
    private JsonObject success(JsonObject u) {
        int state = u.has("LoginStatus") ? u.get("LoginStatus").getAsInt() : 200;
        if (state == 200) {
            return b.wrap(Backend.STATUS, 200, orderMessage(), loginData(u));
        }
        String message = u.has("LoginMessage") ? u.get("LoginMessage").getAsString() : "";
        return b.wrap(Backend.STATUS, state, message, state == 407 ? loginData(u) : userView(u));
    }

    private JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 400);
        o.addProperty("Message", message);
        o.add("Data", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    /** The user as the app reads it: no Password, names of kindergarten and class filled in. */
    private JsonObject userView(JsonObject u) {
        JsonObject v;
        synchronized (b.users) {
            v = u.deepCopy();
        }
        v.remove("Password");
        v.remove("LinkedUserIds");
        v.remove("LoginStatus");
        v.remove("LoginMessage");
        if (!v.has("LoginName") && v.has("UserName")) {
            v.add("LoginName", v.get("UserName"));
        }
        if (!v.has("KindergartenName") && v.has("KindergartenId")) {
            JsonObject k = b.kindergartens.get(v.get("KindergartenId").getAsInt());
            if (k != null && k.has("KindergartenName")) {
                v.add("KindergartenName", k.get("KindergartenName"));
            }
        }
        if (!v.has("ClassName") && v.has("ClassId")) {
            JsonObject cl = b.classes.get(v.get("ClassId").getAsInt());
            if (cl != null && cl.has("ClassName")) {
                v.add("ClassName", cl.get("ClassName"));
            }
        }
        return v;
    }

    /** The user's order: always unpaid. */
    JsonObject orderInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", 100000 + u.get("UserId").getAsInt());
        o.addProperty("hasAgreement", false);
        o.addProperty("chargeItemName", "保教费");
        JsonObject agreement = new JsonObject();
        agreement.addProperty("AgreementId", 0);
        agreement.addProperty("Substance", "");
        agreement.addProperty("Title", "");
        agreement.add("Files", new JsonArray());
        o.add("Agreement", agreement);
        for (Map.Entry<String, JsonElement> e : b.order.entrySet()) {
            if (!e.getKey().equals("message")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        o.remove("OrderStatus");
        o.addProperty("orderStatus", "UnPay");
        return o;
    }

    private String orderMessage() {
        JsonElement m = b.order.get("message");
        return m != null && m.isJsonPrimitive() ? m.getAsString() : "您的账号尚未缴费，缴费后即可使用";
    }

    private List<JsonObject> users() {
        synchronized (b.users) {
            return new ArrayList<>(b.users.values());
        }
    }

    private JsonObject byId(String id) {
        if (id == null) {
            return null;
        }
        try {
            return b.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean linked(JsonObject u, int otherId) {
        if (u.has("LinkedUserIds") && u.get("LinkedUserIds").isJsonArray()) {
            for (JsonElement e : u.getAsJsonArray("LinkedUserIds")) {
                if (e.getAsInt() == otherId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String value(Call c, String name, boolean encrypted) {
        String v = c.param(name);
        return v != null && encrypted ? decode(v) : v;
    }

    // ------------------------------------------------------------------ the DESUtil encoding

    /** Encodes as the app's DESUtil.encodeBase64 does (that class when present, else UTF-8 Base64). */
    static String encode(String text) {
        Object r = callDesUtil("encodeBase64", text);
        if (r instanceof String) {
            return (String) r;
        }
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes as the app's DESUtil.decodeBase64 does (that class when present, else UTF-8 Base64); undecodable text stays. */
    static String decode(String text) {
        Object r = callDesUtil("decodeBase64", text);
        if (r instanceof String) {
            return (String) r;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static Object callDesUtil(String name, String arg) {
        try {
            Class<?> cls = Class.forName(DESUTIL, true, SignIn.class.getClassLoader());
            Method m = cls.getMethod(name, String.class);
            return m.invoke(null, arg);
        } catch (Throwable absentOrFailed) {
            return null;
        }
    }
}
