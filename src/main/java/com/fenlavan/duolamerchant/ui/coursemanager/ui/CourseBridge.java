/*
 * Converts a CourseInfo from the server into the CourseBaseInfo that the course add and edit step
 * screens take, and formats prices. Most numeric fields become strings only when they are
 * non-zero, so a 0 from the server counts as absent and the target field is left as is. Lists such
 * as purchase tiers, the teaching schedule and images are turned into JSON strings with the app's
 * Gson instance. CourseListFragment calls initCourseBaseInfo after fetching course details and
 * before it opens a step screen.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CoursePurchase;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.duolaapp.TgRefundTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseBridge {
    /**
     * Copies fields one by one; responseBody must be non-null. Any int field that is 0 leaves its
     * string counterpart unset. For example, quota 25 becomes "25", but quota 0 leaves quota
     * untouched.
     */
    public static CourseBaseInfo initCourseBaseInfo(CourseInfo responseBody) {
        CourseBaseInfo courseBaseInfo = new CourseBaseInfo();

        courseBaseInfo.tgCourseId = responseBody.getId();
        courseBaseInfo.amount = responseBody.getAmount();
        int classifyIds = responseBody.getCourseClassifyId();
        courseBaseInfo.courseClassifyName = responseBody.courseClassifyName;
        courseBaseInfo.courseSubTypeName = responseBody.courseSubTypeName;
        if (classifyIds != 0) {
            courseBaseInfo.courseClassifyId = classifyIds + "";
        }
        int subTypeId = responseBody.getCourseSubTypeId();
        if (subTypeId != 0) {
            courseBaseInfo.courseSubTypeId = subTypeId + "";
        }
        int courseTypeId = responseBody.getCourseTypeId();
        if (courseTypeId != 0) {
            courseBaseInfo.courseTypeId = courseTypeId + "";
        }

        // Each purchase tier is rebuilt with its amount reformatted through double_df3. The
        // rebuilt list is stored as JSON only when the source list has at least one entry.
        List<CoursePurchase> purchases = responseBody.getCoursePurchaseList();
        if (purchases != null && !purchases.isEmpty()) {
            List<CoursePurchase> newFormatCoursePurchase = new ArrayList<CoursePurchase>();
            for (CoursePurchase newCoursePuchase : purchases) {

                String scaleMoneyFomate = StringUtils.toDoubleStr(StringUtils.double_df3, newCoursePuchase.getAmount());
                newFormatCoursePurchase.add(new CoursePurchase(newCoursePuchase.getPurchaseNum(),scaleMoneyFomate));
            }
            if (newFormatCoursePurchase.size() > 0) {
                courseBaseInfo.purchase = AppContext.createGson().toJson(newFormatCoursePurchase);
            }
        }

        courseBaseInfo.title = responseBody.getCourseName();
        courseBaseInfo.subtitle = responseBody.getSubtitle();
        // An empty type string maps to -1. A non-numeric string makes parseInt throw
        // NumberFormatException out of this method; CourseListFragment catches it and calls
        // SmartRLUtls.showException.
        String typeStr = responseBody.type;
        if (StringUtils.isEmpty(typeStr))
            typeStr = "-1";
        courseBaseInfo.type = Integer.parseInt(typeStr);
        courseBaseInfo.courseIntro =responseBody.getCourseIntro();
        courseBaseInfo.mainImage = responseBody.getCourseMainImages();
        courseBaseInfo.teacherIntro = responseBody.getTeacherIntro();
        int classesSize = responseBody.classesSize;
        if (classesSize != 0) {
            courseBaseInfo.classSize = classesSize + "";
        }

        courseBaseInfo.endTime = responseBody.getEndTime();
        int lessontimes = responseBody.getLessontimes();
        if (lessontimes != 0) {
            courseBaseInfo.lessontimes = lessontimes + "";
        }
        int maxAge = responseBody.getMaxAge();
        if (maxAge != 0) {
            courseBaseInfo.maxAge = maxAge + "";
        }
        int minAge = responseBody.getMinAge();
        if (minAge != 0) {
            courseBaseInfo.minAge = minAge + "";
        }

        int quota = responseBody.getQuota();
        if (quota != 0) {
            courseBaseInfo.quota = quota + "";
        }
        // The schedule is stored twice: as JSON here, and as the raw list in courseTeachingList
        // further down.
        List<CourseTeachTime> classSchedule = responseBody.getCourseTeachingList();
        if (classSchedule != null && !classSchedule.isEmpty()) {
            courseBaseInfo.teacherTime = AppContext.createGson().toJson(classSchedule);
        }
        // Negative counts are clamped to 0 and then skipped like zero. For example, -3 and 0 both
        // leave minSpllPeople unset, while 4 gives "4".
        int minPeopleNum = responseBody.getMinPeopleNum();
        if (minPeopleNum < 0)
            minPeopleNum = 0;
        if (minPeopleNum != 0) {
            courseBaseInfo.minSpllPeople = minPeopleNum + "";
        }
        int maxPeopleNum = responseBody.getMaxPeopleNum();
        if (maxPeopleNum < 0)
            maxPeopleNum = 0;
        if (maxPeopleNum != 0) {
            courseBaseInfo.maxSpllPeople = maxPeopleNum + "";
        }
        List<String> courseImagesArray = responseBody.getCourseImagesArry();
        if (courseImagesArray != null && courseImagesArray.size() > 0) {
            courseBaseInfo.images = AppContext.createGson().toJson(courseImagesArray);
        }
        courseBaseInfo.teachingBeginTime = responseBody.getTeachingBeginTime();
        courseBaseInfo.teachingEndTime = responseBody.getTeachingEndTime();
        courseBaseInfo.saleUsersName = responseBody.getSaleUsersName();
        int salespersonId = responseBody.tgSalespersonId;
        if(salespersonId!=0){
            courseBaseInfo.saleUserId = "" + responseBody.tgSalespersonId;
        }
        // 处理退款属性

        List<TgRefundTypeEntity> refundTypes = responseBody.getRefundTypeList();
        if (refundTypes != null && !refundTypes.isEmpty()) {
            // Only the first refund rule is read. Its limitDay is copied only when its type is
            // non-zero, so a rule with type 0 sets neither returnType nor returnDay.
            TgRefundTypeEntity refundTypeEntity = refundTypes.get(0);
            if (refundTypeEntity != null) {
                int type = refundTypeEntity.type;
                if (type != 0) {
                    courseBaseInfo.returnType = "" + refundTypeEntity.type;
                    int limitDay = refundTypeEntity.limitDay;
                    if (limitDay != 0) {
                        courseBaseInfo.returnDay = limitDay + "";
                    }
                }
            }
        }
        int endType = responseBody.endType;
        if(endType!=0){
            courseBaseInfo.endType = endType+"";
        }
        // The same list object returned by getCourseTeachingList is assigned here, next to its
        // JSON copy in teacherTime.
        courseBaseInfo. courseTeachingList = responseBody.getCourseTeachingList();
        courseBaseInfo.activityCity = responseBody.activityCity;
        courseBaseInfo.activityDays = responseBody.activityDays;
        courseBaseInfo.activityBeginTime = responseBody.activityBeginTime;
        return courseBaseInfo;
    }

    /**
     * 格式化价格
     * @param suggestAmount 价格
     * @return 格式化后的价格
     */
    public static String getFormatPrice(String suggestAmount) {
        // Formats with the double_df2 pattern, whereas the purchase amounts in initCourseBaseInfo
        // use double_df3.
        return StringUtils.toDoubleStr(StringUtils.double_df2,suggestAmount);
    }
}
