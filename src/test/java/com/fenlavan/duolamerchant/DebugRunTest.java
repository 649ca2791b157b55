package com.fenlavan.duolamerchant;

import android.view.View;

import com.fenlavan.duolamerchant.api.ApiUtls;
import com.fenlavan.duolamerchant.ui.login.NewLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A debug run, started with duola.debug=true as README shows (this class runs in a JVM of its own). */
public class DebugRunTest extends AppTestCase {

    @BeforeClass
    public static void startAsDebugRun() {
        System.setProperty("duola.debug", "true");
    }

    @Test
    public void debugRunSwitchesTheServerOfTheNextRequest() {
        NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_changeev).getVisibility());
        click(login, R.id.tv_changeev);
        CourseTestCase.pick(3); // 正式环境, picked only: nothing is sent to it
        assertEquals("http://merchant.example/h5/org/", ApiUtls.getOrgH5Url());
    }
}
