/*
 * Turns one CourseInfo into display-ready course values: a quota message, formatted prices and
 * distance, a class-size label, teaching dates rewritten in Chinese year-month-day form, and an
 * activity-id list built when the course supplies none. Create an instance with build(), call init
 * with the course, then read the getters. Before init runs every field is null or 0, and a null
 * course returns at once leaving every field as it was. init copies the course's values and
 * references into fields, so later reassignments on the CourseInfo are not seen by the helper.
 */
package com.fenlavan.libcore.duolaapp.helper;

import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TimeUtil;
import com.fenlavan.libcore.duolaapp.Activity;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CoursePurchase;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.duolaapp.TgRefundTypeEntity;
import com.fenlavan.libcore.duolaapp.User;
import com.fenlavan.libcore.duolaapp.UserOpenGroup;

import java.util.ArrayList;
import java.util.List;

public class CourseDataHelper {

    /**
     * Only the first entry feeds the built activity list, though the whole list is exposed through
     * getRefundTypeList.
     */
    private List<TgRefundTypeEntity> mRefundTypeList;
    private String remainingQuotaStr;
    private List<CoursePurchase> mCoursePurchaseList;
    private List<UserOpenGroup> mUserOpenGroupList;
    private List<String> mCourseImagesArry;
    private String mBeginTime;
    private String mCourseIntro;
    private String mEndTime;
    private int mGradeType; // 标准年级类型
    private int mState; //课程状态 = 3为上架 =1未上架
    private List<Activity> mActivityArry;
    private List<CourseTeachTime> mCourseTeachingList;
    private OrgInfo mOrgInfo;
    private String mBuyCount;
    private List<User> mBuyUserList;
    private String mTeachingEndTime;
    private String mTeachingBeginTime;
    /**
     * Raw int from the course; the activity ids are derived from mRefundTypeList, not from this
     * value.
     */
    private int mRefundType;
    private int mQuota; // 名额数量
    private String mTeachingArea;
    private String mCourseImages;
    private String mCourseMainImages;
    private int mLessontimes;
    private String mScaleDes;
    private String mDistance;
    private int mRemainingQuota;
    private String mCourseName; // 课程名称
    private int mApplyNum;
    private String mAmount;
    private String mPreAmount;
    private int mMaxAge;
    private int mMinAge;

    public List<TgRefundTypeEntity> getRefundTypeList() {
        return mRefundTypeList;
    }

    public String getRemainingQuotaStr() {
        return remainingQuotaStr;
    }

    public List<CoursePurchase> getCoursePurchaseList() {
        return mCoursePurchaseList;
    }

    public List<UserOpenGroup> getUserOpenGroupList() {
        return mUserOpenGroupList;
    }

    public List<String> getCourseImagesArry() {
        return mCourseImagesArry;
    }

    public String getBeginTime() {
        return mBeginTime;
    }

