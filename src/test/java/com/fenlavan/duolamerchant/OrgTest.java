/*
 * Robolectric tests cover the organisation profile form: a new organisation is sent to it after
 * login and fills it in, and an existing one edits it from home. The helpers pick a photo through
 * a faked gallery result and an optional crop result, and read uploaded pictures back from the
 * object storage endpoint to compare bytes. They make one upload fail by pointing the
 * duola.oss_endpoint system property at an unreachable port. The tests change backend rows through
 * table() and check those rows after submitting.
 */
package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.org.OrgInfoUpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static com.fenlavan.duolamerchant.HomeTest.home;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrgTest extends AppTestCase {

    static void clickInDialog(String text) {
        // Runs pending main-looper work first, so a dialog posted by the previous click exists
        // before its text is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(latestDialog(), text));
    }

    /** The object storage copy of an uploaded picture, read back from its public address's key. */
    static byte[] stored(String url) throws Exception {
        // The key is whatever follows the last slash of the address.
        String key = url.replaceAll(".*/", "");
        // The endpoint property wins if it is set; otherwise the local backend's port is used, and
        // the object is read from under the duola path.
        try (InputStream in = new URL(System.getProperty("duola.oss_endpoint", "http://127.0.0.1:" + backend.port())
                + "/duola/" + key).openStream()) {
            // At most 1 << 20 = 1048576 bytes are kept; the loop stops when read returns -1 at the
            // end of the stream, or 0 once the buffer is full.
            byte[] b = new byte[1 << 20];
            int n = 0;
            for (int r; (r = in.read(b, n, b.length - n)) > 0; ) n += r;
            return Arrays.copyOf(b, n);
        }
    }

    /** Taps the picture, chooses a photo from the phone, and crops it when the screen asks to; returns the bytes sent. */
    static byte[] pickPhoto(Activity form, int picture, String name) throws Exception {
        // Empties the queue of screens started for a result, so the next one taken is the gallery
        // opened by this tap.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // drops the screens opened before
        }
        click(form, picture);
        clickInDialog(form.getString(R.string.takephoto_fromphone));
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // An 8 by 8 JPEG is written under DCIM on external storage, and its file address is handed
        // back as the gallery's choice.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name + ".jpg");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        byte[] sent = Files.readAllBytes(photo.toPath());
        // When the form starts a crop screen, the crop output replaces the original photo as the
        // bytes expected on the server.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        if (crop != null) {
            sent = (name + " cropped").getBytes("UTF-8");
            // The crop app writes to the file behind the output address (the "external" root).
            Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output address path starts with /external/, which is mapped back onto the
            // external storage directory to find the file to write.
            Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().replace("/external/", "")).toPath(), sent);
            shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        }
        return sent;
    }

    /** Picks a photo while the storage server can't be reached: the form says so and closes its progress dialog. */
    static void failedUpload(Activity form, int picture) throws Exception {
        // The previous value is saved so that finally can restore it, or clear it if it was unset.
        String oss = System.getProperty("duola.oss_endpoint");
        System.setProperty("duola.oss_endpoint", "http://127.0.0.1:1");
        try {
            pickPhoto(form, picture, "unsent");
            waitForToast("上传图片失败");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            if (oss == null) System.clearProperty("duola.oss_endpoint");
            else System.setProperty("duola.oss_endpoint", oss);
        }
    }

    @Test
    public void newOrgSetsUpProfileFromLoginAndUploadedPicturesReachTheServer() throws Exception {
        // Removing these fields and setting isPermit to 3 makes the first organisation look
        // unfinished, so login leads to the form.
        JsonObject org = table("orgs").get(0);
        for (String f : new String[]{"orgLogo", "permitUrl", "introduction", "corporateName", "dutyParagraph"}) {
            org.remove(f);
        }
        org.addProperty("isPermit", 3);
        final Activity form = next(login(MANAGER, MANAGER_PWD));
        assertTrue(form instanceof OrgInfoUpdateActivity);
        waitUntil(() -> "请设置机构信息".equals(text(form, R.id.tv_middle)));
        assertEquals("跳过", text(form, R.id.tv_right));
        // Typing the text fields alone does not enable submit; it turns on only after both
        // pictures have uploaded.
        assertFalse(form.findViewById(R.id.bt_commit).isEnabled());
        type(form, R.id.et_org_basicinfo, "少儿美术与音乐启蒙");
        type(form, R.id.tv_company_name, "杭州新苗教育科技有限公司");
        type(form, R.id.tv_company_tax_num, "91330100MA2B000009");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A failed upload comes first, so the successful picks below also show that the form
        // recovers from a failure.
        failedUpload(form, R.id.tv_clickupload);
        byte[] logo = pickPhoto(form, R.id.tv_clickupload, "logo");
        waitUntil(() -> "重新上传".equals(text(form, R.id.tv_clickupload)));
        byte[] licence = pickPhoto(form, R.id.iv_org_business_license, "licence");
        waitUntil(() -> form.findViewById(R.id.bt_commit).isEnabled());

        click(form, R.id.bt_commit);
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        assertTrue(next(form) instanceof MerChantMainActivity);
        // Submitting sets isPermit to 0 and stores the company name and both picture addresses on
        // the backend row.
        assertEquals(0, org.get("isPermit").getAsInt());
        assertEquals("杭州新苗教育科技有限公司", org.get("corporateName").getAsString());
        // Each stored object must equal the bytes that pickPhoto sent, whether cropped or not.
        assertArrayEquals(logo, stored(org.get("orgLogo").getAsString()));
        assertArrayEquals(licence, stored(org.get("permitUrl").getAsString()));
    }

    @Test
    public void editFromHomeKeepsCompanyLockedAsksBeforeLeavingAndSaves() throws Exception {
        final Activity main = home(MANAGER, MANAGER_PWD, R.id.tv_org_name, "示例艺术培训中心");
        click(main, R.id.ll_org);
        // Opening the form and leaving without changes closes it at once, with no confirm dialog.
        final Activity unchanged = next(main);
        waitUntil(() -> "编辑机构信息".equals(text(unchanged, R.id.tv_middle)));
        click(unchanged, R.id.iv_toolbar_left);
        assertTrue(unchanged.isFinishing());
        click(main, R.id.ll_org);
        final Activity form = next(main);
        waitUntil(() -> "编辑机构信息".equals(text(form, R.id.tv_middle)));
        // For an existing organisation, the submit button is hidden and neither the company name
        // nor the licence picture can be edited.
        assertEquals(View.GONE, form.findViewById(R.id.bt_commit).getVisibility());
        assertFalse(form.findViewById(R.id.tv_company_name).isFocusable());
        assertFalse(form.findViewById(R.id.iv_org_business_license).isClickable());

        type(form, R.id.et_org_basicinfo, "钢琴、美术、舞蹈小班授课，周末开放体验。");
        click(form, R.id.iv_toolbar_left);
        // After an edit, leaving asks first, and cancel keeps the form open.
        clickInDialog("取消");
        assertFalse(form.isFinishing());
        // The new name is set on the backend directly, so the home screen can show it only by
        // reloading after the save.
        table("orgs").get(0).addProperty("orgName", "示例艺术中心");
        click(form, R.id.ll_right);
        waitForToast("保存成功");
        assertTrue(form.isFinishing());
        // Saving closes the form without starting another screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("钢琴、美术、舞蹈小班授课，周末开放体验。", table("orgs").get(0).get("introduction").getAsString());
        waitUntil(() -> "示例艺术中心".equals(text(main, R.id.tv_org_name)));
    }
}
