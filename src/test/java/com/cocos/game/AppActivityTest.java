/*
 * Before each test it starts a config server, records every message sent back to the script,
 * builds AppActivity under Robolectric and settles the main looper. Each test sends commands
 * through JsbBridge with send. It then checks the banner container's visibility and children, the
 * log lines, or the recorded script messages.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.cocos.lib.JsbBridge;
import com.galviren.stubs.IaaConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Each script command through JsbBridge and AppActivity, as the game sends it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final List<String> script = new ArrayList<>();
    private IaaConfigServer server;
    private ViewGroup banner;

    @Before
    public void setUp() throws Exception {
        // Clears AdManage's static mInstance by reflection so that no instance from an earlier
        // test carries into this one.
        java.lang.reflect.Field instance = AdManage.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = IaaConfigServer.start(RuntimeEnvironment.getApplication());
        // Each message is stored as "arg0 arg1", for example "getVideoReward shop_1".
        JsbBridge.setScriptCallback((arg0, arg1) -> script.add(arg0 + " " + arg1));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view as the banner container, so this relies on the
        // activity adding it after its other views.
        banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        Start.settle();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private String send(String command, String data) throws InterruptedException {
        // Cleared first so the returned text holds only what this command logged, one message per
        // line.
        ShadowLog.clear();
        JsbBridge.sendToNative(command, data);
        Start.settle();
        StringBuilder log = new StringBuilder();
        ShadowLog.getLogs().forEach(item -> log.append(item.msg).append('\n'));
        return log.toString();
    }

    @Test
    public void showBannerShowsAnAdInTheContainer() throws Exception {
        send("showBanner", "b1");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void hideBannerHidesTheContainer() throws Exception {
        send("showBanner", "b1");
        send("hideBanner", "");
        // Hiding leaves the container INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void showInterstitialAdPlaysAWholeAd() throws Exception {
        // (?s) lets .* cross line breaks; the four log markers must appear in this order.
        assertTrue(send("showInterstitialAd", "").matches("(?s).*展示：.*曝光：.*收益：.*广告关闭.*"));
    }

    @Test
    public void showRewardVideoAdRewardsTheScript() throws Exception {
        send("showRewardVideoAd", "shop_1");
        assertEquals(List.of("getVideoReward shop_1"), script);
    }
}
