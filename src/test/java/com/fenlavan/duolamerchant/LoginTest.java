package com.fenlavan.duolamerchant;

import android.app.Activity;

import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.login.NewLoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Test
    public void launcherWithoutUserOpensLogin() {
        Activity main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        assertTrue(next(main) instanceof NewLoginActivity);
    }

    @Test
    public void logsInWithSmsCode() {
        final NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        type(login, R.id.et_userphone, MANAGER);
        click(login, R.id.tv_getphone_code);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return backend.lastSmsCode(MANAGER) != null;
            }
        });
        type(login, R.id.et_usercode, backend.lastSmsCode(MANAGER));
        click(login, R.id.bt_login);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MANAGER, AppContext.getMuser().getMobile());
        assertEquals(MerChantMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
