/*
 * Drives course creation and editing through the UI and checks both the screens and the rows the
 * backend stores. This covers a three-step wizard and its project, type, price, class-time,
 * salesperson, style and photo screens. Most tests log in as the manager, then open a step from
 * the course list or start one directly with a CourseBaseInfo extra. They type, tap, answer
 * dialogs and hand results back to the opening screen, then read the stored course through
 * newest() or course(id). Photos are written as files under external storage and given to the app
 * as picker or crop results. One test points the upload endpoint at a local HTTP server that
 * refuses every upload after the first.
 */
package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinalwb.are.AREditor;
import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.MCourseDetailActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.ChooseCourseTypeActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseScalePriceActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseStepOneActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStepThreeActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStyleActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.ClasstimeAddActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.CourseStepTwoActivity;
import com.fenlavan.duolamerchant.ui.dialog.CourseChooseUnitDialog;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseEditTest extends CourseTestCase {
    /**
     * Read from the calendar once when the class loads, so the dates picked and the dates expected
     * in stored rows use the same year.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /**
     * Opens the 编辑 action of a course in the list's fourth tab (index 3) and returns whichever
     * step screen the app starts for it.
     */
    static Activity editFromList(String course) {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        tapAction(tab(a, 3), course, "编辑");
        return next(a);
    }

    /**
     * Tests treat the last row of the courses table as the course just created or saved.
     */
    static JsonObject newest() throws Exception {
        return last(table("courses"));
    }

    /** Step one of a new course, opened by 手机添加 on the add-course page. */
    static CourseStepOneActivity addCourse(String title, String subtitle) {
        // Goes from the list to the add-course container, then to step one through the container's
        // right toolbar button. It fills both titles and taps the project row, which leaves the
        // project picker started for chooseProject.
        CourseActivity list = courses(MANAGER, MANAGER_PWD);
        click(list, R.id.bt_add_course);
        Activity container = next(list);
        click(container, R.id.tv_right);
        CourseStepOneActivity one = (CourseStepOneActivity) next(container);
        fill(one, R.id.et_main_title, title, R.id.et_sub_title, subtitle);
        click(one, R.id.ll_addcourse_project);
        return one;
    }

    /**
     * Expects the project picker to be already started by a tap on ll_addcourse_project; next()
     * sets it up, and the row showing the project name is tapped.
     */
    static void chooseProject(Activity one, String project) {
        row(list(root(next(one))), project).performClick();
    }

    /**
     * Finds the tier row by its label and types into that row's own money field, so each tier gets
     * its own amount.
     */
    static void typeTier(Activity price, String tier, String amount) {
        ((TextView) row(list(root(price)), tier).findViewById(R.id.edit_money)).setText(amount);
    }

    /** Sets step one's price: 1000 alone, 900 each in a group of two, 800 in a group of three. */
    static void setGroupPrice(Activity one) {
        click(one, R.id.ll_course_scale_price);
        Activity price = next(one);
        // The single price goes in tv_course_classtime and the group range 2 to 3 in the begin and
        // end fields. That range creates the 2人 and 3人 rows that typeTier then fills.
        fill(price, R.id.tv_course_classtime, "1000", R.id.tv_from_begintime, "2", R.id.tv_to_endtime, "3");
        typeTier(price, "2人团费用", "900");
        typeTier(price, "3人团费用", "800");
        click(price, R.id.bt_sure);
        // Robolectric does not deliver activity results by itself, so the price screen's result
        // reaches step one through returnResult.
        returnResult(one, price);
    }

    static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    /** A picture in the phone's album. */
    static File photo(String name) throws Exception {
        // The nanoTime suffix gives each call a new name and new content, so two photos in one
        // test never share a file and their bytes can be told apart.
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name + System.nanoTime() + ".jpg");
        // Creates DCIM on first use; the result is ignored because the folder may already exist.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), (name + System.nanoTime()).getBytes("UTF-8"));
        return f;
    }

    /** Taps the button, then picks one new photo in the picker it opens. */
    static void pickPhoto(Activity a, View button) throws Exception {
        pickPhotos(a, button, photo("pick").getPath());
    }

    /** Taps the button, then picks these paths in the picker it opens. */
    static void pickPhotos(Activity a, View button, String... paths) {
        // The tap must start the picker for a result. receiveResult hands the chosen paths back
        // under EXTRA_SELECTED_PHOTOS, as the picker's own result would.
        button.performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(paths))));
    }

    /** Main image: from the phone's album, cropped, then uploaded; returns the bytes sent. */
    static byte[] pickMainImage(CourseStepThreeActivity three) throws Exception {
        // FileProvider keeps the folders of the test that used it first; this test's album lives elsewhere.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The face view opens a choice dialog. Choosing the album starts one request, and its
        // result starts the crop request.
        click(three, R.id.iv_course_face);
        clickText(latestDialog(), "从手机相册选择");
        Intent album = shadowOf(three).getNextStartedActivityForResult().intent;
        // The album answers with a file URI to a fresh photo.
        shadowOf(three).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("album"))));
        Intent crop = shadowOf(three).getNextStartedActivityForResult().intent;
        // The crop is simulated by writing new bytes to the path that the screen's BGAPhotoHelper
        // (read reflectively) reports. These are the bytes that addsACourseInThreeSteps later
        // finds among the uploaded objects.
        byte[] bytes = Files.readAllBytes(photo("crop").toPath());
        Files.write(new File(CourseTestCase.<BGAPhotoHelper>field(three, "mPhotoHelper").getCropFilePath()).toPath(), bytes);
        // An empty OK intent is used because the cropped picture already sits at the helper's crop
        // path.
        shadowOf(three).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return bytes;
    }

    @Test
    public void addsACourseInThreeSteps() throws Exception {
        CourseStepOneActivity one = addCourse("少儿围棋", "黑白之间");
        chooseProject(one, "才艺培训");
        // The sub-type list fills from a server answer, so the test waits for its three items
        // before tapping the first, which step one then shows as 钢琴.
        RecyclerView subTypes = (RecyclerView) next(one).findViewById(R.id.main_right_rv);
        waitUntil(() -> subTypes.getAdapter().getItemCount() == 3);
        tap(subTypes, 0);
        assertEquals("才艺培训 钢琴", text(one, R.id.tv_courseproject_choose));
        click(one, R.id.ll_addcourse_type);
        answer("小组课");
        // Next stays disabled while no price is set, even with titles, project and type chosen.
        assertFalse(enabled(one, R.id.bt_next));
        setGroupPrice(one);
        assertEquals("2-3人", text(one, R.id.tv_pin_saler_choose));
        click(one, R.id.bt_next);

        CourseStepTwoActivity two = (CourseStepTwoActivity) next(one);
        // Pressing next already saves a draft. The newest row holds the title, sub-type 111, state
        // 4 and the two group tiers, without the single 1000 price.
        assertEquals("少儿围棋 111 4 [{\"purchaseNum\":2,\"amount\":\"900\"},{\"purchaseNum\":3,\"amount\":\"800\"}]",
                values(newest(), "courseName", "courseSubTypeId", "state", "coursePurchaseList"));
        fill(two, R.id.tv_registration_quota, "20", R.id.tv_classnum, "6", R.id.tv_from_age_num, "5",
                R.id.tv_to_age_num, "12", R.id.tv_course_classtime, "10");
        click(two, R.id.ll_addclass_time);
        Activity time = next(two);
        clickText(root(time), "周六");
        click(time, R.id.tv_from_begin_class);
        // The 09:00 and 10:30 picked here come back in the stored row as week 6 (周六) with
        // beginTime 09:00:00 and endTime 10:30:00.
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
        // The salesperson rows load from the server, so they are awaited before tapping 李推广, who
        // is stored as tgSalespersonId 102.
        waitUntil(() -> list(root(saler)).getAdapter().getItemCount() > 0);
        row(list(root(saler)), "李推广").performClick();
        returnResult(two, saler);
        click(two, R.id.tv_from_begintime);
        // Months given to pick count from zero as in Calendar, so 2 is March and the row below
        // shows YEAR-03-10.
        pick(YEAR, 2, 10);
        click(two, R.id.tv_to_endtime);
        pick(YEAR, 5, 10);
        assertTrue(enabled(two, R.id.bt_next));
        // A maximum age of 19 turns next off and putting 12 back allows it again, so the check
        // runs on each edit and not only on submit.
        fill(two, R.id.tv_to_age_num, "19", R.id.tv_classnum, "6");
        assertFalse(enabled(two, R.id.bt_next));
        type(two, R.id.tv_to_age_num, "12");
        click(two, R.id.bt_next);

        CourseStepThreeActivity three = (CourseStepThreeActivity) next(two);
        assertEquals("20 " + YEAR + "-03-10 00:00:00 " + YEAR + "-03-10 00:00:00 102 [{\"week\":6,\"beginTime\":\"09:00:00\",\"endTime\":\"10:30:00\"}]",
                values(newest(), "quota", "teachingBeginTime", "endTime", "tgSalespersonId", "courseTeachingList"));
        // Camera and storage permissions are granted before any picture is chosen, so the screen's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        byte[] face = pickMainImage(three);
        // imgs_add hides once the main image is set, and the detail list becomes visible once a
        // detail picture has been added.
        waitUntil(() -> three.findViewById(R.id.imgs_add).getVisibility() == View.GONE);
        pickPhoto(three, three.findViewById(R.id.rr_coursedetailimg));
        waitUntil(() -> three.findViewById(R.id.recyclerview).getVisibility() == View.VISIBLE);
        // Publishing stays unclickable while the intro is still empty, even with both kinds of
        // picture set.
        assertFalse(three.findViewById(R.id.tv_publish_action).isClickable());
        click(three, R.id.ll_courseinfo);
        Activity style = next(three);
        AREditor editor = (AREditor) style.findViewById(R.id.areditor);
        editor.getARE().setText("循序渐进学围棋");
        // The editor's 图片 button is found by its text; the picked photo is uploaded and appears as
        // an <img> in the editor's HTML.
        pickPhoto(style, find(root(style), "图片"));
        waitUntil(() -> editor.getHtml().contains("<img"));
        click(style, R.id.tv_right);
        returnResult(three, style);
        // The backend's objects map holds the uploaded files. The face, the detail picture and the
        // editor image make three, and one must equal the cropped bytes exactly.
        Map<String, byte[]> stored = field(backend, "objects");
        assertEquals(3, stored.size());
        assertTrue(stored.values().stream().anyMatch(b -> Arrays.equals(face, b)));
        assertTrue(three.findViewById(R.id.tv_publish_action).isClickable());
        click(three, R.id.tv_publish_action);
        waitForToast("上架成功");
        // Publishing opens the course detail screen and closes step three.
        assertTrue(next(three) instanceof MCourseDetailActivity);
        assertTrue(three.isFinishing());
        JsonObject k = newest();
        String intro = k.get("courseIntro").getAsString();
        // The stored intro keeps the typed text, plus an img tag whose src matches the CDN address
        // of the uploaded file.
        assertTrue(intro, Html.fromHtml(intro).toString().contains("循序渐进学围棋") && intro.matches("(?s).*<img src=\"http://img.cdn.example/101\\d+.jpg\">.*"));
        // After publishing, state is 0 and the main image and the single detail image are stored
        // as .jpg names; values() joins the fields with spaces.
        assertTrue(values(k, "state", "courseMainImages", "courseImagesArry").matches("0 \\S+\\.jpg \\[\"\\S+\\.jpg\"]"));
    }

    @Test
    public void stepChecksShowTheirToasts() {
        CourseStepOneActivity one = start(CourseStepOneActivity.class, intent(CourseStepOneActivity.class));
        new CourseChooseUnitDialog(one, R.style.transparentFrameWindowStyle).setDataType(1, 0);
        Activity types = start(ChooseCourseTypeActivity.class, intent(ChooseCourseTypeActivity.class).putExtra(ChooseCourseTypeActivity.EXTR_COURSETYPEID, "9"));
        // With course type id 9 the type screen ends in its load-failure row, and the wait needs
        // that text to appear.
        waitUntil(() -> find(root(types), "加载失败，点击重试") != null);
        click(one, R.id.ll_addcourse_type);
        RecyclerView kinds = list(latestDialog());
        // In the kinds dialog the first row's divider shows and the fourth row's is gone.
        assertEquals(View.VISIBLE + " " + View.GONE, kinds.getChildAt(0).findViewById(R.id.view).getVisibility() + " "
                + kinds.getChildAt(3).findViewById(R.id.view).getVisibility());
        answer("特价课");
        click(one, R.id.ll_addcourse_type);
        answer("0元试听课");
        click(one, R.id.ll_addcourse_project);
        chooseProject(one, "周末活动");
        // Choosing the project 周末活动 after 0元试听课 switches the type to 小组课 and shows the price row.
        assertEquals("周末活动 小组课", text(one, R.id.tv_courseproject_choose) + " " + text(one, R.id.tv_coursetype_choose));
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_course_scale_price).getVisibility());
        click(one, R.id.ll_addcourse_type);
        // With 周末活动 chosen, tapping the type row shows a toast saying the project has group
        // classes only.
        assertEquals("周末活动只有团体课", toast());

        CourseBaseInfo special = new CourseBaseInfo();
        // Type 3 puts the price screen in special-price mode: 100 is refused, the toast names the
        // 1 to 99 range, and the field is emptied.
        special.type = 3;
        Activity price = start(CourseScalePriceActivity.class, intent(CourseScalePriceActivity.class).putExtra(CourseScalePriceActivity.SCALE_EXTR, special));
        type(price, R.id.tv_course_classtime, "100");
        assertEquals("特价课程的价格必须在1~99元之间 ", toast() + " " + text(price, R.id.tv_course_classtime));
        // Each edit is checked in turn. A minimum of 1 is refused, 5 against a maximum of 4 is
        // refused, and with 3 to 4 a 4人 price of 90 above the 3人 price of 80 is refused. A 3人
        // price of 120 above the single 99 is also refused, and confirm stays disabled.
        fill(price, R.id.tv_course_classtime, "99", R.id.tv_to_endtime, "4", R.id.tv_from_begintime, "1");
        assertEquals("请输入最少拼课人数大于1", toast());
        type(price, R.id.tv_from_begintime, "5");
        assertEquals("最少拼课人数要小于最大拼课人数", toast());
        type(price, R.id.tv_from_begintime, "3");
        typeTier(price, "3人团费用", "80");
        typeTier(price, "4人团费用", "90");
        assertEquals("4人团价格要小于3人团价格", toast());
        typeTier(price, "4人团费用", "70");
        typeTier(price, "3人团费用", "120");
        assertEquals("团体费用要比单独购买费用小", toast());
        assertFalse(enabled(price, R.id.bt_sure));

        CourseStepTwoActivity two = start(CourseStepTwoActivity.class, intent(CourseStepTwoActivity.class));
        // Ages above 18 are refused as soon as they are typed.
        type(two, R.id.tv_to_age_num, "19");
        assertEquals("最大年龄是18岁哦", toast());
        click(two, R.id.tv_from_begintime);
        // The end date (month 2) lies before the start date (month 5), so the end-before-start
        // toast shows.
        pick(YEAR, 5, 10);
        click(two, R.id.tv_to_endtime);
        pick(YEAR, 2, 10);
        assertEquals("上课周期结束日期不能比开始时间小", toast());
        Activity time = start(ClasstimeAddActivity.class, intent(ClasstimeAddActivity.class));
        click(time, R.id.tv_from_begin_class);
        // An end of 9:00 after a start of 10:00 is refused the same way.
        pick(10, 0);
        click(time, R.id.tv_to_classend);
        pick(9, 0);
        assertEquals("上课结束时间不能比开始时间小", toast());
        CourseTeachTime saturday = new CourseTeachTime();
        saturday.setWeeks(new ArrayList<>(Arrays.asList(6)));
        saturday.setBeginTime("09:00:00");
        saturday.setEndTime("10:30:00");
        // Editing a saved 09:00 to 10:30 slot: moving the start to 11:00, past the end, is refused
        // and the start stays 09:00.
        Activity edit = start(ClasstimeAddActivity.class, intent(ClasstimeAddActivity.class).putExtra(ClasstimeAddActivity.EXTR_COURSETIME, saturday));
        click(edit, R.id.tv_from_begin_class);
        pick(11, 0);
        assertEquals("上课开始时间不能比结束时间大 09:00", toast() + " " + text(edit, R.id.tv_from_begin_class));

        CourseBaseInfo six = new CourseBaseInfo();
        six.images = "[\"a.jpg\",\"b.jpg\",\"c.jpg\",\"d.jpg\",\"e.jpg\",\"f.jpg\"]";
        Activity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class).putExtra("courserequestinfo", six));
        ((BaseQuickAdapter) list(root(three)).getAdapter()).getFooterLayout().performClick();
        assertEquals("课程详情图片最多6张", toast());
    }

    @Test
    public void priceRowsKeepTheirOwnPricesAndABadRangeClosesTheButton() {
        Activity price = start(CourseScalePriceActivity.class, intent(CourseScalePriceActivity.class).putExtra(CourseScalePriceActivity.SCALE_EXTR, new CourseBaseInfo()));
        // The range 2 to 9 first creates tiers 2 through 9.
        fill(price, R.id.tv_course_classtime, "1000", R.id.tv_from_begintime, "2", R.id.tv_to_endtime, "9");
        list(root(price));
        // Raising the minimum to 3 leaves tiers 3 through 9.
        type(price, R.id.tv_from_begintime, "3");
        StringBuilder tiers = new StringBuilder();
        // Tier n gets 1000 − 10n, so 3人 is 970 and 9人 is 910: every tier is below the single 1000
        // and falls as n grows. insert(0) builds the expected JSON in order 3 to 9 while typing
        // runs from 9 down.
        for (int n = 9; n >= 3; n--) {
            typeTier(price, n + "人团费用", "" + (1000 - n * 10));
            tiers.insert(0, ",{\"purchaseNum\":" + n + ",\"amount\":\"" + (1000 - n * 10) + "\"}");
        }
        assertTrue(enabled(price, R.id.bt_sure));
        // A maximum of 2 below the minimum of 3 disables confirm.
        type(price, R.id.tv_to_endtime, "2");
        assertFalse(enabled(price, R.id.bt_sure));
        type(price, R.id.tv_to_endtime, "9");
        // After the range returns to 9 the tiers are typed again. The result must then list each
        // row's own amount, not one value repeated.
        for (int n = 9; n >= 3; n--) typeTier(price, n + "人团费用", "" + (1000 - n * 10));
        click(price, R.id.bt_sure);
        // The result intent carries the CourseBaseInfo under resultbean, and its purchase string
        // must equal the tiers built above, from 3 at 970 up to 9 at 910.
        assertEquals("[" + tiers.substring(1) + "]", ((CourseBaseInfo) shadowOf(price).getResultIntent().getSerializableExtra("resultbean")).purchase);
    }

    @Test
    public void previewsACourseFromStepThreeAndPutsItOnSale() throws Exception {
        // Course 307 gets a detail picture before the list opens; its step three then has preview
        // enabled.
        course("307").add("courseImagesArry", JsonParser.parseString("[\"http://img.example/duola/guitar.jpg\"]"));
        Activity three = editFromList("吉他入门");
        assertTrue(enabled(three, R.id.tv_preview_action));
        click(three, R.id.tv_preview_action);
        Activity preview = next(three);
        waitForText(preview, R.id.tv_coursename, "吉他入门");
        // Before publishing, the stored state is 3 and the preview offers 上架. Confirming sets
        // state 0 and closes both the preview and step three.
        assertEquals("3 上架", course("307").get("state") + " " + text(preview, R.id.tv_publish));
        click(preview, R.id.tv_publish);
        answer("确定");
        waitForToast("上架成功");
        assertEquals(0, course("307").get("state").getAsInt());
        assertTrue(preview.isFinishing() && three.isFinishing());
    }

    @Test
    public void previewWithoutChangesOpensTheSavedCourse() {
        signIn(MANAGER, MANAGER_PWD);
        // The extra describes saved course 307 in edit mode but carries no name. The preview still
        // shows 吉他入门, which therefore comes from the server's copy.
        CourseBaseInfo saved = new CourseBaseInfo();
        saved.tgCourseId = "307";
        saved.mainImage = "http://img.example/duola/guitar.jpg";
        saved.images = "[\"" + saved.mainImage + "\"]";
        saved.courseIntro = "<p>一对一吉他课。</p>";
        saved.isEdit = true;
        saved.saveOrPullOn = "1";
        Activity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class).putExtra("courserequestinfo", saved));
        assertTrue(enabled(three, R.id.tv_preview_action));
        click(three, R.id.tv_preview_action);
        Activity preview = next(three);
        waitForText(preview, R.id.tv_coursename, "吉他入门");
        assertEquals("上架", text(preview, R.id.tv_publish));
    }

    @Test
    public void savesADraftOnLeavingAStepWithChanges() throws Exception {
        CourseStepOneActivity one = addCourse("书法入门", "一笔一画");
        chooseProject(one, "周末活动");
        // Backing out of step one with changes asks first. Confirming saves a draft at step 1 with
        // classify id 2 and state 4, and closes the screen.
        one.onBackPressed();
        answer("确定");
        waitUntil(() -> one.isFinishing());
        assertEquals("书法入门 2 4 1", values(newest(), "courseName", "courseClassifyId", "state", "step"));

        CourseActivity list = start(CourseActivity.class, intent(CourseActivity.class));
        tapAction(tab(list, 3), "少儿国画", "编辑");
        Activity edit = next(list);
        // From the edit of 少儿国画, step two is reached; typing a quota and tapping the toolbar back
        // stores quota 12 with step 2 and returns to step one.
        click(edit, R.id.bt_next);
        Activity two = next(edit);
        type(two, R.id.tv_registration_quota, "12");
        click(two, R.id.iv_toolbar_left);
        assertTrue(next(two) instanceof CourseStepOneActivity);
        assertEquals("12 2", values(course("306"), "quota", "step"));

        // A 周末活动 course that is priced, moved to step two and backed out returns to a step one
        // that keeps the project and an enabled next button.
        CourseStepOneActivity weekend = addCourse("陶艺体验", "周末动手");
        chooseProject(weekend, "周末活动");
        setGroupPrice(weekend);
        click(weekend, R.id.bt_next);
        Activity weekendTwo = next(weekend);
        click(weekendTwo, R.id.iv_toolbar_left);
        Activity back = next(weekendTwo);
        assertEquals("周末活动", text(back, R.id.tv_courseproject_choose));
        assertTrue(enabled(back, R.id.bt_next));
    }

    @Test
    public void leavingWithChangesSavesADraftInAnyMode() throws Exception {
        signIn(MANAGER, MANAGER_PWD);
        // Step one is started with courseinfo_mode 1. Leaving it with changes still saves a draft
        // at step 1, and closes without starting any other screen.
        CourseStepOneActivity one = start(CourseStepOneActivity.class, intent(CourseStepOneActivity.class).putExtra("courseinfo_mode", 1));
        fill(one, R.id.et_main_title, "木工入门", R.id.et_sub_title, "刨锯凿");
        click(one, R.id.ll_addcourse_project);
        chooseProject(one, "周末活动");
        one.onBackPressed();
        answer("确定");
        waitUntil(() -> one.isFinishing());
        assertEquals("木工入门 1", values(newest(), "courseName", "step"));
        assertNull(shadowOf(one).getNextStartedActivity());

        CourseBaseInfo saved = new CourseBaseInfo();
        saved.tgCourseId = "306";
        // Step two in mode 1 for course 306 also stores quota 12 and step 2 when left through the
        // toolbar.
        Activity two = start(CourseStepTwoActivity.class, intent(CourseStepTwoActivity.class).putExtra("courseinfo_mode", 1).putExtra("courserequestinfo", saved));
        type(two, R.id.tv_registration_quota, "12");
        click(two, R.id.iv_toolbar_left);
        assertTrue(next(two) instanceof CourseStepOneActivity);
        assertEquals("12 2", values(course("306"), "quota", "step"));
    }

    @Test
    public void removingAClassTimeKeepsTheOtherRowsAndReachesTheDraft() throws Exception {
        signIn(MANAGER, MANAGER_PWD);
        CourseBaseInfo saved = new CourseBaseInfo();
        saved.tgCourseId = "306";
        // There are three slots: 周一 and 周三 share 09:00 to 10:00, and 周二 has 14:00 to 15:00.
        saved.courseTeachingList = AppContext.createGson().fromJson("[{\"week\":1,\"beginTime\":\"09:00:00\",\"endTime\":\"10:00:00\"},"
                + "{\"week\":3,\"beginTime\":\"09:00:00\",\"endTime\":\"10:00:00\"},{\"week\":2,\"beginTime\":\"14:00:00\",\"endTime\":\"15:00:00\"}]",
                new TypeToken<List<CourseTeachTime>>() { }.getType());
        Activity two = start(CourseStepTwoActivity.class, intent(CourseStepTwoActivity.class).putExtra("courserequestinfo", saved));
        RecyclerView times = (RecyclerView) two.findViewById(R.id.rv_classtime);
        // Editing the 14:00 row: tapping 周二 unselects it and tapping 周四 selects it. The rows then
        // read 周一、周三 and 周四, compared as a TreeSet so row order does not matter.
        click(row(times, "14:00-15:00"), R.id.ll_time_space);
        Activity edit = next(two);
        clickText(root(edit), "周二");
        clickText(root(edit), "周四");
        click(edit, R.id.bt_commit);
        returnResult(two, edit);
        assertEquals("[周一、周三, 周四]", new TreeSet<>(texts(laidOut(times), R.id.tv_week)).toString());
        // Removing the 14:00 row leaves the 09:00 row with its weeks unchanged.
        click(row(times, "14:00-15:00"), R.id.ll_remove);
        assertEquals("[周一、周三]", texts(laidOut(times), R.id.tv_week).toString());
        // Removing the last row and leaving through the toolbar stores an empty courseTeachingList
        // instead of the old slots.
        click(row(times, "09:00-10:00"), R.id.ll_remove);
        click(two, R.id.iv_toolbar_left);
        next(two);
        assertEquals("[]", course("306").get("courseTeachingList").toString());
    }

    @Test
    public void removingTheLastDetailPictureReachesTheDraft() throws Exception {
        signIn(MANAGER, MANAGER_PWD);
        CourseBaseInfo saved = new CourseBaseInfo();
        saved.tgCourseId = "307";
        saved.images = "[\"http://img.example/duola/guitar.jpg\"]";
        Activity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class).putExtra("courserequestinfo", saved));
        // Deleting the single detail picture and leaving stores an empty courseImagesArry for 307.
        click(list(root(three)).getChildAt(0), R.id.iv_delete);
        click(three, R.id.iv_toolbar_left);
        next(three);
        assertEquals("[]", course("307").get("courseImagesArry").toString());
    }

    @Test
    public void editsACourseFromTheStepItStoppedAt() {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        RecyclerView off = tab(a, 3);
        tapAction(off, "少儿国画", "编辑");
        Activity one = next(a);
        // 少儿国画 opens at step one with its saved titles, project, type and range 2-2人, and next is
        // already enabled.
        assertTrue(one instanceof CourseStepOneActivity && enabled(one, R.id.bt_next));
        assertEquals("少儿国画|水墨入门|才艺培训 美术-国画|小组课|2-2人", text(one, R.id.et_main_title) + "|" + text(one, R.id.et_sub_title)
                + "|" + text(one, R.id.tv_courseproject_choose) + "|" + text(one, R.id.tv_coursetype_choose) + "|" + text(one, R.id.tv_pin_saler_choose));
        tapAction(off, "吉他入门", "编辑");
        // 吉他入门 opens at step three with its main image already set, so imgs_add is gone.
        Activity three = next(a);
        assertTrue(three instanceof CourseStepThreeActivity);
        assertEquals(View.GONE, three.findViewById(R.id.imgs_add).getVisibility());
    }

    @Test
    public void priceScreenKeepsSavedTiersAndAsksBeforeDroppingEdits() throws Exception {
        course("306").add("courseTeachingList", JsonParser.parseString("[{\"week\":1,\"beginTime\":\"09:00:00\",\"endTime\":\"10:00:00\"}]"));
        Activity one = editFromList("少儿国画");
        click(one, R.id.ll_course_scale_price);
        Activity price = next(one);
        // The saved 2人 tier shows 1180 and confirm is enabled without any typing.
        assertEquals("1180", text(row(list(root(price)), "2人团费用"), R.id.edit_money));
        assertTrue(enabled(price, R.id.bt_sure));
        // The toolbar back asks first: 取消 keeps the screen open and 确定 closes it.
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
        AtomicInteger puts = new AtomicInteger();
        // Local HTTP server used as the upload endpoint: the first request gets 200 and each later
        // one gets 500, so only the first upload succeeds.
        HttpServer storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        storage.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(puts.incrementAndGet() == 1 ? 200 : 500, -1);
            ex.close();
        });
        storage.start();
        String oss = System.getProperty("duola.oss_endpoint");
        // The endpoint property is swapped to the local server's port. It is restored in finally,
        // or cleared if it was unset, so later tests see the old value.
        System.setProperty("duola.oss_endpoint", "http://127.0.0.1:" + storage.getAddress().getPort());
        try {
            CourseStepThreeActivity three = start(CourseStepThreeActivity.class, intent(CourseStepThreeActivity.class));
            // Of two detail photos, the first upload passes and the second fails. The loading
            // dialog must still close, 图片上传失败 shows, and one picture stays in the list.
            pickPhotos(three, three.findViewById(R.id.rr_coursedetailimg), photo("first").getPath(), photo("second").getPath());
            assertLoadingCloses("提交中……");
            assertEquals("图片上传失败 1", toast() + " " + ((BaseQuickAdapter) list(root(three)).getAdapter()).getData().size());
            // The main image's upload also gets 500, and its 加载中 dialog must close as well.
            pickMainImage(three);
            assertLoadingCloses("加载中");
            // An http URL instead of a file path goes through the footer, and its dialog must
            // close too.
            pickPhotos(three, ((BaseQuickAdapter) list(root(three)).getAdapter()).getFooterLayout(), "http://img.example/duola/a.jpg");
            assertLoadingCloses("提交中……");
            Activity style = start(CourseStyleActivity.class, intent(CourseStyleActivity.class).putExtra("extr_page_type", 5));
            // Toasts are cleared so that the failure check below sees only the editor's toast.
            ShadowToast.reset();
            pickPhoto(style, find(root(style), "图片"));
            assertLoadingCloses("提交中……");
            assertEquals("图片上传失败", toast());
            // An http URL picked in the editor ends up in its HTML.
            pickPhotos(style, find(root(style), "图片"), "http://img.example/duola/b.jpg");
            assertLoadingCloses("提交中……");
            assertTrue(((AREditor) style.findViewById(R.id.areditor)).getHtml().contains("http://img.example/duola/b.jpg"));
        } finally {
            storage.stop(0);
            if (oss == null) System.clearProperty("duola.oss_endpoint");
            else System.setProperty("duola.oss_endpoint", oss);
        }
    }

    /**
     * The latest dialog must show the text, then be dismissed within waitUntil's 15 seconds.
     */
    private static void assertLoadingCloses(String text) {
        assertNotNull(find(latestDialog(), text));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
