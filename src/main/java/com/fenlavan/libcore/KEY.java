/*
 * Holds string constants that name keys, so callers write KEY.x instead of the literal and each
 * spelling lives in one place. Every lower-camel field holds its own name as its value. The
 * upper-case fields map to camel-case or lower-case values, and PAGEVO holds "pagerVo". Several
 * names share one value, and some values differ only by letter case or one character, so the exact
 * string matters more than which field is used.
 */
package com.fenlavan.libcore;

public class KEY {
 public static final String activity = "activity";
 /**
  * Unlike activity, this field and most below are not final. Any code can reassign them and every
  * later reader sees the new value. They are also not compile-time constants, so they cannot be
  * used as switch case labels. Only activity, PAGEVO, CT, ASC, COURSE_ID, ID, TG_COURSE_ID,
  * tgTypeTid and tgTypeSid are final.
  */
 public static String mobile = "mobile";
 public static String code = "code";
 /**
  * Belongs with tgTypeTid and tgTypeSid further down; of the three, only those two are final.
  */
 public static String tgTypeCid = "tgTypeCid";
 public static String scale = "scale";
 public static String minAge = "minAge";
 public static String maxAge = "maxAge";
 public static String queryKeyword = "queryKeyword";
 public static String order = "order";
 public static String lon = "lon";
 public static String lan = "lan";
 public static String radius = "radius";
 public static String isQuality = "isQuality";
 public static String age = "age";
 public static String orgId = "orgId";
 public static String userId = "userId";
 public static String filter = "filter";
 public static String orderId = "orderId";
 public static String sign = "sign";
 public static String courseId = "courseId";
 public static String orderNum = "orderNum";
 public static String payType = "payType";
 public static String payPrice = "payPrice";
 public static String payNum = "payNum";
 public static String userCouponId = "userCouponId";
 public static String purchaseId = "purchaseId";
 public static String purchaseNum = "purchaseNum";
 public static String isStranger = "isStranger";
 public static String status = "status";
 public static String pwd = "pwd";
 public static String groupId = "groupId";
 public static String score = "score";
 public static String content = "content";
 public static String images = "images";
 public static String userGroupId = "userGroupId";
 public static String clientIp = "clientIp";
 public static String channel = "channel";
 public static String amount = "amount";
 public static String openId = "openId";
 /**
  * The value is "pagerVo", with an r that the field name lacks; lookups match the value, not the
  * name.
  */
 public static final String PAGEVO = "pagerVo";
 public static final String CT = "ct";
 public static final String ASC = "asc";
 public static String url = "url";
 public static String subTitle = "subTitle";
 /**
  * Distinct from subtitle, because Java strings compare case-sensitively and "subTitle" never
  * equals "subtitle".
  */
 public static String title = "title";
 public static String remark = "remark";
 public static String indexNo = "indexNo";
 public static String rows = "rows";
 public static String type = "type";
 public static String dimension = "dimension";
 public static String isInvalid = "isInvalid";
 public static String startTime = "startTime";
 public static String endTime = "endTime";
 public static String courseClassifyId = "courseClassifyId";
 public static String subtitle = "subtitle";
 public static String courseSubTypeId = "courseSubTypeId";
 public static String courseTypeId = "courseTypeId";
 public static String purchase = "purchase";
 public static String courseIntro = "courseIntro";
 public static String mainImage = "mainImage";
 public static String saveOrPullOn = "saveOrPullOn";
 public static String teacherIntro = "teacherIntro";
 public static String tgCourseId = "tgCourseId";
 public static String classSize = "classSize";
 public static String endType = "endType";
 public static String lessontimes = "lessontimes";
 public static String returnDay = "returnDay";
 public static String quota = "quota";
 /**
  * returnType and retundType hold different strings, so each matches only its own spelling.
  */
 public static String returnType = "returnType";
 public static String saleUserId = "saleUserId";
 public static String teacherTime = "teacherTime";
 public static String teachingBeginTime = "teachingBeginTime";
 public static String teachingEndTime = "teachingEndTime";
 public static String isEdit = "isEdit";
 public static String retundType = "retundType";
 /**
  * keyWords and keyWord differ by the trailing s and are separate keys.
  */
 public static String keyWords = "keyWords";
 public static String keyWord = "keyWord";
 public static String orderOther = "orderOther";
 public static String orderStatus = "orderStatus";
 public static String isAfresh = "isAfresh";
 public static String nickName = "nickName";
 public static String day = "day";
 public static String corporateName = "corporateName";
 public static String dutyParagraph = "dutyParagraph";
 public static String icon = "icon";
 public static String introduction = "introduction";
 public static String permitUrl = "permitUrl";
 public static String orgAccountId = "orgAccountId";

 public static String qrCode = "qrCode";
 public static String idCardBehind = "idCardBehind";
 public static String idCardFront = "idCardFront";
 public static String idCardNum = "idCardNum";
 public static String userName = "userName";

 public static String remarkUserId = "remarkUserId";
 public static String remarkName = "remarkName";
 public static String remarkId = "remarkId";
 public static String userInfo = "userInfo";

    /**
     * COURSE_ID, ID and TG_COURSE_ID equal courseId, id and tgCourseId. The upper-case ones are
     * final literals and are inlined into callers at compile time, while the camel-case ones are
     * read at run time.
     */
    public static final String COURSE_ID ="courseId";
    public static final String ID ="id";
    public static final String TG_COURSE_ID ="tgCourseId";
 public static String accountId = "accountId";
 public static String payStatus = "payStatus";
 public static String mobileOrName = "mobileOrName";
 public static String id = "id";

    public static String userType ="userType";


    public static final String tgTypeTid = "tgTypeTid";
    public static final String tgTypeSid = "tgTypeSid";

    public static String newpwd ="newpwd";
    public static String oldpwd ="oldpwd";
    public static String messageId ="messageId";
    public static String activityCity ="activityCity";
    public static String activityDays ="activityDays";
    public static String activityBeginTime ="activityBeginTime";
}
