package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.JsbBridge;
import com.galviren.stubs.IaaConfigServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command's host: runs AppActivity under Robolectric with the config server stand-in,
 * hands each stdin line `command data` to JsbBridge as the script would, and prints the log and
 * what is sent back to the script.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        JsbBridge.setScriptCallback((arg0, arg1) -> System.out.println("script <- " + arg0 + " " + arg1));
        try (IaaConfigServer server = IaaConfigServer.start(RuntimeEnvironment.getApplication())) {
            Robolectric.buildActivity(AppActivity.class).setup();
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                String[] parts = line.trim().split("\\s+", 2);
                System.out.println("script -> " + line.trim());
                JsbBridge.sendToNative(parts[0], parts.length > 1 ? parts[1] : "");
                settle();
            }
        }
    }

    /** Runs the main looper until it has had nothing to do for half a second. */
    public static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < 10; ) {
            if (looper.isIdle()) {
                quiet++;
                Thread.sleep(50);
            } else {
                quiet = 0;
                looper.idle();
            }
        }
    }
}
