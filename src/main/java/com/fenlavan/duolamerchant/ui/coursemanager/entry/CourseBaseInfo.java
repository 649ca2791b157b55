/*
 * Carries a course's editable details as public fields, with no logic beyond toString, which
 * prints every declared field, including those declared after it. Apart from type, isEdit and
 * courseTeachingList, every field is a String, so callers must parse any number they read from
 * one, and null marks a value that was never set.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.libcore.base.Entry;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;

import java.util.List;

public class CourseBaseInfo extends Entry {

    public String amount;
    public String courseClassifyId;
    public String courseClassifyName;
    public String courseTypeName;
    public String courseSubTypeId;
    public String courseSubTypeName;
    public String courseTypeId;
    public String orgId;
    public String purchase;
    public String subtitle;
    public String title;
    /**
     * One of only two primitive fields, so it defaults to 0 when never assigned, while the String
     * fields default to null.
     */
    public int type;
    public String courseIntro;
    public String mainImage;
    public String tgCourseId;
    public String saveOrPullOn;

    public String teacherIntro;
    public String classSize;
    /**
     * endTime and endType, like the teaching begin and end times below, are plain strings, and
     * this class enforces no format or ordering on them.
     */
    public String endTime;
    public String endType;
    public String lessontimes;
    public String maxAge;
    public String minAge;
    public String quota;
    public String returnDay;
    public String returnType; //退费类型
    public String saleUserId;  //销售代表
    public String teacherTime;
    public String images; //课程相册
    public String teachingBeginTime;
    public String teachingEndTime;
    /**
     * Defaults to false when never set.
     */
    public boolean isEdit;

    public String tuan_range_people; //拼团 购买人数
    /**
     * The pair is stored as two separate strings; nothing here checks that either one parses or
     * that the minimum is at most the maximum.
     */
    public String minSpllPeople;
    public String maxSpllPeople;
    public String saleUsersName;

    //显示数据
    public List<CourseTeachTime> courseTeachingList;

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so an empty string shows as '' and a null
        // shows as 'null'. courseTeachingList prints through the list's own toString, or as null.
        return "CourseBaseInfo{" +
                "amount='" + amount + '\'' +
                ", courseClassifyId='" + courseClassifyId + '\'' +
                ", courseTypeName='" + courseTypeName + '\'' +
                ", courseSubTypeId='" + courseSubTypeId + '\'' +
                ", courseTypeId='" + courseTypeId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", purchase='" + purchase + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", courseIntro='" + courseIntro + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", tgCourseId='" + tgCourseId + '\'' +
                ", saveOrPullOn='" + saveOrPullOn + '\'' +
                ", teacherIntro='" + teacherIntro + '\'' +
                ", classSize='" + classSize + '\'' +
                ", endTime='" + endTime + '\'' +
                ", endType='" + endType + '\'' +
                ", lessontimes='" + lessontimes + '\'' +
                ", maxAge='" + maxAge + '\'' +
                ", minAge='" + minAge + '\'' +
                ", quota='" + quota + '\'' +
                ", returnDay='" + returnDay + '\'' +
                ", returnType='" + returnType + '\'' +
                ", saleUserId='" + saleUserId + '\'' +
                ", teacherTime='" + teacherTime + '\'' +
                ", images='" + images + '\'' +
                ", teachingBeginTime='" + teachingBeginTime + '\'' +
                ", teachingEndTime='" + teachingEndTime + '\'' +
                ", isEdit=" + isEdit +
                ", tuan_range_people='" + tuan_range_people + '\'' +
                ", minSpllPeople='" + minSpllPeople + '\'' +
                ", maxSpllPeople='" + maxSpllPeople + '\'' +
                ", saleUsersName='" + saleUsersName + '\'' +
                ", courseClassifyName='" + courseClassifyName + '\'' +
                ", courseSubTypeName='" + courseSubTypeName + '\'' +
                ", courseTeachingList=" + courseTeachingList +
                ", keyWords='" + keyWords + '\'' +
                ", activityCtiy='" + activityCity + '\'' +
                ", activityDays='" + activityDays + '\'' +
                ", activityBeginTime='" + activityBeginTime + '\'' +
                '}';
    }

    /**
     * Declared after toString but still included in it, since Java fields may appear anywhere in
     * the class body.
     */
    public String keyWords;
    public String activityCity;
    public String activityDays;
    public String activityBeginTime;  //文字
}
