// Stand-in for the merchant backend server: accounts, SMS codes, settings, messages, organisation, identity and finance paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.*;

final class Accounts {
    private static final Random RANDOM = new Random();

    static void routes(Map<String, Handler> r) {
        r.put("/common/sendCode", Accounts::sendCode);
        r.put("/login/code", c -> {
            JsonObject a = account(c);
            checkCode(c);
            return ok(muser(c.s, a));
        });
        r.put("/login/pwd", c -> {
            JsonObject a = account(c);
            need(str(a, "pwd") != null && str(a, "pwd").equalsIgnoreCase(c.p("pwd")), "手机号或密码错误");
            return ok(muser(c.s, a));
        });
        r.put("/login/resetpwd", Accounts::resetPwd);
        r.put("/login/checkCode", c -> {
            checkCode(c);
            return ok("验证成功");
        });
        r.put("/login/feedback", Accounts::feedback);
        r.put("/register/re", Accounts::register);
        r.put("/login/setUser", c -> {
            JsonObject u = c.s.signedUser(c.p("sign"));
            if (u == null) throw new Fail(1001, "请先登录");
            c.s.webLogins.put(c.need("loginid", "二维码无效"), str(u, "id"));
            return ok("登录成功");
        });
        r.put("/setting/mine", c -> {
            JsonObject me = muser(c.s, c.user);
            me.addProperty("balance", str(c.org, "balance"));
            me.add("isPermit", c.org.get("isPermit"));
            return ok(me);
        });
        r.put("/setting/checkUpdate", c -> {
            for (JsonObject v : c.s.t("versions")) if (String.valueOf(c.p("ctype")).equals(str(v, "ctype"))) return ok(v);
            return ok((JsonElement) null);
        });
        r.put("/message/list", c -> {
            List<JsonObject> rows = messages(c);
            newest(rows, "createTime");
            return c.page(rows, m -> m, null);
        });
        r.put("/message/read", c -> {
            message(c).addProperty("isRead", true);
            return ok("已读");
        });
        r.put("/message/unreadCount", c -> {
            int n = 0;
            for (JsonObject m : messages(c)) if (!m.get("isRead").getAsBoolean()) n++;
            return ok(new JsonPrimitive(n));
        });
        r.put("/message/delete", c -> {
            c.s.t("messages").remove(message(c));
            return ok("删除成功");
        });
        r.put("/message/detail", c -> ok(message(c)));
        r.put("/org/modify", Accounts::modifyOrg);
        r.put("/orgAuthentication/checkAuth", c -> ok(auth(c)));
        r.put("/orgAuthentication/auth", Accounts::submitAuth);
        r.put("/financialManager/balance", c -> ok(new JsonPrimitive(money(num(c.org, "balance")))));
        r.put("/financialManager/detailList", c -> {
            List<JsonObject> rows = mine(c, "finance", "orgId");
            newest(rows, "updateTime");
            return c.page(rows, f -> f, null);
        });
        r.put("/financialManager/getTransfer", c -> {
            JsonObject f = c.s.byId("finance", c.p("id"));
            need(f != null && c.orgId().equals(str(f, "orgId")), "记录不存在");
            return ok(f);
        });
        r.put("/financialManager/accountList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : mine(c, "orgAccounts", "tgOrgId")) list.add(a);
            return ok(list);
        });
        r.put("/financialManager/withdrawMoney", Accounts::withdraw);
        r.put("/financialManager/bindingAccount", Accounts::bind);
        r.put("/financialManager/untiedAccount", c -> {
            c.s.t("orgAccounts").remove(orgAccount(c, c.p("accountId")));
            return ok("解绑成功");
        });
        r.put("/financialManager/aliPayAuth", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("authInfo", "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&sign_type=RSA2&target_id=" + c.orgId() + System.currentTimeMillis());
            a.addProperty("signType", "RSA2");
            return ok(a);
        });
        r.put("/financialManager/aliPayToken", c -> {
            String code = c.need("authCode", "授权码无效");
            String userId = "2088" + String.format("%012d", Math.abs((long) code.hashCode()) % 1000000000000L);
            JsonObject body = new JsonObject();
            body.addProperty("user_id", userId);
            body.addProperty("nick_name", "支付宝用户" + userId.substring(12));
            JsonObject info = new JsonObject();
            info.addProperty("userId", userId);
            info.addProperty("body", body.toString());
            return ok(info);
        });
    }

    static JsonObject muser(BackendServer s, JsonObject a) {
        JsonObject u = new JsonObject();
        for (String f : new String[]{"id", "tgOrgId", "name", "mobile", "userType"}) u.add(f, a.get(f));
        u.add("orgInfoDTO", s.byId("orgs", str(a, "tgOrgId")));
        return u;
    }

    private static JsonObject account(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        for (JsonObject a : c.s.t("accounts")) if (mobile.equals(str(a, "mobile"))) return a;
        throw new Fail(1, "该手机号未注册");
    }

    private static JsonObject sendCode(Call c) {
        String mobile = c.p("mobile");
        need(mobile != null && mobile.matches("1\\d{10}"), "请输入正确的手机号");
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        c.s.smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private static void checkCode(Call c) {
        String code = c.s.smsCodes.get(c.p("mobile"));
        need(code != null && code.equals(c.p("code")), "验证码错误");
    }

    private static JsonObject resetPwd(Call c) {
        JsonObject a = account(c);
        if ("1".equals(c.p("type"))) checkCode(c);
        else need(str(a, "pwd") != null && str(a, "pwd").equalsIgnoreCase(c.p("oldpwd")), "原密码错误");
        a.addProperty("pwd", c.need("newpwd", "请输入新密码").toLowerCase());
        return ok("修改密码成功");
    }

    private static JsonObject feedback(Call c) {
        String content = c.need("content", "请填写反馈内容");
        need(content.length() <= 500, "反馈内容不能超过500字");
        if (c.p("code") != null) checkCode(c);
        JsonObject f = new JsonObject();
        f.addProperty("userId", c.user == null ? null : c.id());
        f.addProperty("mobile", c.p("mobile"));
        f.addProperty("content", content);
        f.addProperty("createTime", now());
        c.s.add("feedback", f);
        return ok("提交成功");
    }

    private static JsonObject register(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        checkCode(c);
        for (JsonObject a : c.s.t("accounts")) need(!mobile.equals(str(a, "mobile")), "该手机号已注册");
        JsonObject org = new JsonObject();
        org.addProperty("isPermit", 3);
        org.addProperty("balance", "0.00");
        c.s.add("orgs", org);
        JsonObject a = new JsonObject();
        a.addProperty("name", mobile);
        a.addProperty("mobile", mobile);
        a.addProperty("userType", "orgUser");
        a.addProperty("tgOrgId", str(org, "id"));
        a.addProperty("createTime", now());
        return ok(muser(c.s, c.s.add("accounts", a)));
    }

    private static List<JsonObject> mine(Call c, String table, String orgKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.s.t(table)) if (c.orgId().equals(str(o, orgKey))) rows.add(o);
        return rows;
    }

    private static List<JsonObject> messages(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : c.s.t("messages")) if (c.id().equals(str(m, c.manager() ? "orgUserId" : "saleUserId"))) rows.add(m);
        return rows;
    }

    private static JsonObject message(Call c) {
        String id = c.p("messageId");
        for (JsonObject m : messages(c)) if (str(m, "id").equals(id)) return m;
        throw new Fail(1, "消息不存在");
    }

    // isPermit: 0 licence under review, 1 passed, 2 rejected, 3 not submitted. Company data and licence are locked at 0 and 1.
    private static JsonObject modifyOrg(Call c) {
        JsonObject org = c.org;
        set(org, "orgLogo", c.need("icon", "请上传机构logo"));
        set(org, "introduction", c.need("introduction", "请填写机构简介"));
        int permit = in(org, "isPermit");
        if (permit == 2 || permit == 3) {
            set(org, "corporateName", c.need("corporateName", "请填写公司名称"));
            set(org, "dutyParagraph", c.need("dutyParagraph", "请填写税号"));
            set(org, "permitUrl", c.need("permitUrl", "请上传营业执照"));
            org.addProperty("isPermit", 0);
        }
        return ok("保存成功");
    }

    private static JsonObject auth(Call c) {
        for (JsonObject a : c.s.t("auths")) if (c.orgId().equals(str(a, "orgId"))) return a;
        throw new Fail(1050, "请先完成实名认证");
    }

    // Identity state: 0 under review, 1 passed, 2 rejected.
    private static JsonObject submitAuth(Call c) {
        for (JsonObject a : c.s.t("auths")) {
            need(!c.orgId().equals(str(a, "orgId")) || in(a, "state") == 2, "实名认证已提交，请勿重复提交");
        }
        String num = c.need("idCardNum", "请填写身份证号");
        need(num.matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
        JsonObject a = new JsonObject();
        a.addProperty("orgId", c.orgId());
        a.addProperty("userName", c.need("userName", "请填写真实姓名"));
        a.addProperty("idCardNum", num);
        a.addProperty("idCardFront", c.need("idCardFront", "请上传身份证正面照"));
        a.addProperty("idCardBehind", c.need("idCardBehind", "请上传身份证反面照"));
        a.addProperty("state", 0);
        a.addProperty("desc", "");
        c.s.t("auths").removeIf(o -> c.orgId().equals(str(o, "orgId")));
        c.s.add("auths", a);
        return ok("提交成功");
    }

    private static JsonObject orgAccount(Call c, String id) {
        JsonObject a = c.s.byId("orgAccounts", id);
        need(a != null && c.orgId().equals(str(a, "tgOrgId")), "请选择提现账户");
        return a;
    }

    private static JsonObject withdraw(Call c) {
        JsonObject a = orgAccount(c, c.p("orgAccountId"));
        double amount;
        try {
            amount = Double.parseDouble(c.need("amount", "请输入提现金额"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        need(amount > 0, "请输入正确的提现金额");
        need(amount <= num(c.org, "balance"), "提现金额超过账户余额");
        c.org.addProperty("balance", money(num(c.org, "balance") - amount));
        JsonObject f = new JsonObject();
        f.addProperty("orgId", c.orgId());
        f.addProperty("action", 2);
        f.addProperty("state", 0);
        f.addProperty("amount", money(amount));
        f.addProperty("fee", Math.round(amount * 0.6) / 100.0);
        f.addProperty("channel", str(a, "channel"));
        f.addProperty("desc", ("wx".equals(str(a, "channel")) ? "微信" : "支付宝") + "(" + str(a, "recipient") + ")");
        f.addProperty("remark", "提现");
        f.addProperty("userMobile", str(c.user, "mobile"));
        f.addProperty("updateTime", now());
        c.s.add("finance", f);
        return ok("申请提现成功");
    }

    private static JsonObject bind(Call c) {
        JsonObject auth = auth(c);
        need(in(auth, "state") == 1, "实名认证未通过，不能绑定账户");
        String channel = c.p("channel");
        need("wx".equals(channel) || "alipay".equals(channel), "不支持的账户类型");
        for (JsonObject a : mine(c, "orgAccounts", "tgOrgId")) need(!channel.equals(str(a, "channel")), "该渠道已绑定账户，请先解绑");
        String openId = c.need("openId", "授权信息无效");
        String recipient = openId;
        String info = c.p("userInfo");
        if (info != null && info.startsWith("{")) {
            JsonObject o = JsonParser.parseString(info).getAsJsonObject();
            for (String k : new String[]{"screen_name", "nick_name", "name"}) if (str(o, k) != null) recipient = str(o, k);
        }
        JsonObject a = new JsonObject();
        a.addProperty("tgOrgId", c.orgId());
        a.addProperty("channel", channel);
        a.addProperty("openId", openId);
        a.addProperty("userName", str(auth, "userName"));
        a.addProperty("recipient", recipient);
        a.addProperty("type", "wx".equals(channel) ? 1 : 2);
        a.addProperty("state", 1);
        a.addProperty("createTime", now());
        c.s.add("orgAccounts", a);
        return ok("绑定成功");
    }
}
