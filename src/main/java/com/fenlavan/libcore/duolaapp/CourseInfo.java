/*
 * Course record, an Entry subclass, holding what course listings and detail views need: schedule,
 * prices, quotas, age range, organisation, media and group-buy data. Most fields are private
 * behind getters and setters, a few are public and read directly, and some have only a getter.
 * Accessors store and return values as given, with no checks or copying, so list getters hand back
 * the stored list itself. Two helpers derive booleans: isCourseWeekType from courseClassifyId and
 * isZeroClass from type.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

import java.util.List;

public class CourseInfo extends Entry {

    /**
     * Kept as a String, so test it with equals against "0" to "3", as isZeroClass does; a null
     * value breaks that check.
     */
    public String type;// 0 招生季课程，1 周末课程，2 树苗，3 科学抚养

    public int endType;//0鼓励退费，1满足开班人数，2招生名额到，3 未满足开班人数
    public String courseClassifyName;//课程分类名称
    public String courseSubTypeName;//细目 ,“-” 连接

    /**
     * Dates and times in this class are plain Strings, with no parsing or format checking here.
     */
    public String activityDays;//活动起始时间
    public String activityCity;//活动城市
    public String activityBeginTime;//活动开始时间

    public int returnDay;//距离活动结束时间 天数
    public String returnType;//距离活动结束时间 单位

    public int classesSize;//课时
    private int orgId;
    private String courseName;
    private String subtitle;
    /**
     * courseMainImages, courseImg and courseImages are independent String fields, and setting one
     * does not update the others or courseImagesArry.
     */
    private String courseMainImages;
    private String courseImg;
    private int courseClassifyId;
    private int courseTypeId;
    private int courseSubTypeId;
    private String courseImages;
    private String courseVideo;
    /**
     * quota, remainingQuota, applyNum and lockNum are stored separately, and nothing in this class
     * keeps them consistent with one another.
     */
    private int quota;//单个名额
    private String remark;
    private String teacherIntro;
    private String createTime;
    /**
     * Stored as a String, so parse it before any numeric comparison.
     */
    private String distance;
    private int lessontimes;
    /**
     * beginTime and endTime are kept apart from teachingBeginTime, teachingEndTime and
     * activityBeginTime, and each is set on its own.
     */
    private String beginTime;
    private String courseIntro;
    private int state;
    private String endTime;
    private int scale;
    private int gradeType;
    /**
     * minAge and maxAge are not checked against each other, so the setters can leave minAge above
     * maxAge.
     */
    private int minAge;
    private int maxAge;
    private String teachingBeginTime;
    private String teachingEndTime;
    private OrgInfo orgInfo;
    /**
     * Boolean flags use get-prefixed accessors: getIsFree, getIsTrial and getIsActivity.
     */
    private boolean isFree;
    /**
     * Prices are Strings, so convert them, for example with BigDecimal, before arithmetic or
     * ordering, since "10" sorts before "9" as text.
     */
    private String minAmount;
    private int minPeopleNum;
    private int maxPeopleNum;
    private String maxAmount;
    /**
     * List fields stay null until set, so callers should check before iterating.
     */
    private List<CourseTeachTime> courseTeachingList;
    private List<CoursePurchase> coursePurchaseList;
    private String amount;
    /**
     * refundType is a single int and refundTypeList holds entities; the two are stored
     * independently.
     */
    private int refundType;
    private int remainingQuota;

    private boolean isTrial;
    private boolean isActivity;
    private String teachingArea;
    private int applyNum;
    private int lockNum;

    /**
     * buyCount is a String and buyUserList holds the buyers; the count is not derived from the
     * list size.
     */
    private String buyCount;
    private List<User> buyUserList;

    private List<Activity> activityArry;
    private List<String> courseImagesArry;
    /**
     * Like the other lists, this one is replaced wholesale by its setter, not merged.
     */
    private List<UserOpenGroup> userOpenGroupList;

    // 0 微信 1 钱包  2 钱包和微信混用
    private int mPayTOOL;
    // 0 单人购买 1 拼团
    private int mPayState;
    // 拼团人数
    private int mSpellMode;

    /**
     * Getter only, like maxAmount, saleUsersName and step; this class never assigns these fields.
     */
    private List<TgRefundTypeEntity> refundTypeList;

    private String saleUsersName;//售后属性

    /**
     * Public and read directly, with no accessor.
     */
    public int tgSalespersonId;

    private int step;//1，快速拼团 0，正常拼团

    // 1 普通课程 2 周末课程
    private int mCourseView;

    /**
     * Returns 0 until setCourseView is called, a value that matches neither 1 nor 2 in the field
     * comment.
     */
    public int getCourseView() {
        return mCourseView;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public List<TgRefundTypeEntity> getRefundTypeList() {
        return refundTypeList;
    }

    public List<String> getCourseImagesArry() {
        return courseImagesArry;
    }

    /**
     * Stores the caller's list reference, so later edits by the caller show through
     * getCourseImagesArry.
     */
    public void setCourseImagesArry(List<String> courseImagesArry) {
        this.courseImagesArry = courseImagesArry;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this CourseInfo.
     */
    public List<User> getBuyUserList() {
        return buyUserList;
    }

    public List<Activity> getActivityArry() {
        return activityArry;
    }

    public void setActivityArry(List<Activity> activityArry) {
        this.activityArry = activityArry;
    }

    public void setBuyUserList(List<User> buyUserList) {
        this.buyUserList = buyUserList;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public List<CourseTeachTime> getCourseTeachingList() {
        return courseTeachingList;
    }

    public void setCourseTeachingList(List<CourseTeachTime> courseTeachingList) {
        this.courseTeachingList = courseTeachingList;
    }

    public OrgInfo getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(OrgInfo orgInfo) {
        this.orgInfo = orgInfo;
    }

    public List<CoursePurchase> getCoursePurchaseList() {
        return coursePurchaseList;
    }

    public void setCoursePurchaseList(List<CoursePurchase> coursePurchaseList) {
        this.coursePurchaseList = coursePurchaseList;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public int getMinPeopleNum() {
        return minPeopleNum;
    }

    public void setMinPeopleNum(int minPeopleNum) {
        this.minPeopleNum = minPeopleNum;
    }

    public int getMaxPeopleNum() {
        return maxPeopleNum;
    }

    public void setMaxPeopleNum(int maxPeopleNum) {
        this.maxPeopleNum = maxPeopleNum;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }





    public List<UserOpenGroup> getUserOpenGroupList() {
        return userOpenGroupList;
    }

    public void setUserOpenGroupList(List<UserOpenGroup> userOpenGroupList) {
        this.userOpenGroupList = userOpenGroupList;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getCourseImages() {
        return courseImages;
    }

    public void setCourseImages(String courseImages) {
        this.courseImages = courseImages;
    }

    public String getCourseVideo() {
        return courseVideo;
    }

    public void setCourseVideo(String courseVideo) {
        this.courseVideo = courseVideo;
    }

    public int getCourseClassifyId() {
        return courseClassifyId;
    }

    public void setCourseClassifyId(int courseClassifyId) {
        this.courseClassifyId = courseClassifyId;
    }

    public int getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(int courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public int getCourseSubTypeId() {
        return courseSubTypeId;
    }

    public void setCourseSubTypeId(int courseSubTypeId) {
        this.courseSubTypeId = courseSubTypeId;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    public int getLessontimes() {
        return lessontimes;
    }

    public void setLessontimes(int lessontimes) {
        this.lessontimes = lessontimes;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public String getTeachingArea() {
        return teachingArea;
    }

    public void setTeachingArea(String teachingArea) {
        this.teachingArea = teachingArea;
    }

    public String getTeachingBeginTime() {
        return teachingBeginTime;
    }

    public void setTeachingBeginTime(String teachingBeginTime) {
        this.teachingBeginTime = teachingBeginTime;
    }



    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTeachingEndTime() {
        return teachingEndTime;
    }

    public void setTeachingEndTime(String teachingEndTime) {
        this.teachingEndTime = teachingEndTime;
    }



    public boolean getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public boolean getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }


    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public String getCourseMainImages() {
        return courseMainImages;
    }

    public void setCourseMainImages(String courseMainImages) {
        this.courseMainImages = courseMainImages;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }



    public int getRemainingQuota() {
        return remainingQuota;
    }

    public void setRemainingQuota(int remainingQuota) {
        this.remainingQuota = remainingQuota;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }



    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }


    /**
     * @param payTOOL 0 微信 1 钱包 2 微信+钱包
     */
    public void setPayTOOL(int payTOOL) {
        this.mPayTOOL = payTOOL;
    }

    /**
     * Any int is stored; nothing restricts it to 0 or 1.
     */
    public void setPayState(int state) {
        mPayState = state;
    }

    public int getPayState() {
        return mPayState;
    }

    /**
     * Stays 0 until set, with no range check.
     */
    public void setSpellMode(int mode) {
        mSpellMode = mode;
    }

    public int getSpellMode() {
        return mSpellMode;
    }

    public String getSaleUsersName(){
        return saleUsersName;
    }

    /**
     * Stays 0, which the field comment calls normal group buy, because nothing here sets step.
     */
    public int getStep() {
        return step;
    }

    public void setCourseView(int courseView) {
        mCourseView = courseView;
    }

    // classify id 2 marks a weekend course
    public boolean isCourseWeekType() {
        // Goes through the getter and ignores mCourseView, where 2 also denotes a weekend course;
        // id 2 returns true, while 1 or 3 return false.
        if (2 == getCourseClassifyId()) {
            return true;
        }
        return false;
    }

    public boolean isZeroClass() {
        // Calls equals on type, so a null type throws NullPointerException; "2" returns true,
        // while "0" or "02" return false.
        return type.equals("2");
    }

}
