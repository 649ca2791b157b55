/*
 * Drives the built app from its launcher screen against a local BackendServer and prints, for each
 * screen it stops on, the class name, the visible texts in layout order and the latest toast. show
 * follows a chain of activities that finish themselves after starting the next one, and run
 * advances Robolectric's main looper on a wall-clock budget so that work other threads post to the
 * main thread gets run. The server lives for the whole run and is stopped in the finally block, so
 * its port is released even when a step throws.
 */
package device;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device stand-in: starts the backend stand-in, launches the manifest's launcher activity under
 * Robolectric and prints what the screen shows. With -Ddevice.mobile and -Ddevice.pwd it logs in on
 * the login screen with that password and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStandIn {

    @Test
    public void run() throws Exception {
        // Integer.getInteger reads the backend.port system property and falls back to 8089 when it
        // is unset or not a number.
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 8089));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = show(launch);
            String mobile = System.getProperty("device.mobile");
            // Logs in only when a mobile is given and the screen it landed on has rb_pwd; the null
            // check keeps any other first screen from throwing here.
            if (mobile != null && screen.findViewById(com.fenlavan.duolamerchant.R.id.rb_pwd) != null) {
                // Switches to password mode before typing, so the password goes into the
                // password-mode field; without device.pwd an empty password is sent.
                screen.findViewById(com.fenlavan.duolamerchant.R.id.rb_pwd).performClick();
                ((TextView) screen.findViewById(com.fenlavan.duolamerchant.R.id.et_userphone)).setText(mobile);
                ((TextView) screen.findViewById(com.fenlavan.duolamerchant.R.id.et_usercode_pwdmode))
                        .setText(System.getProperty("device.pwd", ""));
                screen.findViewById(com.fenlavan.duolamerchant.R.id.bt_login).performClick();
                // Allows up to 15 seconds for the login answer, ending early once the login screen
                // finishes.
                run(screen, 15000);
                Intent next = shadowOf(screen).getNextStartedActivity();
                // getNextStartedActivity takes the next intent this activity started; none means
                // login did not move on, and the toast usually says why, or prints null if none
                // was shown.
                if (next != null) {
                    show(next);
                } else {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Starts the activity, lets the looper run while answers arrive, follows the screens it opens, prints the last. */
    private static Activity show(Intent intent) throws Exception {
        // The class is resolved by name from the intent's component; setup() takes the activity
        // through create, start and resume until it is visible.
        Activity a = (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        run(a, 2000);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Follows only when the activity finished itself and started another, as a screen that
        // hands over does; one that opens another but stays alive is printed instead.
        if (a.isFinishing() && next != null) {
            return show(next);
        }
        System.out.println("=== " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView());
        // The latest toast is kept across screens within the run, so a toast from an earlier
        // screen can be printed again here.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return a;
    }

    /** Idles the main looper for the given time, or until the activity finishes. */
    private static void run(Activity a, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Each pass runs what is queued on the main looper, then sleeps 10 ms so other threads can
        // post their results.
        while (System.currentTimeMillis() < end && !a.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs tasks posted during the final sleep or as the activity finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View v) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // in one step.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            // Blank texts are skipped, and newlines become spaces so each view prints as one line.
            System.out.println(((TextView) v).getText().toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
