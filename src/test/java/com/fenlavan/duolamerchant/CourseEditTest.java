package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chinalwb.are.AREditor;
import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.MCourseDetailActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseScalePriceActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseStepOneActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStepThreeActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.ClasstimeAddActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.CourseStepTwoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseEditTest extends CourseTestCase {
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    static Activity editFromList(String course) {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        tapAction(tab(a, 3), course, "编辑");
        return awaitNext(a);
    }

    static JsonObject newest() throws Exception {
        return table("courses").get(table("courses").size() - 1);
    }

    /** The step-one screen of a new course, opened by 手机添加 on the add-course page. */
    static CourseStepOneActivity addCourse() {
        CourseActivity list = courses(MANAGER, MANAGER_PWD);
        click(list, R.id.bt_add_course);
        Activity container = next(list);
        click(container, R.id.tv_right);
        return (CourseStepOneActivity) next(container);
    }

    static void typeTier(RecyclerView tiers, String tier, String price) {
        ((android.widget.TextView) row(tiers, tier).findViewById(R.id.edit_money)).setText(price);
    }

    /** A picture in the phone's album. */
    static File photo(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name + System.nanoTime() + ".jpg");
        Files.write(f.toPath(), (name + System.nanoTime()).getBytes("UTF-8"));
        return f;
    }

    @Test
    public void addsACourseInThreeSteps() throws Exception {
        CourseStepOneActivity one = addCourse();
        type(one, R.id.et_main_title, "少儿围棋");
        type(one, R.id.et_sub_title, "黑白之间");
        click(one, R.id.ll_addcourse_project);
        Activity project = next(one);
        row(list(project.getWindow().getDecorView()), "才艺培训").performClick();
        Activity types = next(project);
        final RecyclerView subTypes = (RecyclerView) types.findViewById(R.id.main_right_rv);
        waitUntil(() -> subTypes.getAdapter().getItemCount() == 3);
        tap(subTypes, 0);
        assertEquals("才艺培训 钢琴", text(one, R.id.tv_courseproject_choose));
        click(one, R.id.ll_addcourse_type);
        answer("小组课");
        assertFalse(one.findViewById(R.id.bt_next).isEnabled());
        click(one, R.id.ll_course_scale_price);
        Activity price = next(one);
        type(price, R.id.tv_course_classtime, "1000");
        type(price, R.id.tv_from_begintime, "2");
        type(price, R.id.tv_to_endtime, "3");
        RecyclerView tiers = list(price.getWindow().getDecorView());
        typeTier(tiers, "2人团费用", "900");
        typeTier(tiers, "3人团费用", "800");
        click(price, R.id.bt_sure);
        returnResult(one, price);
        assertEquals("2-3人", text(one, R.id.tv_pin_saler_choose));
        click(one, R.id.bt_next);

        CourseStepTwoActivity two = (CourseStepTwoActivity) awaitNext(one);
        JsonObject k = newest();
        assertEquals("少儿围棋 111 4 [{\"purchaseNum\":2,\"amount\":\"900\"},{\"purchaseNum\":3,\"amount\":\"800\"}]",
                k.get("courseName").getAsString() + " " + k.get("courseSubTypeId").getAsString() + " "
                        + k.get("state") + " " + k.get("coursePurchaseList"));
        type(two, R.id.tv_registration_quota, "20");
        type(two, R.id.tv_classnum, "6");
        type(two, R.id.tv_from_age_num, "5");
        type(two, R.id.tv_to_age_num, "12");
        type(two, R.id.tv_course_classtime, "10");
        click(two, R.id.tv_from_begintime);
        pick(YEAR, 2, 10);
        click(two, R.id.tv_to_endtime);
        pick(YEAR, 5, 10);
        click(two, R.id.ll_addclass_time);
        Activity time = next(two);
        clickText(time.getWindow().getDecorView(), "周六");
        click(time, R.id.tv_from_begin_class);
        pick(9, 0);
        click(time, R.id.tv_to_classend);
        pick(10, 30);
        click(time, R.id.bt_commit);
        returnResult(two, time);
        click(two, R.id.ll_limit_type);
        answer("开课前");
        click(two, R.id.ll_refund_type);
        answer("课程随时退");
        click(two, R.id.ll_choose_saler);
        Activity saler = next(two);
        final RecyclerView salers = list(saler.getWindow().getDecorView());
        waitUntil(() -> salers.getAdapter().getItemCount() > 0);
        row(salers, "李推广").performClick();
        returnResult(two, saler);
        assertTrue(two.findViewById(R.id.bt_next).isEnabled());
        click(two, R.id.bt_next);

        CourseStepThreeActivity three = (CourseStepThreeActivity) awaitNext(two);
        k = newest();
        assertEquals("20 " + YEAR + "-03-10 00:00:00 " + YEAR + "-03-10 00:00:00 102 [{\"week\":6,\"beginTime\":\"09:00:00\",\"endTime\":\"10:30:00\"}]",
                k.get("quota").getAsString() + " " + k.get("teachingBeginTime").getAsString() + " " + k.get("endTime").getAsString()
                        + " " + k.get("tgSalespersonId").getAsString() + " " + k.get("courseTeachingList"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        byte[] face = pickMainImage(three);
        pickPhoto(three, view(three, R.id.rr_coursedetailimg));
        waitUntil(() -> view(three, R.id.recyclerview).getVisibility() == View.VISIBLE);
        assertFalse(three.findViewById(R.id.tv_publish_action).isClickable());
        click(three, R.id.ll_courseinfo);
        Activity style = next(three);
        final AREditor editor = (AREditor) style.findViewById(R.id.areditor);
        editor.getARE().setText("循序渐进学围棋");
        pickPhoto(style, find(style.getWindow().getDecorView(), "图片"));
        waitUntil(() -> editor.getHtml().contains("<img"));
        click(style, R.id.tv_right);
        returnResult(three, style);
        Map<String, byte[]> stored = field(backend, "objects");
        assertEquals(3, stored.size());
        assertTrue(stored.values().stream().anyMatch(b -> Arrays.equals(face, b)));
        assertTrue(three.findViewById(R.id.tv_publish_action).isClickable());
        click(three, R.id.tv_publish_action);
        waitForToast("上架成功");
        assertTrue(awaitNext(three) instanceof MCourseDetailActivity);
        assertTrue(three.isFinishing());
        k = newest();
        assertEquals(0, k.get("state").getAsInt());
        assertTrue(k.get("courseIntro").getAsString().matches("(?s).*循序渐进学围棋.*<img src=\"http://img.cdn.example/101\\d+.jpg\">.*"));
        assertTrue(k.get("courseMainImages").getAsString().endsWith(".jpg"));
        assertEquals(1, k.get("courseImagesArry").getAsJsonArray().size());
    }

    @Test
    public void stepChecksShowTheirToasts() {
        CourseStepOneActivity one = start(CourseStepOneActivity.class, intent(CourseStepOneActivity.class));
        click(one, R.id.ll_addcourse_type);
        RecyclerView kinds = list(dialog());
        assertEquals(View.VISIBLE, kinds.getChildAt(0).findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, kinds.getChildAt(3).findViewById(R.id.view).getVisibility());
        answer("特价课");
        click(one, R.id.ll_addcourse_project);
        Activity project = next(one);
        row(list(project.getWindow().getDecorView()), "周末活动").performClick();
        assertEquals("周末活动 小组课", text(one, R.id.tv_courseproject_choose) + " " + text(one, R.id.tv_coursetype_choose));
        click(one, R.id.ll_addcourse_type);
        assertEquals("周末活动只有团体课", ShadowToast.getTextOfLatestToast());

        CourseBaseInfo special = new CourseBaseInfo();
        special.type = 3;
        Activity price = start(CourseScalePriceActivity.class, intent(CourseScalePriceActivity.class)
                .putExtra(CourseScalePriceActivity.SCALE_EXTR, special));
        type(price, R.id.tv_course_classtime, "100");
        assertEquals("特价课程的价格必须在1~99元之间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(price, R.id.tv_course_classtime));
        type(price, R.id.tv_course_classtime, "99");
        type(price, R.id.tv_to_endtime, "4");
        type(price, R.id.tv_from_begintime, "1");
        assertEquals("请输入最少拼课人数大于1", ShadowToast.getTextOfLatestToast());
        type(price, R.id.tv_from_begintime, "5");
        assertEquals("最少拼课人数要小于最大拼课人数", ShadowToast.getTextOfLatestToast());
        type(price, R.id.tv_from_begintime, "3");
        RecyclerView tiers = list(price.getWindow().getDecorView());
        typeTier(tiers, "3人团费用", "80");
        typeTier(tiers, "4人团费用", "90");
        assertEquals("4人团价格要小于3人团价格", ShadowToast.getTextOfLatestToast());
        typeTier(tiers, "4人团费用", "70");
        typeTier(tiers, "3人团费用", "120");
        assertEquals("团体费用要比单独购买费用小", ShadowToast.getTextOfLatestToast());
        assertFalse(view(price, R.id.bt_sure).isEnabled());

        CourseStepTwoActivity two = start(CourseStepTwoActivity.class, intent(CourseStepTwoActivity.class));
        type(two, R.id.tv_to_age_num, "19");
        assertEquals("最大年龄是18岁哦", ShadowToast.getTextOfLatestToast());
        click(two, R.id.tv_from_begintime);
        pick(YEAR, 5, 10);
        click(two, R.id.tv_to_endtime);
        pick(YEAR, 2, 10);
        assertEquals("上课周期结束日期不能比开始时间小", ShadowToast.getTextOfLatestToast());
        Activity time = start(ClasstimeAddActivity.class, intent(ClasstimeAddActivity.class));
        click(time, R.id.tv_from_begin_class);
        pick(10, 0);
        click(time, R.id.tv_to_classend);
        pick(9, 0);
        assertEquals("上课结束时间不能比开始时间小", ShadowToast.getTextOfLatestToast());

        CourseBaseInfo six = new CourseBaseInfo();
        six.images = "[\"a.jpg\",\"b.jpg\",\"c.jpg\",\"d.jpg\",\"e.jpg\",\"f.jpg\"]";
        Activity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class).putExtra("courserequestinfo", six));
        ((com.chad.library.adapter.base.BaseQuickAdapter) list(three.getWindow().getDecorView()).getAdapter()).getFooterLayout().performClick();
        assertEquals("课程详情图片最多6张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewsACourseFromStepThreeAndPutsItOnSale() throws Exception {
        course("307").add("courseImagesArry", JsonParser.parseString("[\"http://img.example/duola/guitar.jpg\"]"));
        CourseStepThreeActivity three = (CourseStepThreeActivity) editFromList("吉他入门");
        assertTrue(view(three, R.id.tv_preview_action).isEnabled());
        click(three, R.id.tv_preview_action);
        MCourseDetailActivity preview = (MCourseDetailActivity) awaitNext(three);
        waitFor(preview, R.id.tv_coursename, "吉他入门");
        assertEquals(3, course("307").get("state").getAsInt());
        assertEquals("上架", text(preview, R.id.tv_publish));
        click(preview, R.id.tv_publish);
        answer("确定");
        waitForToast("上架成功");
        assertEquals(0, course("307").get("state").getAsInt());
        assertTrue(preview.isFinishing() && three.isFinishing());
    }

    @Test
    public void previewWithoutChangesOpensTheSavedCourse() {
        signIn(MANAGER, MANAGER_PWD);
        CourseBaseInfo saved = new CourseBaseInfo();
        saved.tgCourseId = "307";
        saved.mainImage = "http://img.example/duola/guitar.jpg";
        saved.images = "[\"http://img.example/duola/guitar.jpg\"]";
        saved.courseIntro = "<p>一对一吉他课。</p>";
        saved.isEdit = true;
        saved.saveOrPullOn = "1";
        Activity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class).putExtra("courserequestinfo", saved));
        assertTrue(view(three, R.id.tv_preview_action).isEnabled());
        click(three, R.id.tv_preview_action);
        Activity preview = next(three);
        waitFor(preview, R.id.tv_coursename, "吉他入门");
        assertEquals("上架", text(preview, R.id.tv_publish));
    }

    @Test
    public void savesADraftOnLeavingAStepWithChanges() throws Exception {
        CourseStepOneActivity one = addCourse();
        type(one, R.id.et_main_title, "书法入门");
        type(one, R.id.et_sub_title, "一笔一画");
        click(one, R.id.ll_addcourse_project);
        row(list(next(one).getWindow().getDecorView()), "周末活动").performClick();
        one.onBackPressed();
        answer("确定");
        waitUntil(() -> one.isFinishing());
        JsonObject draft = newest();
        assertEquals("书法入门 2 4 1", draft.get("courseName").getAsString() + " " + draft.get("courseClassifyId").getAsString()
                + " " + draft.get("state") + " " + draft.get("step"));

        CourseActivity list = start(CourseActivity.class, intent(CourseActivity.class));
        tapAction(tab(list, 3), "少儿国画", "编辑");
        Activity edit = awaitNext(list);
        click(edit, R.id.bt_next);
        Activity two = next(edit);
        type(two, R.id.tv_registration_quota, "12");
        click(two, R.id.iv_toolbar_left);
        assertTrue(awaitNext(two) instanceof CourseStepOneActivity);
        assertEquals("12 2", course("306").get("quota").getAsString() + " " + course("306").get("step"));
    }

    @Test
    public void editsACourseFromTheStepItStoppedAt() {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        RecyclerView off = tab(a, 3);
        tapAction(off, "少儿国画", "编辑");
        Activity one = awaitNext(a);
        assertTrue(one instanceof CourseStepOneActivity);
        assertEquals("少儿国画|水墨入门|才艺培训 美术-国画|小组课|2-2人", text(one, R.id.et_main_title) + "|" + text(one, R.id.et_sub_title)
                + "|" + text(one, R.id.tv_courseproject_choose) + "|" + text(one, R.id.tv_coursetype_choose) + "|" + text(one, R.id.tv_pin_saler_choose));
        assertTrue(view(one, R.id.bt_next).isEnabled());
        tapAction(off, "吉他入门", "编辑");
        Activity three = awaitNext(a);
        assertTrue(three instanceof CourseStepThreeActivity);
        assertEquals(View.GONE, view(three, R.id.imgs_add).getVisibility());
    }

    @Test
    public void priceScreenKeepsSavedTiersAndAsksBeforeDroppingEdits() throws Exception {
        course("306").add("courseTeachingList", JsonParser.parseString("[{\"week\":1,\"beginTime\":\"09:00:00\",\"endTime\":\"10:00:00\"}]"));
        Activity one = editFromList("少儿国画");
        click(one, R.id.ll_course_scale_price);
        Activity price = next(one);
        RecyclerView tiers = list(price.getWindow().getDecorView());
        assertEquals("1180", text(row(tiers, "2人团费用"), R.id.edit_money));
        assertTrue(view(price, R.id.bt_sure).isEnabled());
        click(price, R.id.iv_toolbar_left);
        answer("取消");
        assertFalse(price.isFinishing());
        click(price, R.id.iv_toolbar_left);
        answer("确定");
        assertTrue(price.isFinishing());
    }

    @Test
    public void failedUploadsCloseTheLoadingDialog() throws Exception {
        signIn(MANAGER, MANAGER_PWD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String oss = System.getProperty("duola.oss_endpoint");
        System.setProperty("duola.oss_endpoint", "http://127.0.0.1:1");
        try {
            Activity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class));
            pickPhoto(three, view(three, R.id.rr_coursedetailimg));
            assertUploadFailureClosesDialog();
            Activity style = start(com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStyleActivity.class,
                    intent(com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStyleActivity.class).putExtra("extr_page_type", 5));
            pickPhoto(style, find(style.getWindow().getDecorView(), "图片"));
            assertUploadFailureClosesDialog();
        } finally {
            if (oss == null) System.clearProperty("duola.oss_endpoint");
            else System.setProperty("duola.oss_endpoint", oss);
        }
    }

    private static void assertUploadFailureClosesDialog() {
        assertTrue(find(dialog(), "提交中……") != null);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Main image: from the phone's album, cropped, then uploaded; returns the bytes sent. */
    static byte[] pickMainImage(CourseStepThreeActivity three) throws Exception {
        click(three, R.id.iv_course_face);
        clickText(dialog(), "从手机相册选择");
        Intent album = shadowOf(three).getNextStartedActivityForResult().intent;
        shadowOf(three).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("album"))));
        Intent crop = shadowOf(three).getNextStartedActivityForResult().intent;
        BGAPhotoHelper helper = field(three, "mPhotoHelper");
        byte[] bytes = Files.readAllBytes(photo("crop").toPath());
        Files.write(new File(helper.getCropFilePath()).toPath(), bytes);
        shadowOf(three).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitUntil(() -> three.findViewById(R.id.imgs_add).getVisibility() == View.GONE);
        return bytes;
    }

    /** Taps the button, then picks one new photo in the picker it opens. */
    static void pickPhoto(Activity a, View button) throws Exception {
        button.performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo("pick").getPath()))));
    }

    static View view(Activity a, int id) {
        return a.findViewById(id);
    }
}
