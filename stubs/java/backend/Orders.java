// Stand-in for the merchant backend server: orders, write-off, refunds, groups, dashboards, promoters and students.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleBiFunction;

import static backend.BackendServer.*;

final class Orders {
    // Order status: 0 unpaid, 2 cancelled, 3 timed out, 4 pay failed, 5 refunding, 6 in a forming group,
    // 7 waiting for class, 8 written off, 9 refunded, 10 refund done, 11 evaluated.
    static final Set<Integer> VALID = new HashSet<>(Arrays.asList(1, 6, 7, 8, 11));
    private static final Set<Integer> MEMBER = new HashSet<>(Arrays.asList(1, 5, 6, 7, 8, 9, 10, 11));

    static void routes(Map<String, Handler> r) {
        r.put("/order/orderManagermentList", Orders::orderList);
        r.put("/order/detail", c -> ok(out(c.s, order(c, c.p("orderId")))));
        r.put("/order/orderWriteOff", Orders::writeOff);
        r.put("/order/refundRemark", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject reason : c.s.t("refundReasons")) list.add(reason);
            return ok(list);
        });
        r.put("/order/refund", c -> {
            JsonObject o = order(c, c.p("orderId"));
            need(in(o, "orderStatus") == 6 || in(o, "orderStatus") == 7, "该订单不能退款");
            o.addProperty("orderStatus", 9);
            o.addProperty("initiateType", 1);
            set(o, "remark", c.need("remark", "请选择退款原因"));
            set(o, "refundReason", c.p("retundType"));
            o.addProperty("refundApplyTime", now());
            o.addProperty("refundResultTime", now());
            return ok("退款成功");
        });
        r.put("/home/orginfo", Orders::orgInfo);
        r.put("/home/tgSituation", c -> {
            JsonObject data = new JsonObject();
            data.add("me", situation(c, true));
            data.add("other", situation(c, false));
            return ok(data);
        });
        r.put("/home/businessAnalysis", Orders::orgAnalysis);
        r.put("/home/effect", Orders::effect);
        r.put("/home/waitOrderList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(c)) if (in(o, "orderStatus") == 7) rows.add(o);
            newest(rows, "createTime");
            return c.page(rows, o -> out(c.s, o), null);
        });
        r.put("/home/invalidGroupList", Orders::groupList);
        r.put("/saleUser/add", Orders::addSaler);
        r.put("/saleUser/edit", c -> {
            JsonObject a = saler(c, c.p("id"));
            need(a != null, "推广人员不存在");
            fillSaler(c, a);
            return ok("保存成功");
        });
        r.put("/saleUser/del", c -> {
            JsonObject a = saler(c, c.p("saleUserId"));
            need(a != null, "推广人员不存在");
            c.s.t("accounts").remove(a);
            for (JsonObject k : c.s.t("courses")) if (str(a, "id").equals(str(k, "tgSalespersonId"))) k.remove("tgSalespersonId");
            return ok("删除成功");
        });
        r.put("/saleUser/detail", c -> ok(salerOut(c, target(c))));
        r.put("/saleUser/saleUserList", c -> {
            String keyWord = c.p("keyWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : c.s.t("accounts")) {
                if (saler(c, str(a, "id")) != null && (keyWord == null || str(a, "name").contains(keyWord) || str(a, "mobile").contains(keyWord))) rows.add(a);
            }
            newest(rows, "createTime");
            return c.page(rows, a -> salerOut(c, a), null);
        });
        r.put("/saleUser/businessAnalysis", Orders::salerAnalysis);
        r.put("/saleUser/groupOrderList", Orders::groupOrders);
        r.put("/studentManager/studentList", Orders::students);
        r.put("/studentManager/remark", Orders::remark);
    }

    // ---- who sees what: the manager sees the whole org, a promoter the groups and orders attributed to them ----

    static boolean visible(Call c, JsonObject group) {
        JsonObject k = c.s.byId("courses", str(group, "courseId"));
        return k != null && c.orgId().equals(str(k, "orgId")) && (c.manager() || c.id().equals(str(group, "saleUserId")));
    }

    private static List<JsonObject> groups(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : c.s.t("groups")) if (visible(c, g)) rows.add(g);
        return rows;
    }

    private static List<JsonObject> orders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.s.t("orders")) {
            JsonObject k = c.s.byId("courses", str(o, "courseId"));
            JsonObject g = c.s.byId("groups", str(o, "groupId"));
            if (k != null && c.orgId().equals(str(k, "orgId")) && (c.manager() || g != null && c.id().equals(str(g, "saleUserId")))) rows.add(o);
        }
        return rows;
    }

    private static JsonObject order(Call c, String id) {
        for (JsonObject o : orders(c)) if (str(o, "id").equals(id)) return o;
        throw new Fail(1, "订单不存在");
    }

    private static List<JsonObject> members(BackendServer s, JsonObject g) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.t("orders")) if (str(g, "id").equals(str(o, "groupId")) && MEMBER.contains(in(o, "orderStatus"))) rows.add(o);
        return rows;
    }

    static int remaining(BackendServer s, JsonObject g) {
        int joined = 0;
        for (JsonObject o : members(s, g)) if (VALID.contains(in(o, "orderStatus"))) joined++;
        return in(g, "purchaseNum") - joined;
    }

    private static JsonObject person(BackendServer s, JsonObject g) {
        if ("user".equals(str(g, "initiatorType"))) return s.byId("users", str(g, "initiatorId"));
        JsonObject a = s.byId("accounts", str(g, "initiatorId")), u = new JsonObject();
        if (a == null) return null;
        u.add("id", a.get("id"));
        u.add("nickName", a.get("name"));
        u.add("mobile", a.get("mobile"));
        u.add("userIcon", a.get("headImage"));
        return u;
    }

    // ---- orders ----

    static JsonObject out(BackendServer s, JsonObject o) {
        JsonObject r = o.deepCopy();
        JsonObject k = s.byId("courses", str(o, "courseId"));
        r.add("courseInfoDetail", Courses.out(s, k));
        r.add("userInfoDTO", s.byId("users", str(o, "userId")));
        r.add("tgCourseInfoId", o.get("courseId"));
        r.add("tgUserId", o.get("userId"));
        r.add("tgOrgId", k.get("orgId"));
        JsonObject g = s.byId("groups", str(o, "groupId"));
        if (g == null) return r;
        JsonObject purchase = new JsonObject();
        purchase.add("id", g.get("purchaseId"));
        purchase.add("purchaseNum", g.get("purchaseNum"));
        purchase.add("amount", g.get("amount"));
        JsonArray records = new JsonArray();
        int state = in(g, "state");
        for (JsonObject m : members(s, g)) {
            JsonObject rec = new JsonObject();
            rec.add("id", m.get("id"));
            rec.add("createTime", m.get("createTime"));
            rec.add("orderNum", m.get("orderNum"));
            rec.addProperty("state", state == 0 ? -1 : state == 1 ? 3 : 4);
            rec.add("userInfo", s.byId("users", str(m, "userId")));
            rec.addProperty("isOpenGroup", "user".equals(str(g, "initiatorType")) && str(m, "userId").equals(str(g, "initiatorId")));
            records.add(rec);
        }
        JsonObject open = new JsonObject();
        open.add("id", g.get("id"));
        open.add("createTime", g.get("createTime"));
        open.add("tgCourseInfoId", g.get("courseId"));
        open.add("tgPurchaseId", g.get("purchaseId"));
        open.add("tgUserId", g.get("initiatorId"));
        open.add("tgPurchaseNum", g.get("purchaseNum"));
        open.add("failureTime", g.get("failureTime"));
        open.addProperty("state", state);
        open.add("userInfo", person(s, g));
        open.add("userOpenGroupRecordList", records);
        r.add("coursePurchase", purchase);
        r.add("userOpenGroup", open);
        r.add("userOpenGroupList", records);
        r.add("tgGroupId", g.get("id"));
        r.add("tgPurchaseId", g.get("purchaseId"));
        r.addProperty("isGroupUser", true);
        if (state != 0) {
            r.addProperty("groupStatus", String.valueOf(state == 1));
            r.add("groupSuccessTime", g.get("successTime"));
        }
        return r;
    }

    // orderStatus is a JSON list such as "[8,11]"; orderOther 2 = orders of failed groups.
    private static JsonObject orderList(Call c) {
        Set<Integer> status = new HashSet<>();
        if (c.p("orderStatus") != null) for (JsonElement e : JsonParser.parseString(c.p("orderStatus")).getAsJsonArray()) status.add(e.getAsInt());
        String keyWord = c.p("keyWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(c)) {
            JsonObject g = c.s.byId("groups", str(o, "groupId"));
            JsonObject u = c.s.byId("users", str(o, "userId"));
            String text = str(o, "orderNum") + " " + str(c.s.byId("courses", str(o, "courseId")), "courseName") + " " + str(u, "nickName") + " " + str(u, "mobile");
            if ((status.isEmpty() || status.contains(in(o, "orderStatus")))
                    && (!"2".equals(c.p("orderOther")) || g != null && in(g, "state") == 2)
                    && (keyWord == null || text.contains(keyWord))) {
                rows.add(o);
            }
        }
        newest(rows, "createTime");
        return c.page(rows, o -> out(c.s, o), null);
    }

    // Marks the order with that class code as used and credits its price to the org balance.
    private static JsonObject writeOff(Call c) {
        String code = c.need("qrCode", "无效的上课码");
        for (JsonObject o : orders(c)) {
            if (!code.equals(str(o, "qrCode"))) continue;
            int status = in(o, "orderStatus");
            need(status != 8 && status != 11, "该上课码已核销");
            need(status == 7, "该订单当前状态不能核销");
            o.addProperty("orderStatus", 8);
            o.addProperty("writeOffTime", now());
            c.org.addProperty("balance", money(num(c.org, "balance") + num(o, "payPrice")));
            JsonObject f = new JsonObject();
            f.add("orgId", c.org.get("id"));
            f.addProperty("action", 1);
            f.addProperty("state", 1);
            f.add("amount", o.get("payPrice"));
            f.addProperty("remark", "订单核销：" + str(c.s.byId("courses", str(o, "courseId")), "courseName"));
            f.add("userMobile", c.s.byId("users", str(o, "userId")).get("mobile"));
            f.addProperty("updateTime", now());
            c.s.add("finance", f);
            return ok("核销成功");
        }
        throw new Fail(1, "无效的上课码");
    }

    // ---- dashboards ----

    private static JsonObject orgInfo(Call c) {
        JsonObject info = c.org.deepCopy();
        long today = dayStart(0), yesterday = dayStart(1);
        int todayNum = 0, yesterdayNum = 0, wait = 0;
        double todayMoney = 0, yesterdayMoney = 0;
        for (JsonObject o : orders(c)) {
            long t = ms(str(o, "createTime"));
            if (VALID.contains(in(o, "orderStatus")) && t >= today) {
                todayNum++;
                todayMoney += num(o, "payPrice");
            } else if (VALID.contains(in(o, "orderStatus")) && t >= yesterday) {
                yesterdayNum++;
                yesterdayMoney += num(o, "payPrice");
            }
            if (in(o, "orderStatus") == 7) wait++;
        }
        JsonObject failing = failingSoon(c, groups(c), true);
        info.addProperty("todayOrderNum", todayNum);
        info.addProperty("todayTurnover", todayMoney);
        info.addProperty("yesterdayOrderNum", yesterdayNum);
        info.addProperty("yesterdayTurnover", yesterdayMoney);
        info.addProperty("waitOrderNum", wait);
        info.add("invalidGroupNum", failing.get("num"));
        info.add("invalidOrderPrice", failing.get("amount"));
        // The shop poster's offer: the lowest group price among the org's enrolling courses, and that course's price.
        for (JsonObject k : c.s.t("courses")) {
            if (!c.orgId().equals(str(k, "orgId")) || Courses.tab(k) != 1) continue;
            for (JsonElement p : arr(k, "coursePurchaseList")) {
                if (info.get("salePrice") == null || num(p.getAsJsonObject(), "amount") < num(info, "salePrice")) {
                    info.add("salePrice", p.getAsJsonObject().get("amount"));
                    info.add("originalPrice", k.get("amount"));
                }
            }
        }
        return ok(info);
    }

    // A group still forming; with soonOnly, one that fails within a day.
    private static boolean forming(JsonObject g, boolean soonOnly) {
        return in(g, "state") == 0 && (!soonOnly || ms(str(g, "failureTime")) < System.currentTimeMillis() + 86400000L);
    }

    // "num" and "amount" of the forming groups among these; groups failing within a day when only those are counted.
    private static JsonObject failingSoon(Call c, List<JsonObject> groups, boolean soonOnly) {
        int num = 0;
        double amount = 0;
        for (JsonObject g : groups) {
            if (forming(g, soonOnly)) {
                num++;
                for (JsonObject o : members(c.s, g)) if (VALID.contains(in(o, "orderStatus"))) amount += num(o, "payPrice");
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("num", String.valueOf(num));
        extra.addProperty("amount", money(amount));
        return extra;
    }

    // Groups started this period by the caller's org ("me") or by the other orgs; state 1 formed, 2 failed.
    private static JsonObject situation(Call c, boolean me) {
        int byOrg = 0, byUser = 0, success = 0;
        for (JsonObject g : c.s.t("groups")) {
            JsonObject k = c.s.byId("courses", str(g, "courseId"));
            if (k == null || me != c.orgId().equals(str(k, "orgId")) || ms(str(g, "createTime")) < since(c.p("type"))) continue;
            if ("user".equals(str(g, "initiatorType"))) byUser++;
            else byOrg++;
            if (in(g, "state") == 1) success++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("orgInitiatedNum", byOrg);
        d.addProperty("userInitiatedNum", byUser);
        d.addProperty("successNum", success);
        d.addProperty("successPer", byOrg + byUser == 0 ? "暂无数据" : percent(success, byOrg + byUser));
        d.addProperty("description", me ? "本机构" : "同行机构");
        return d;
    }

    // One point per day over the last 7 days (type 1) or 30 days (type 2): time "MM-dd", amount.
    private static JsonObject series(String type, ToDoubleBiFunction<Long, Long> value) {
        JsonArray list = new JsonArray();
        for (int d = "2".equals(type) ? 29 : 6; d >= 0; d--) {
            JsonObject point = new JsonObject();
            point.addProperty("time", fmt(dayStart(d)).substring(5, 10));
            point.addProperty("amount", money(value.applyAsDouble(dayStart(d), dayStart(d - 1))));
            list.add(point);
        }
        return ok(list);
    }

    private static boolean within(JsonObject o, String key, long from, long to) {
        long t = ms(str(o, key));
        return t >= from && t < to;
    }

    // dimension 1 group success rate (%), 2 order count, 3 turnover.
    private static JsonObject orgAnalysis(Call c) {
        String dimension = c.p("dimension");
        return series(c.p("type"), (from, to) -> {
            int all = 0, hit = 0;
            double sum = 0;
            if ("1".equals(dimension)) {
                for (JsonObject g : groups(c)) {
                    if (in(g, "state") != 0 && within(g, "createTime", from, to)) {
                        all++;
                        if (in(g, "state") == 1) hit++;
                    }
                }
                return all == 0 ? 0 : hit * 100.0 / all;
            }
            for (JsonObject o : orders(c)) {
                if (VALID.contains(in(o, "orderStatus")) && within(o, "createTime", from, to)) {
                    hit++;
                    sum += num(o, "payPrice");
                }
            }
            return "2".equals(dimension) ? hit : sum;
        });
    }

    // ---- promoters ----

    static JsonObject saler(Call c, String id) {
        JsonObject a = c.s.byId("accounts", id);
        return a != null && "saleUser".equals(str(a, "userType")) && c.orgId().equals(str(a, "tgOrgId")) ? a : null;
    }

    // The promoter a request is about: saleUserId from a manager, otherwise the calling promoter.
    private static JsonObject target(Call c) {
        JsonObject a = c.manager() ? saler(c, c.p("saleUserId")) : c.user;
        need(a != null, "推广人员不存在");
        return a;
    }

    private static void fillSaler(Call c, JsonObject a) {
        String mobile = c.p("mobile");
        need(mobile != null && mobile.matches("1\\d{10}"), "所填的手机号不是正确号码");
        for (JsonObject o : c.s.t("accounts")) need(o == a || !mobile.equals(str(o, "mobile")), "该手机号已被使用");
        a.addProperty("name", c.need("nickName", "请填写推广人员姓名"));
        a.addProperty("mobile", mobile);
    }

    private static JsonObject addSaler(Call c) {
        JsonObject a = new JsonObject();
        fillSaler(c, a);
        a.addProperty("userType", "saleUser");
        a.addProperty("tgOrgId", c.orgId());
        a.addProperty("createTime", now());
        return result(0, "保存成功", c.s.add("accounts", a).get("id"));
    }

    private static boolean attributed(BackendServer s, JsonObject order, JsonObject saler) {
        JsonObject g = s.byId("groups", str(order, "groupId"));
        return g != null && str(saler, "id").equals(str(g, "saleUserId")) && MEMBER.contains(in(order, "orderStatus"));
    }

    private static int groupState(BackendServer s, JsonObject order) {
        return in(s.byId("groups", str(order, "groupId")), "state");
    }

    private static JsonObject salerOut(Call c, JsonObject a) {
        JsonObject d = Accounts.muser(c.s, a);
        d.add("headImage", a.get("headImage"));
        d.add("createTime", a.get("createTime"));
        int courses = 0, shares = 0, orders = 0, successOrders = 0, forming = 0, formed = 0, failed = 0, wait = 0;
        double sales = 0;
        for (JsonObject k : c.s.t("courses")) if (str(a, "id").equals(str(k, "tgSalespersonId"))) courses++;
        for (JsonObject sh : c.s.t("shares")) if (str(a, "id").equals(str(sh, "userId"))) shares++;
        for (JsonObject g : c.s.t("groups")) {
            if (!str(a, "id").equals(str(g, "saleUserId"))) continue;
            if (in(g, "state") == 0) forming++;
            if (in(g, "state") == 1) formed++;
            if (in(g, "state") == 2) failed++;
        }
        for (JsonObject o : c.s.t("orders")) {
            if (!attributed(c.s, o, a)) continue;
            orders++;
            if (groupState(c.s, o) == 1) successOrders++;
            if (VALID.contains(in(o, "orderStatus"))) sales += num(o, "payPrice");
            if (in(o, "orderStatus") == 7) wait++;
        }
        d.addProperty("courseNum", courses);
        d.addProperty("shareNumAndinitiateNum", shares);
        d.addProperty("initiateOrderNum", orders);
        d.addProperty("initiateSuccessOrderNum", successOrders);
        d.addProperty("sales", money(sales));
        d.addProperty("successPer", percent(formed, formed + failed));
        d.addProperty("willGroupNum", forming);
        d.addProperty("waitOrderNum", wait);
        d.addProperty("registeredDays", (System.currentTimeMillis() - ms(str(a, "createTime"))) / 86400000L);
        return d;
    }

    // Promotion figures for the period (type 1 today, 2 week, 3 month).
    private static JsonObject effect(Call c) {
        long from = since(c.p("type"));
        long clicks = 0, joined = 0, formed = 0;
        double total = 0;
        for (JsonObject sh : c.s.t("shares")) if (c.id().equals(str(sh, "userId")) && ms(str(sh, "createTime")) >= from) clicks += in(sh, "clickNum");
        for (JsonObject o : c.s.t("orders")) {
            if (!attributed(c.s, o, c.user) || ms(str(o, "createTime")) < from) continue;
            joined++;
            if (groupState(c.s, o) == 1) formed++;
            if (VALID.contains(in(o, "orderStatus"))) total += num(o, "payPrice");
        }
        JsonObject d = new JsonObject();
        d.addProperty("clickNum", clicks);
        d.addProperty("joinGroupNum", joined);
        d.addProperty("successGroupNum", formed);
        d.addProperty("totalOrderPrice", money(total));
        return ok(d);
    }

    // dimension 1 sales, 2 groups started and shared, 3 group orders, 4 orders of formed groups.
    private static JsonObject salerAnalysis(Call c) {
        JsonObject a = target(c);
        String dimension = c.p("dimension");
        return series(c.p("type"), (from, to) -> {
            double v = 0;
            if ("2".equals(dimension)) {
                for (JsonObject sh : c.s.t("shares")) if (str(a, "id").equals(str(sh, "userId")) && within(sh, "createTime", from, to)) v++;
                return v;
            }
            for (JsonObject o : c.s.t("orders")) {
                if (!attributed(c.s, o, a) || !within(o, "createTime", from, to)) continue;
                if ("1".equals(dimension) && VALID.contains(in(o, "orderStatus"))) v += num(o, "payPrice");
                if ("3".equals(dimension) || "4".equals(dimension) && groupState(c.s, o) == 1) v++;
            }
            return v;
        });
    }

    // Each join of a group attributed to the promoter in the period, as a UserOpenGroup row.
    private static JsonObject groupOrders(Call c) {
        JsonObject a = target(c);
        long from = since(c.p("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.s.t("orders")) if (attributed(c.s, o, a) && ms(str(o, "createTime")) >= from) rows.add(o);
        newest(rows, "createTime");
        return c.page(rows, o -> {
            JsonObject g = c.s.byId("groups", str(o, "groupId")), d = new JsonObject();
            d.add("id", o.get("id"));
            d.add("createTime", o.get("createTime"));
            d.add("failureTime", g.get("failureTime"));
            d.add("purchaseAmount", o.get("payPrice"));
            d.add("state", g.get("state"));
            d.add("tgPurchaseNum", g.get("purchaseNum"));
            d.add("userInfo", c.s.byId("users", str(o, "userId")));
            d.add("courseName", c.s.byId("courses", str(o, "courseId")).get("courseName"));
            return d;
        }, null);
    }

    // isInvalid "true": forming groups that fail within a day; "false": all forming groups.
    private static JsonObject groupList(Call c) {
        boolean invalid = "true".equals(c.p("isInvalid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : groups(c)) {
            if (forming(g, invalid)) rows.add(g);
        }
        newest(rows, "createTime");
        JsonObject extra = failingSoon(c, rows, invalid);
        return c.page(rows, g -> {
            JsonObject k = c.s.byId("courses", str(g, "courseId")), u = new JsonObject();
            u.add("id", g.get("id"));
            u.add("state", g.get("state"));
            u.add("createTime", g.get("createTime"));
            u.add("failureTime", g.get("failureTime"));
            u.add("amount", g.get("amount"));
            u.add("purchaseAmount", g.get("amount"));
            u.add("courseAmount", k.get("amount"));
            u.add("courseName", k.get("courseName"));
            u.add("courseMainImages", k.get("courseMainImages"));
            u.add("subTitle", k.get("subtitle"));
            u.add("tgCourseInfoId", g.get("courseId"));
            u.add("tgPurchaseId", g.get("purchaseId"));
            u.add("tgPurchaseNum", g.get("purchaseNum"));
            u.add("tgUserId", g.get("initiatorId"));
            u.addProperty("remainingNum", remaining(c.s, g));
            u.add("userInfo", person(c.s, g));
            JsonArray joined = new JsonArray();
            for (JsonObject o : members(c.s, g)) joined.add(c.s.byId("users", str(o, "userId")));
            u.add("userOpenGroupRecordList", joined);
            return u;
        }, extra);
    }

    // ---- students: buyers with paid orders, with the org's remark ----

    private static JsonObject remarkOf(Call c, String userId) {
        for (JsonObject r : c.s.t("remarks")) if (c.orgId().equals(str(r, "orgId")) && userId.equals(str(r, "userId"))) return r;
        return null;
    }

    private static JsonObject students(Call c) {
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        Map<String, Set<String>> courses = new LinkedHashMap<>();
        for (JsonObject o : orders(c)) {
            if (!MEMBER.contains(in(o, "orderStatus"))) continue;
            String userId = str(o, "userId");
            JsonObject st = byUser.get(userId);
            if (st == null) {
                byUser.put(userId, st = new JsonObject());
                courses.put(userId, new HashSet<String>());
                st.addProperty("id", userId);
                st.add("userInfo", c.s.byId("users", userId));
                JsonObject remark = remarkOf(c, userId);
                if (remark != null) {
                    st.add("remarkId", remark.get("id"));
                    st.add("remarkName", remark.get("remarkName"));
                }
            }
            if (str(st, "joinDate") == null || str(o, "createTime").compareTo(str(st, "joinDate")) < 0) st.add("joinDate", o.get("createTime"));
            courses.get(userId).add(str(o, "courseId"));
            st.addProperty("courseNum", courses.get(userId).size());
        }
        String key = c.p("mobileOrName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : byUser.values()) {
            JsonObject u = st.getAsJsonObject("userInfo");
            if (key == null || (str(u, "nickName") + " " + str(u, "mobile") + " " + str(st, "remarkName")).contains(key)) rows.add(st);
        }
        newest(rows, "joinDate");
        return c.page(rows, st -> st, null);
    }

    private static JsonObject remark(Call c) {
        String userId = c.need("remarkUserId", "学员不存在");
        need(c.s.byId("users", userId) != null, "学员不存在");
        String name = c.need("remarkName", "备注不能为空");
        JsonObject r = remarkOf(c, userId);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("orgId", c.orgId());
            r.addProperty("userId", userId);
            c.s.add("remarks", r);
        }
        r.addProperty("remarkName", name);
        JsonObject data = new JsonObject();
        data.add("id", r.get("id"));
        data.addProperty("remarkUserId", userId);
        JsonObject res = result(0, "修改备注成功", data);
        res.add("id", r.get("id"));
        return res;
    }
}
