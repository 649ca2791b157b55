package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.fenlavan.duolamerchant.ui.login.NewLoginActivity;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, with helpers to wait for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String MANAGER = "13800000001";
    public static final String MANAGER_PWD = "admin123";
    public static final String PROMOTER = "13800000002";
    public static final String PROMOTER_PWD = "sale123";
    protected static BackendServer backend;
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(Integer.getInteger("backend.port", 18089));
        }
        backend.reset();
        AppContext.USER = null;
        AppContext.BASE_URL = System.getProperty("duola.base_url");
    }

    /**
     * Logs in through the login screen with a password, as a user does; returns the screen once it
     * has handed over to the next one (it closes when the server's answer arrives).
     */
    protected static NewLoginActivity login(String mobile, String pwd) {
        final NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        click(login, R.id.rb_pwd);
        type(login, R.id.et_userphone, mobile);
        type(login, R.id.et_usercode_pwdmode, pwd);
        click(login, R.id.bt_login);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return login;
    }

    /** Idles the main looper until the condition holds, as the app's network answers arrive. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits for the toast; on a time-out tells which toast showed instead. */
    protected static void waitForToast(final String text) {
        try {
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until a view with the id (in any row, where a list repeats the id) shows the text. */
    protected static void waitForText(final Activity a, final int id, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(a.getWindow().getDecorView(), id).contains(text);
            }
        });
    }

    /** The texts of all views with the id under v. */
    protected static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens a test opened, so that they don't hear the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        STARTED.clear();
    }

    /** Waits for the next app screen started (intents for other apps, such as the camera, are passed over), set up. */
    protected static Activity next(final Activity from) {
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                    if (i.getComponent() != null) {
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        try {
            return start((Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName()), found[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view; the looper then runs once, as it does after a real tap (ButterKnife waits for it). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under root that shows the text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the view that shows the text, then runs the looper once as {@link #click} does; returns whether a listener took the tap. */
    protected static boolean clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        boolean handled = v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** The window of the dialog shown last. */
    protected static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A table of the backend stand-in's state, to arrange a case or read what a job changed. */
    protected static List<JsonObject> table(String name) {
        return backend.t(name);
    }

    protected static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