    public String getCourseIntro() {
        return mCourseIntro;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public int getGradeType() {
        return mGradeType;
    }

    public int getState() {
        return mState;
    }

    public List<Activity> getActivityArry() {
        return mActivityArry;
    }

    public List<CourseTeachTime> getCourseTeachingList() {
        return mCourseTeachingList;
    }

    public OrgInfo getOrgInfo() {
        return mOrgInfo;
    }

    public String getBuyCount() {
        return mBuyCount;
    }

    public List<User> getBuyUserList() {
        return mBuyUserList;
    }

    public String getTeachingEndTime() {
        return mTeachingEndTime;
    }

    public String getTeachingBeginTime() {
        return mTeachingBeginTime;
    }

    public int getRefundType() {
        return mRefundType;
    }

    public int getQuota() {
        return mQuota;
    }

    public String getTeachingArea() {
        return mTeachingArea;
    }

    public String getCourseImages() {
        return mCourseImages;
    }

    public String getCourseMainImages() {
        return mCourseMainImages;
    }

    public int getLessontimes() {
        return mLessontimes;
    }

    public String getScaleDes() {
        return mScaleDes;
    }

    public String getDistance() {
        return mDistance;
    }

    public int getRemainingQuota() {
        return mRemainingQuota;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public int getApplyNum() {
        return mApplyNum;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getPreAmount() {
        return mPreAmount;
    }

    public int getMaxAge() {
        return mMaxAge;
    }

    public int getMinAge() {
        return mMinAge;
    }

    /**
     * Static so any price string can be formatted the same way init formats the amount and minimum
     * amount; the output pattern comes from StringUtils.double_df2.
     */
    public static String getFormatPrice(String price){
        return StringUtils.toDoubleStr(StringUtils.double_df2, price);
    }

    /**
     * Only creates an empty instance; its getters return null or 0 until init is called on it.
     */
    public static CourseDataHelper build(){
        return new CourseDataHelper();
    }

    public void init(CourseInfo courseInfo, int flag){

        // On a fresh helper this leaves every getter returning null or 0.
        if(courseInfo == null) return;

        // 配置基本信息
        // handlerKm parses with Double.parseDouble, so a non-numeric distance throws
        // NumberFormatException here and aborts init.
        mDistance = ListPresetner.handlerKm(courseInfo.getDistance());

        //-----1.剩余名额
        mRemainingQuota = (courseInfo.getRemainingQuota());
        // Only exactly 0 counts as full; any other value, including a negative one, goes through
        // the count format, so 5 gives the message with 5 and -1 gives it with -1.
        if (mRemainingQuota == 0) {
            remainingQuotaStr = "名额已满";
        } else {
            remainingQuotaStr = (String.format("剩余%d名额", mRemainingQuota));
        }

        //----课程头图
        mCourseMainImages = courseInfo.getCourseMainImages();
        mCourseName = courseInfo.getCourseName();
        mApplyNum = (courseInfo.getApplyNum());
        mAmount = getFormatPrice(courseInfo.getAmount());//原价
        mPreAmount = getFormatPrice(courseInfo.getMinAmount());//现价
        // Read here but used only when the course has no activity list, to decide which ids to
        // add.
        boolean IsActivity = courseInfo.getIsActivity();
        courseInfo.getIsFree();
        boolean IsTrial = courseInfo.getIsTrial();
        mLessontimes = courseInfo.getLessontimes();
        int scale = courseInfo.getScale(); // 1:1V1课,  2 :小班  3:大班

        mScaleDes = "";
        // Unmatched scale values such as 0 or 4 fall to default and get the same small-class label
        // as 2, so every path overwrites the empty string set just above.
        switch (scale) {
            case 1:
                mScaleDes = "1V1";
                break;
            case 2:
                mScaleDes = "小班(2-10)人";
                break;
            case 3:
                mScaleDes = "大班11人以上";
                break;
            default:
                mScaleDes = "小班(2-10)人";
        }

        //课程描述
        mMaxAge = courseInfo.getMaxAge();
        mMinAge = courseInfo.getMinAge();
        //开始报名时间
        mBeginTime = courseInfo.getBeginTime();
        mCourseImages =  courseInfo.getCourseImages();

        //课程介绍
        mCourseIntro = courseInfo.getCourseIntro();
        //结束报名时间
        mEndTime = courseInfo.getEndTime();
        //年级类型
        mGradeType = courseInfo.getGradeType();

        //教学时间
        mTeachingArea = courseInfo.getTeachingArea();
        courseInfo.getOrgId();
        mQuota = (courseInfo.getQuota());
        //退款方式1、随时退款 2、有效期内随时退款  3、开课前一天可退款
        mRefundType = ( courseInfo.getRefundType());
        mTeachingBeginTime = courseInfo.getTeachingBeginTime();
        mTeachingEndTime =  courseInfo.getTeachingEndTime();
        // The conversion is skipped for empty values, but the reformat below still runs on them,
        // so what an empty date shows depends on how MyTime handles that input.
        if (!StringUtils.isEmpty(mTeachingBeginTime)) {
            mTeachingBeginTime = TimeUtil.getDateStringFromString(mTeachingBeginTime);
        }
        if (!StringUtils.isEmpty(mTeachingEndTime)) {
            mTeachingEndTime = TimeUtil.getDateStringFromString(mTeachingEndTime);
        }
        // Parses with yyyy-MM-dd, so the value must already be in that form, then rewrites it as
        // year, month and day followed by the Chinese unit characters.
        mTeachingBeginTime = MyTime.dateToStr(MyTime.strToDate(mTeachingBeginTime, "yyyy-MM-dd"), "yyyy年MM月dd日");
        mTeachingEndTime = MyTime.dateToStr(MyTime.strToDate(mTeachingEndTime, "yyyy-MM-dd"), "yyyy年MM月dd日");

        //活动列表
        mBuyUserList = courseInfo.getBuyUserList();
        mBuyCount = (courseInfo.getBuyCount());
        mOrgInfo = courseInfo.getOrgInfo();
        mActivityArry = courseInfo.getActivityArry();

        mRefundTypeList = courseInfo.getRefundTypeList();
        // The list is built only when the course gives none; a non-null list, even an empty one,
        // is kept untouched. Ids are appended in order: 1 for an activity course, 3 for a trial,
        // then at most one refund id. Example: activity true, trial false and first refund type 3
        // give ids 1 then 4.
        if(mActivityArry == null) {
            mActivityArry = new ArrayList<>();
            if (IsActivity) {
                Activity aceivity = new Activity();
                aceivity.setId("1");
                mActivityArry.add(aceivity);
            }
            if (IsTrial) {
                Activity aceivity = new Activity();
                aceivity.setId("3");
                mActivityArry.add(aceivity);
            }

            // A null or empty list, or a null first entry, adds no refund id.
            if (mRefundTypeList != null && !mRefundTypeList.isEmpty()) {
                TgRefundTypeEntity tgRefundTypeEntity = mRefundTypeList.get(0);
                if (tgRefundTypeEntity != null) {
                    int type = tgRefundTypeEntity.type;
                    // Types 2 and 3 map to ids 2 and 4; 0, 1 and any other value add nothing, as
                    // there is no default branch.
                    switch (type) {
                        case 0:
                            //未知
                            break;
                        case 1:
                            //随时退款
                            break;
                        case 2:
                            // 有效期内退款
                            Activity aceivity2 = new Activity();
                            aceivity2.setId("2");
                            mActivityArry.add(aceivity2);
                            break;
                        case 3:
                            //开课前一天可退款
                            Activity aceivity3 = new Activity();
                            aceivity3.setId("4");
                            mActivityArry.add(aceivity3);
                            break;
                    }
                }

            }

        }

        // These lists are stored as the course returns them, with no null replacement, so their
        // getters can return null.
        mCourseTeachingList = courseInfo.getCourseTeachingList();
        //拼团
        mState = courseInfo.getState();
        mUserOpenGroupList = courseInfo.getUserOpenGroupList();
        //相册
        mCourseImagesArry = courseInfo.getCourseImagesArry();
        //拼团列表
        mCoursePurchaseList = courseInfo.getCoursePurchaseList();

    }

}
