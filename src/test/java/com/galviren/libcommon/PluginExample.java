/*
 * Runs PluginUtils' singleton through setup, login, pay, resume, a custom event and logout,
 * printing what each listener answers. main runs the class through JUnit and exits 0 when every
 * test passed, 1 otherwise.
 */
package com.galviren.libcommon;

import android.app.Application;

import com.galviren.libcommon.model.OrderInfo;
import com.galviren.libcommon.model.RoleInfo;
import com.galviren.libcommon.tools.PluginUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The README's example of PluginUtils, run in Robolectric (its Android host here). */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(PluginExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // Sends android.util.Log output to standard output, so plugin logs appear between the
        // printed lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        PluginUtils plugins = PluginUtils.getInstance();
        plugins.setApplication(app);
        plugins.setLoginListener(user -> System.out.println("logged in: " + user));
        plugins.setPayListener(error -> System.out.println("pay failed: " + error));
        plugins.setLogoutListener(() -> System.out.println("logged out"));
        plugins.init(app, () -> System.out.println("init done"));
        plugins.login(app);
        plugins.pay(app, new OrderInfo(), new RoleInfo());
        plugins.onResume(app);
        // singletonMap gives an immutable map with one entry, here level mapped to 2.
        plugins.logCustomEvent(app, "level_up", Collections.singletonMap("level", 2));
        plugins.logout(app);
    }
}
