package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the course tests do on screen (rows, dialogs, pickers, taps) and a look at the backend's state. */
abstract class CourseTestCase extends AppTestCase {

    static CourseActivity courses(String mobile, String pwd) {
        signIn(mobile, pwd);
        return start(CourseActivity.class, intent(CourseActivity.class));
    }

    /** Logs in and forgets the home screen the login screen opened. */
    static void signIn(String mobile, String pwd) {
        shadowOf(login(mobile, pwd)).clearNextStartedActivities();
    }

    /** The list of a course tab once its page has loaded. */
    static RecyclerView tab(CourseActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(index);
        frame();
        RecyclerView rv = list(a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index).getView());
        waitUntil(() -> !names(rv).isEmpty());
        return laidOut(rv);
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) names.add(((CourseInfo) o).getCourseName());
        return names;
    }

    static void tapAction(RecyclerView rv, String course, String action) {
        clickText(row(rv, course), action);
    }

    /** Lets the views lay out, as the next frames of a device would. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView laidOut(RecyclerView rv) {
        frame();
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static RecyclerView list(View root) {
        return laidOut((RecyclerView) root.findViewById(R.id.recyclerview));
    }

    /** Types into several fields: id, text, id, text, ... */
    static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) type(a, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the button or list row of the dialog on top. */
    static void answer(String text) {
        RecyclerView rv = (RecyclerView) latestDialog().findViewById(R.id.recyclerview);
        if (rv != null) row(rv, text).performClick();
        else clickText(latestDialog(), text);
    }

    /** Turns the wheels of the picker on top to the values, then confirms. */
    static void pick(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(latestDialog(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels);
    }

    /** A finger tap on the row at index, for lists that read touches. */
    static void tap(RecyclerView rv, int index) {
        View child = laidOut(rv).getChildAt(index);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Hands the result the finished child set back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    static JsonObject course(String id) throws Exception {
        for (JsonObject k : table("courses")) if (id.equals(k.get("id").getAsString())) return k;
        return null;
    }

    /** Some fields of a backend row, as "value value ...". */
    static String values(JsonObject row, String... keys) {
        StringBuilder s = new StringBuilder();
        for (String key : keys) s.append(s.length() == 0 ? "" : " ").append(row.get(key).isJsonPrimitive() ? row.get(key).getAsString() : row.get(key));
        return s.toString();
    }
}
