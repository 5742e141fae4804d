/*
 * Checks that PluginUtils creates the SDK plugin whose class name is under "hujiao_sdk_plugin" in
 * the assets' plugin_config.json. It also checks that a LogStatistics is among its statistics
 * plugins and that pay and statistics calls reach those plugins. Effects are seen through
 * listeners and through ShadowLog lines under the LogStatistics tag.
 */
package com.galviren.libcommon.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galviren.libcommon.base.IStatistics;
import com.galviren.libcommon.model.OrderInfo;
import com.galviren.libcommon.model.RoleInfo;
import com.galviren.stubs.LogStatistics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

// PluginUtils is a static singleton kept between tests, so each test only adds state it checks.
@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {

  private Application app;
  private PluginUtils plugins;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    plugins = PluginUtils.getInstance();
    plugins.setApplication(app);
    // Clearing the log means statisticsLog sees only lines from the current test.
    ShadowLog.clear();
  }

  /** The first message LogStatistics logged for the method, or null. */
  private static String statisticsLog(String method) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogStatistics")) {
      // The trailing space stops a name from matching a longer one that begins with it. It also
      // means a call logged with no arguments, such as exitSdk, is never found.
      if (item.msg.startsWith(method + " ")) {
        return item.msg;
      }
    }
    return null;
  }

  @Test
  public void createsPluginsNamedInConfig() throws Exception {
    String json;
    try (InputStream in = app.getAssets().open("plugin_config.json")) {
      json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    // The value is a fully qualified class name, compared below with the plugin instance's class.
    String pluginClass = new JSONObject(json).getString("hujiao_sdk_plugin");

    assertNotNull(plugins.getSDKPlugin());
    assertEquals(pluginClass, plugins.getSDKPlugin().getClass().getName());
    boolean hasLogStatistics = false;
    // The |= keeps the flag true once any entry is a LogStatistics.
    for (IStatistics statistics : plugins.getiStatistics()) {
      hasLogStatistics |= statistics instanceof LogStatistics;
    }
    assertTrue(hasLogStatistics);
  }

  @Test
  public void payAnswersUnpaidAndReachesStatistics() {
    String[] error = new String[1];
    plugins.setPayListener(e -> error[0] = e);

    plugins.pay(app, new OrderInfo(), new RoleInfo());

    // This is read straight after pay with no looper idle, so the configured plugin must answer
    // during the call itself.
    assertEquals("UNPAID", error[0]);
    // LogStatistics logs onPayStar, so one pay call reaches both the SDK plugin and the statistics
    // plugins.
    assertNotNull(statisticsLog("onPayStar"));
  }

  @Test
  public void statisticsCallsReachLogStatistics() {
    plugins.onResume(app);
    plugins.logCustomEvent(app, "level_up", Collections.<String, Object>singletonMap("level", 2));
    plugins.onGameResourceLoadCompleted(app);

    assertNotNull(statisticsLog("onResume"));
    String event = statisticsLog("logCustomEvent");
    assertNotNull(event);
    // A Map's toString gives "{level=2}", so this checks that the event's parameters arrived. The
    // logged line is the failure text.
    assertTrue(event, event.contains("level_up") && event.contains("level=2"));
    assertNotNull(statisticsLog("onGameResourceLoadCompleted"));
  }
}
