// Stand-in for the merchant backend server: course types, the course wizard, course lists, group starts and evaluations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class Courses {
    // Licence state (org isPermit 0, 2, 3) -> the code the app's StepHelper reads.
    private static final int[] LICENCE_CODE = {1051, 0, 1052, 1053};
    private static final String[] LICENCE_MSG = {"营业执照认证正在审核中", "", "营业执照认证未通过审核", "营业执照还未认证"};
    // addRestrictionInfo parameter -> course field.
    private static final String[][] RESTRICTION = {{"classSize", "classesSize"}, {"endType", "endType"},
            {"lessontimes", "lessontimes"}, {"maxAge", "maxAge"}, {"minAge", "minAge"}, {"quota", "quota"},
            {"returnDay", "returnDay"}, {"returnType", "returnType"}, {"saleUserId", "tgSalespersonId"},
            {"activityCity", "activityCity"}, {"activityDays", "activityDays"}};

    static void routes(Map<String, Handler> r) {
        r.put("/courseClassify/list", Courses::classify);
        r.put("/courseManager/addBaseInfo", Courses::addBaseInfo);
        r.put("/courseManager/addRestrictionInfo", Courses::addRestriction);
        r.put("/courseManager/addDetialInfo", Courses::addDetail);
        r.put("/courseManager/courseList", Courses::list);
        r.put("/courseManager/detail", c -> ok(out(c.s, own(c, c.p("tgCourseId")))));
        r.put("/courseManager/pullon", c -> pullOn(c, own(c, c.p("tgCourseId"))));
        r.put("/courseManager/pulloff", c -> {
            JsonObject k = own(c, c.p("tgCourseId"));
            need(in(k, "state") == 0, "课程未上架");
            k.addProperty("state", 3);
            return ok("下架成功");
        });
        r.put("/courseManager/delete", c -> {
            JsonObject k = own(c, c.p("tgCourseId"));
            need(in(k, "state") != 0, "请先下架课程");
            for (JsonObject o : c.s.t("orders")) need(!str(k, "id").equals(str(o, "courseId")), "课程已有订单，不能删除");
            c.s.t("courses").remove(k);
            return ok("删除成功");
        });
        r.put("/courseManager/openGroup", Courses::openGroup);
        r.put("/courseManager/share", Courses::share);
        r.put("/evaluate/managerList", Courses::evaluateManagers);
        r.put("/evaluate/list", Courses::evaluates);
    }

    private static JsonObject classify(Call c) {
        JsonObject k = c.s.byId("classifies", c.p("id"));
        need(k != null, "课程分类不存在");
        JsonObject out = k.deepCopy();
        for (JsonElement type : arr(out, "tgCourseTypeDTOS")) {
            for (JsonElement sub : arr(type.getAsJsonObject(), "tgCourseSubTypeDTOS")) {
                sub.getAsJsonObject().add("cid", k.get("id"));
                sub.getAsJsonObject().add("tid", type.getAsJsonObject().get("id"));
            }
        }
        return ok(out);
    }

    static JsonObject own(Call c, String id) {
        JsonObject k = c.s.byId("courses", id);
        need(k != null && c.orgId().equals(str(k, "orgId")), "课程不存在");
        return k;
    }

    private static JsonObject licensed(Call c, JsonObject k) {
        int permit = in(c.org, "isPermit");
        return permit == 1 ? ok(out(c.s, k)) : result(LICENCE_CODE[permit], LICENCE_MSG[permit], out(c.s, k));
    }

    private static void step(JsonObject k, int step) {
        k.addProperty("step", Math.max(step, in(k, "step")));
    }

    private static JsonObject addBaseInfo(Call c) {
        String id = c.p("tgCourseId");
        JsonObject k = id == null ? new JsonObject() : own(c, id);
        if (id == null) {
            k.addProperty("orgId", c.orgId());
            k.addProperty("state", 4);
            k.addProperty("createTime", now());
            c.s.add("courses", k);
        }
        set(k, "courseName", c.need("title", "请填写课程标题"));
        set(k, "subtitle", c.p("subtitle"));
        set(k, "courseClassifyId", c.need("courseClassifyId", "请选择课程项目"));
        set(k, "courseTypeId", c.p("courseTypeId"));
        set(k, "courseSubTypeId", c.p("courseSubTypeId"));
        String type = c.p("type") == null ? "0" : c.p("type");
        set(k, "type", type);
        set(k, "amount", "2".equals(type) ? "0.00" : c.p("amount"));
        k.add("coursePurchaseList", c.p("purchase") == null || "2".equals(type) ? new JsonArray() : JsonParser.parseString(c.p("purchase")));
        step(k, 1);
        return licensed(c, k);
    }

    private static JsonObject addRestriction(Call c) {
        JsonObject k = own(c, c.need("tgCourseId", "请先填写课程基本信息"));
        for (String[] f : RESTRICTION) set(k, f[1], c.p(f[0]));
        if (c.p("saleUserId") != null) need(Orders.saler(c, c.p("saleUserId")) != null, "推广人员不存在");
        set(k, "teachingBeginTime", dt(c.p("teachingBeginTime")));
        set(k, "teachingEndTime", dt(c.p("teachingEndTime")));
        set(k, "activityBeginTime", dt(c.p("activityBeginTime")));
        String endType = c.p("endType");
        set(k, "endTime", "1".equals(endType) ? null : "2".equals(endType) ? str(k, "teachingBeginTime")
                : "3".equals(endType) ? str(k, "teachingEndTime") : dt(c.p("endTime")));
        if (c.p("teacherTime") == null) k.remove("courseTeachingList");
        else k.add("courseTeachingList", JsonParser.parseString(c.p("teacherTime")));
        step(k, 2);
        return licensed(c, k);
    }

    // saveOrPullOn: 1 save as draft (or preview), 2 save and put on sale.
    private static JsonObject addDetail(Call c) {
        JsonObject k = own(c, c.need("tgCourseId", "请先填写课程基本信息"));
        set(k, "courseIntro", c.p("courseIntro"));
        set(k, "teacherIntro", c.p("teacherIntro"));
        if (c.p("mainImage") != null) set(k, "courseMainImages", c.p("mainImage"));
        if (c.p("images") != null) k.add("courseImagesArry", JsonParser.parseString(c.p("images")));
        step(k, 3);
        return "2".equals(c.p("saveOrPullOn")) ? pullOn(c, k) : licensed(c, k);
    }

    private static JsonObject pullOn(Call c, JsonObject k) {
        need(in(k, "step") == 3 && str(k, "quota") != null && str(k, "courseIntro") != null, "请先完善课程信息");
        int permit = in(c.org, "isPermit");
        if (permit != 1) throw new Fail(LICENCE_CODE[permit], LICENCE_MSG[permit]);
        k.addProperty("state", 0);
        k.addProperty("beginTime", now());
        return result(0, "上架成功", out(c.s, k));
    }

    private static boolean enrollmentEnded(JsonObject k) {
        return !"1".equals(str(k, "endType")) && str(k, "endTime") != null && ms(str(k, "endTime")) <= System.currentTimeMillis();
    }

    // The course list tab: 1 enrolling, 2 enrolment closed and waiting for class, 3 class started, 4 draft or removed.
    static int tab(JsonObject k) {
        String start = str(k, "teachingBeginTime") != null ? str(k, "teachingBeginTime") : str(k, "activityBeginTime");
        if (in(k, "state") != 0) return 4;
        if (start != null && ms(start) <= System.currentTimeMillis()) return 3;
        return enrollmentEnded(k) ? 2 : 1;
    }

    private static JsonObject list(Call c) {
        String type = c.p("type"), keyWords = c.p("keyWords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : c.s.t("courses")) {
            if (c.orgId().equals(str(k, "orgId")) && (type == null || type.equals(String.valueOf(tab(k))))
                    && (keyWords == null || str(k, "courseName").contains(keyWords))) {
                rows.add(k);
            }
        }
        newest(rows, "createTime");
        return c.page(rows, k -> out(c.s, k), null);
    }

    static String purchaseId(JsonObject k, JsonObject purchase) {
        return String.valueOf(Integer.parseInt(str(k, "id")) * 100 + in(purchase, "purchaseNum"));
    }

    static JsonObject out(BackendServer s, JsonObject k) {
        JsonObject o = k.deepCopy();
        boolean free = "2".equals(str(k, "type"));
        double min = num(k, "amount");
        int minPeople = 0, maxPeople = 0;
        for (JsonElement e : arr(o, "coursePurchaseList")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("id", purchaseId(k, p));
            min = Math.min(min, num(p, "amount"));
            minPeople = minPeople == 0 ? in(p, "purchaseNum") : Math.min(minPeople, in(p, "purchaseNum"));
            maxPeople = Math.max(maxPeople, in(p, "purchaseNum"));
        }
        o.addProperty("minAmount", money(min));
        o.addProperty("maxAmount", money(num(k, "amount")));
        o.addProperty("minPeopleNum", minPeople);
        o.addProperty("maxPeopleNum", maxPeople);
        o.addProperty("isFree", free);
        o.addProperty("isTrial", free);
        JsonArray buyers = new JsonArray();
        int locked = 0;
        for (JsonObject order : s.t("orders")) {
            if (str(k, "id").equals(str(order, "courseId")) && Orders.VALID.contains(in(order, "orderStatus"))) {
                buyers.add(s.byId("users", str(order, "userId")));
                if (in(order, "orderStatus") == 6) locked++;
            }
        }
        o.add("buyUserList", buyers);
        o.addProperty("buyCount", String.valueOf(buyers.size()));
        o.addProperty("applyNum", buyers.size());
        o.addProperty("lockNum", locked);
        o.addProperty("remainingQuota", Math.max(0, in(k, "quota") - buyers.size()));
        if (str(k, "returnType") != null) {
            JsonObject refund = new JsonObject();
            refund.add("type", k.get("returnType"));
            refund.addProperty("limitDay", in(k, "returnDay"));
            JsonArray refunds = new JsonArray();
            refunds.add(refund);
            o.add("refundTypeList", refunds);
            o.add("refundType", k.get("returnType"));
        }
        JsonObject classify = s.byId("classifies", str(k, "courseClassifyId"));
        if (classify != null) o.add("courseClassifyName", classify.get("cname"));
        for (JsonElement type : classify == null ? new JsonArray() : arr(classify, "tgCourseTypeDTOS")) {
            for (JsonElement sub : arr(type.getAsJsonObject(), "tgCourseSubTypeDTOS")) {
                if (String.valueOf(str(k, "courseSubTypeId")).equals(str(sub.getAsJsonObject(), "id"))) {
                    o.addProperty("courseSubTypeName", str(type.getAsJsonObject(), "tname") + "-" + str(sub.getAsJsonObject(), "sname"));
                }
            }
        }
        JsonObject saler = s.byId("accounts", str(k, "tgSalespersonId"));
        if (saler != null) o.add("saleUsersName", saler.get("name"));
        if (in(k, "state") == 0 && enrollmentEnded(k)) o.addProperty("state", 9);
        o.add("orgInfo", s.byId("orgs", str(k, "orgId")));
        return o;
    }

    private static JsonObject newShare(Call c, JsonObject group, String title, String subTitle, String remark) {
        JsonObject share = new JsonObject();
        share.addProperty("userId", c.id());
        share.add("userType", c.user.get("userType"));
        share.add("courseId", group.get("courseId"));
        share.add("groupId", group.get("id"));
        share.addProperty("title", title);
        share.addProperty("subTitle", subTitle);
        share.addProperty("remark", remark);
        share.addProperty("clickNum", 0);
        share.addProperty("createTime", now());
        return c.s.add("shares", share);
    }

    // Starts a group purchase on a course tier for the caller (the org or its promoter) and returns its share.
    private static JsonObject openGroup(Call c) {
        JsonObject k = own(c, c.need("courseId", "请选择课程"));
        need(!"2".equals(str(k, "type")), "0元体验课不能发起拼课活动");
        need(tab(k) == 1, "课程不在报名中，不能发起拼课");
        JsonObject purchase = null;
        for (JsonElement e : arr(k, "coursePurchaseList")) {
            if (purchaseId(k, e.getAsJsonObject()).equals(c.p("purchaseId"))) purchase = e.getAsJsonObject();
        }
        need(purchase != null && in(purchase, "purchaseNum") > 1, "请选择拼课人数");
        JsonObject g = new JsonObject();
        g.add("courseId", k.get("id"));
        g.addProperty("purchaseId", purchaseId(k, purchase));
        g.add("purchaseNum", purchase.get("purchaseNum"));
        g.add("amount", purchase.get("amount"));
        g.add("initiatorType", c.user.get("userType"));
        g.addProperty("initiatorId", c.id());
        g.addProperty("saleUserId", c.manager() ? null : c.id());
        g.addProperty("state", 0);
        g.addProperty("createTime", now());
        g.addProperty("failureTime", fmt(System.currentTimeMillis() + 86400000L));
        c.s.add("groups", g);
        String title = String.format("【%s人团】¥%s拼%s", str(purchase, "purchaseNum"), str(purchase, "amount"), str(k, "courseName"));
        String subtitle = str(k, "subtitle") == null ? str(k, "courseName") : str(k, "subtitle");
        JsonObject dto = new JsonObject();
        dto.add("id", newShare(c, g, title, subtitle, null).get("id"));
        dto.addProperty("title", title);
        dto.addProperty("subtitle", subtitle);
        dto.add("tgCourseId", k.get("id"));
        dto.add("courseImage", k.get("courseMainImages"));
        dto.add("groupId", g.get("id"));
        return ok(dto);
    }

    // Shares a forming group; code 1024 when its open seats can't be filled (none left, or more than the course quota left).
    private static JsonObject share(Call c) {
        JsonObject g = c.s.byId("groups", c.p("groupId"));
        need(g != null && Orders.visible(c, g) && String.valueOf(str(g, "courseId")).equals(c.p("courseId")), "拼团不存在");
        need(in(g, "state") == 0, "该拼团已结束");
        int left = Orders.remaining(c.s, g);
        if (left <= 0 || left > in(out(c.s, c.s.byId("courses", str(g, "courseId"))), "remainingQuota")) throw new Fail(1024, "分享参团名额不足");
        JsonObject order = new JsonObject();
        order.add("id", newShare(c, g, c.p("title"), c.p("subTitle"), c.p("remark")).get("id"));
        order.add("tgGroupId", g.get("id"));
        order.add("tgCourseInfoId", g.get("courseId"));
        return ok(order);
    }

    private static List<JsonObject> evaluations(Call c, String courseId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.s.t("evaluations")) if (courseId.equals(str(e, "courseId"))) rows.add(e);
        newest(rows, "createTime");
        return rows;
    }

    private static JsonObject evaluateManagers(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : c.s.t("courses")) {
            if (c.orgId().equals(str(k, "orgId")) && !evaluations(c, str(k, "id")).isEmpty()) rows.add(k);
        }
        newest(rows, "createTime");
        return c.page(rows, k -> {
            List<JsonObject> list = evaluations(c, str(k, "id"));
            int good = 0, unread = 0;
            for (JsonObject e : list) {
                if (in(e, "score") != 1) good++;
                if (!e.get("isRead").getAsBoolean()) unread++;
            }
            JsonObject co = out(c.s, k), m = new JsonObject();
            m.add("courseId", k.get("id"));
            m.add("courseName", k.get("courseName"));
            m.add("minAmount", co.get("minAmount"));
            m.add("maxAmount", co.get("maxAmount"));
            m.addProperty("evaluateNum", list.size());
            m.addProperty("unReadNum", unread);
            m.addProperty("evaluateMyd", percent(good, list.size()));
            return m;
        }, null);
    }

    // filter all|good|bad; a score of 1 is a bad review. Listed reviews become read.
    private static JsonObject evaluates(Call c) {
        own(c, c.p("courseId"));
        String filter = c.p("filter") == null ? "all" : c.p("filter");
        List<JsonObject> rows = new ArrayList<>();
        int good = 0, bad = 0;
        for (JsonObject e : evaluations(c, c.p("courseId"))) {
            boolean isBad = in(e, "score") == 1;
            if (isBad) bad++;
            else good++;
            if ("all".equals(filter) || isBad == "bad".equals(filter)) rows.add(e);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("evaluateSum", good + bad);
        extra.addProperty("goodNum", good);
        extra.addProperty("badNum", bad);
        extra.addProperty("evaluateMyd", percent(good, good + bad));
        return c.page(rows, e -> {
            e.addProperty("isRead", true);
            JsonObject o = e.deepCopy();
            JsonArray images = new JsonArray();
            for (String url : String.valueOf(str(e, "images")).split(",")) {
                if (url.startsWith("http")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("url", url);
                    images.add(image);
                }
            }
            o.add("imagesArry", images);
            o.add("UserInfoDTO", c.s.byId("users", str(e, "userId")));
            return o;
        }, extra);
    }
}
