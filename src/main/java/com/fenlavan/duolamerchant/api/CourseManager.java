/*
 * Builds request parameters for course management and hands each set, with the caller's OkGo
 * callback, to ApiUtls.initOkgRequest under a /courseManager or /courseClassify path. Each method
 * fills a new LinkedHashMap, so the map iterates its parameters in the order they were put. The
 * methods return void, so any reply has to reach the caller through the callback. Course entry is
 * split into base, detail and restriction requests. Each of the three reads its own fields from
 * one CourseBaseInfo and also sends tgCourseId and isEdit. The course list is paged by the
 * caller's PagerVo and the shared BaseListFragment.pageSize.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.libcore.KEY;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.bean.PagerVo;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;

import java.util.LinkedHashMap;

public class CourseManager {

    /**
     *  课程管理录入基本信息
     * @param courseBaseInfo
     * @param callback
     */
    public static void requestBusinessAnalysis(CourseBaseInfo courseBaseInfo, Callback callback) {
        // Every field of courseBaseInfo is put as given, so a null field becomes a null map value
        // rather than being left out. courseBaseInfo itself must be non-null, or the first put
        // throws NullPointerException.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.amount, courseBaseInfo.amount);
        params.put(KEY.courseClassifyId, courseBaseInfo.courseClassifyId);
        params.put(KEY.courseSubTypeId, courseBaseInfo.courseSubTypeId);
        params.put(KEY.courseTypeId, courseBaseInfo.courseTypeId);
        params.put(KEY.orgId, courseBaseInfo.orgId);
        params.put(KEY.purchase, courseBaseInfo.purchase);
        params.put(KEY.subtitle, courseBaseInfo.subtitle);
        params.put(KEY.title, courseBaseInfo.title);
        // type is compared with -1 elsewhere in this class, so it is numeric. Joining it with an
        // empty string turns it into text; a type of 3, for example, is put as "3". isEdit is
        // turned into text the same way.
        params.put(KEY.type, courseBaseInfo.type+"");
        params.put(KEY.tgCourseId, courseBaseInfo.tgCourseId);
        params.put(KEY.isEdit, courseBaseInfo.isEdit+"");

        ApiUtls.initOkgRequest("/courseManager/addBaseInfo", params, callback);
    }

    /**
     * 课程管理录入详细信息
     * @param courseBaseInfo
     * @param callback
     */
    public static void requestAddDetailInFo(CourseBaseInfo courseBaseInfo, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.courseIntro, courseBaseInfo.courseIntro);
        String images = courseBaseInfo.images;
        // images and mainImage are left out of the map when StringUtils.isEmpty reports them
        // empty, so the request can carry no image keys at all. courseIntro and teacherIntro are
        // always put, even when null.
        if (!StringUtils.isEmpty(images)) {
            params.put(KEY.images, images);
        }
        String mainImage = courseBaseInfo.mainImage;
        if (!StringUtils.isEmpty(mainImage)) {
            params.put(KEY.mainImage, mainImage);
        }
        params.put(KEY.saveOrPullOn, courseBaseInfo.saveOrPullOn);
        params.put(KEY.teacherIntro, courseBaseInfo.teacherIntro);
        params.put(KEY.tgCourseId, courseBaseInfo.tgCourseId);
        params.put(KEY.isEdit, courseBaseInfo.isEdit+"");
        ApiUtls.initOkgRequest("/courseManager/addDetialInfo", params, callback);
    }

    /**
     * 课程管理录入限制信息，分类 "2" 额外提交活动信息
     * @param courseBaseInfo
     * @param callback
     */
    public static void requestMANAGER_ADD_RESTRICTION_INFO(CourseBaseInfo courseBaseInfo, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.classSize, courseBaseInfo.classSize);
        params.put(KEY.endTime, courseBaseInfo.endTime);
        params.put(KEY.endType, courseBaseInfo.endType);
        params.put(KEY.lessontimes, courseBaseInfo.lessontimes);
        params.put(KEY.maxAge, courseBaseInfo.maxAge);
        params.put(KEY.minAge, courseBaseInfo.minAge);
        params.put(KEY.quota, courseBaseInfo.quota);
        params.put(KEY.returnDay, courseBaseInfo.returnDay);
        params.put(KEY.returnType, courseBaseInfo.returnType);
        params.put(KEY.saleUserId, courseBaseInfo.saleUserId);
        params.put(KEY.teacherTime, courseBaseInfo.teacherTime);
        params.put(KEY.teachingBeginTime, courseBaseInfo.teachingBeginTime);
        params.put(KEY.teachingEndTime, courseBaseInfo.teachingEndTime);
        params.put(KEY.tgCourseId, courseBaseInfo.tgCourseId);
        params.put(KEY.isEdit, courseBaseInfo.isEdit+"");
        // Only a courseClassifyId of exactly "2" adds the three activity fields. Any other value,
        // including null, which "2".equals handles without throwing, puts the restriction fields
        // alone.
        String courseClassifyId = courseBaseInfo.courseClassifyId;
        if ("2".equals(courseClassifyId)){
            params.put(KEY.activityCity, courseBaseInfo.activityCity);
            params.put(KEY.activityDays, courseBaseInfo.activityDays);
            params.put(KEY.activityBeginTime, courseBaseInfo.activityBeginTime);
        }


        ApiUtls.initOkgRequest("/courseManager/addRestrictionInfo", params, callback);
    }

    /**
     * 课程列表  *
     *
     * @param pagerVo
     * @param expand
     * @param callback
     */
    public static void requestCourseManagerCourseList(PagerVo pagerVo, CourseBaseInfo expand, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // indexNo comes from the PagerVo and rows from BaseListFragment.pageSize, so this list
        // asks for the same number of rows as the other paged requests in these classes.
        params.put(KEY.indexNo, pagerVo.getIndexNo() + "");
        params.put(KEY.rows, BaseListFragment.pageSize + "");
        // A type of -1 means no type filter, and the key is omitted; any other value, for example
        // 0, is put as "0". keyWords, by contrast, is always put, null or empty included.
        if (expand.type!=-1){
            params.put(KEY.type, expand.type+"");
        }
        params.put(KEY.keyWords, expand.keyWords);
        ApiUtls.initOkgRequest("/courseManager/courseList", params, callback);
    }

    /**
     * 课程列表详细 *
     *
     * @param callback
     */
    public static void requestCourseManagerDetail(String coursesid, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Detail, pull-off, pull-on and delete all share this one-parameter shape, with the course
        // id under KEY.tgCourseId; only the path differs.
        params.put(KEY.tgCourseId, coursesid);
        ApiUtls.initOkgRequest("/courseManager/detail", params, callback);
    }

    /**
     * 下架 *
     *
     * @param callback
     */
    public static void requestCourseManagerPulloff(String coursesid, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.tgCourseId, coursesid);
        ApiUtls.initOkgRequest("/courseManager/pulloff", params, callback);
    }

    /**
     * 上架 *
     *
     * @param callback
     */
    public static void requestCourseManagerPullOn(String coursesid, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.tgCourseId, coursesid);
        ApiUtls.initOkgRequest("/courseManager/pullon", params, callback);
    }

    /**
     * 删除 *
     *
     * @param callback
     */
    public static void requestCourseManagerDelete(String coursesid, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.tgCourseId, coursesid);
        ApiUtls.initOkgRequest("/courseManager/delete", params, callback);
    }


    /**
     * 订单发起分享  *
     *
     * @param callback
     */
    public static void requestOrderShare(ShareEntry entry, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // OrderApi.requestOrderShare uses the same /courseManager/share path. This version sends
        // the entry's saleUserId and no userType taken from the logged-in user.
        params.put(KEY.courseId, entry.courseId);
        params.put(KEY.groupId, entry.groupId);
        params.put(KEY.subTitle, entry.subTitle);
        params.put(KEY.title, entry.title);
        params.put(KEY.remark, entry.remark);
        params.put(KEY.saleUserId, entry.saleUserId);
        ApiUtls.initOkgRequest("/courseManager/share", params, callback);
    }


    public static void getCourseClassifyList(String id, StringCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The id goes under the literal key "id" rather than a KEY constant, so changing KEY does
        // not affect it.
        params.put("id", id);
        ApiUtls.initOkgRequest("/courseClassify/list", params, callback);
    }

}
