/*
 * Tests identity verification reached from the accounts screen opened by FinanceTest.openAccounts.
 * One test submits a name, an ID number and two uploaded card photos, then fetches the stored
 * front photo and compares it byte for byte. The other edits the record to a rejected state and
 * checks that its reason is shown and that verifying again leads back to the form. pickPhoto walks
 * the photo picker and returns the bytes it supplied.
 */
package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlavan.duolamerchant.ui.finanicial.authen.AUthenIdentityActivity;
import com.fenlavan.duolamerchant.ui.finanicial.authen.AuthenIdentityResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.fenlavan.duolamerchant.FinanceTest.openAccounts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IdentityTest extends AppTestCase {

    @Test
    public void submitsNameNumberAndUploadedIdPhotosForReview() throws Exception {
        // With no identity record, tapping the bind link opens the form rather than the result
        // page.
        table("auths").clear();
        Activity accounts = openAccounts();
        click(accounts, R.id.tv_zhifubao_bind);
        Activity form = next(accounts);
        assertTrue(form instanceof AUthenIdentityActivity);
        type(form, R.id.xt_identy_name, "王晓明");
        type(form, R.id.xt_identy_num, "33010619880101123X");
        // Name and number alone leave the commit button unclickable; it becomes clickable only
        // after both photos are uploaded.
        assertFalse(form.findViewById(R.id.bt_commit).isClickable());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A failed upload leaves the front photo's delete icon hidden.
        OrgTest.failedUpload(form, R.id.iv_idcard_font);
        assertEquals(View.INVISIBLE, form.findViewById(R.id.iv_rubbish).getVisibility());
        byte[] front = pickPhoto(form, R.id.iv_idcard_font, R.id.iv_rubbish, "front");
        pickPhoto(form, R.id.iv_idcard_behind, R.id.iv_behind_rubbish, "back");
        assertTrue(form.findViewById(R.id.bt_commit).isClickable());
        click(form, R.id.bt_commit);
        waitForToast("提交成功");
        assertEquals("身份信息审核中", text(next(form), R.id.tv_check_state_result));
        JsonObject auth = last(table("auths"));
        assertEquals(0, auth.get("state").getAsInt());
        assertEquals("33010619880101123X", auth.get("idCardNum").getAsString());
        // Only the object key after the last slash of the stored URL is kept. It is fetched from
        // the endpoint in duola.oss_endpoint, or else from the local backend's /duola path.
        String key = auth.get("idCardFront").getAsString().replaceAll(".*/", "");
        try (InputStream in = new URL(System.getProperty("duola.oss_endpoint", "http://127.0.0.1:" + backend.port())
                + "/duola/" + key).openStream()) {
            // The buffer is one byte longer than expected, so any extra stored byte makes the
            // comparison fail.
            byte[] stored = new byte[front.length + 1];
            int n = in.read(stored);
            assertArrayEquals(front, Arrays.copyOf(stored, n));
        }
        // Once a record exists, the same link opens the result page in the pending state.
        click(accounts, R.id.tv_zhifubao_bind);
        assertEquals("身份信息审核中", text(next(accounts), R.id.tv_check_state_result));
    }

    @Test
    public void rejectedIdentityShowsReasonAndOffersToVerifyAgain() throws Exception {
        // Edits the first auths record in place: state 2 plus a reason makes the result page show
        // 审核不通过 and that reason.
        JsonObject auth = table("auths").get(0);
        auth.addProperty("state", 2);
        auth.addProperty("desc", "身份证照片不清晰");
        Activity accounts = openAccounts();
        click(accounts, R.id.tv_zhifubao_bind);
        Activity result = next(accounts);
        assertTrue(result instanceof AuthenIdentityResultActivity);
        assertEquals("审核不通过", text(result, R.id.tv_check_state_result));
        assertEquals("身份证照片不清晰", text(result, R.id.tv_recheck_reason));
        assertEquals(View.VISIBLE, result.findViewById(R.id.bt_again_check).getVisibility());
        click(result, R.id.bt_again_check);
        assertTrue(next(result) instanceof AUthenIdentityActivity);
        // Asking to verify again opens the form and finishes the result page.
        assertTrue(result.isFinishing());
    }

    /** Taps an ID card side, chooses a picture from the phone and waits until it is uploaded. */
    private static byte[] pickPhoto(final Activity form, int side, final int deleteIcon, String name) throws Exception {
        click(form, side);
        clickText(latestDialog(), form.getString(R.string.takephoto_fromphone));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile(name, ".jpg");
        // The file holds the name and a nanoTime instead of image data. The unique content keeps
        // one upload from matching another, and the later byte comparison shows the file is
        // uploaded unchanged.
        byte[] bytes = (name + System.nanoTime()).getBytes("UTF-8");
        Files.write(photo.toPath(), bytes);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The delete icon turning visible is taken as the sign that the upload finished.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.findViewById(deleteIcon).getVisibility() == View.VISIBLE;
            }
        });
        return bytes;
    }
}
