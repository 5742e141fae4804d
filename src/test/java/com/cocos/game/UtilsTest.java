/*
 * Runs HttpUtil.get against a loopback HttpServer with three paths and checks DateUtils' yesterday
 * and display-time answers around the current time. It also takes PermissionUtils on a Robolectric
 * activity from needing the video permission, through the request, to the granted state.
 */
package com.cocos.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** HttpUtil against a server of the test, DateUtils, and PermissionUtils on SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Turns the asynchronous callback into a blocking result through a one-slot queue. The result
     * is "ok " plus the JSON, "failed " plus the error, or null when nothing arrives within 10
     * seconds.
     */
    private static String get(String url) throws InterruptedException {
        BlockingQueue<String> answer = new ArrayBlockingQueue<>(1);
        HttpUtil.get(url, new HttpUtil.HttpResponseCallback() {
            @Override public void onSuccess(JSONObject response) { answer.add("ok " + response); }
            @Override public void onFailure(String error) { answer.add("failed " + error); }
        });
        return answer.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void httpGetParsesJsonAndReportsErrors() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /json gets a JSON body and only /missing gets a 404, so /text is a 200 whose
            // body cannot be parsed as JSON.
            byte[] body = (path.equals("/json") ? "{\"coins\":5}" : "not json").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("ok {\"coins\":5}", get(base + "/json"));
            assertEquals("failed HTTP response code: 404", get(base + "/missing"));
            // The parse error message is not pinned; only the failure prefix is checked.
            assertTrue(get(base + "/text").startsWith("failed "));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void yesterdayIsTheCalendarDayBeforeToday() {
        long now = System.currentTimeMillis();
        // Exactly 24 hours before now is expected to count as yesterday, while now itself is not.
        assertTrue(DateUtils.isYesterday(now - 24 * 3600_000L));
        assertFalse(DateUtils.isYesterday(now));
        assertFalse(DateUtils.getDisplayTime(now - 2 * 24 * 3600_000L));
    }

    @Test
    public void videoPermissionIsAskedForUntilGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(PermissionUtils.needRequestPermission(activity));
        PermissionUtils.requestPermissions(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must name exactly this one permission, with PermissionUtils' own request
        // code.
        assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_VIDEO}, request.requestedPermissions);
        assertEquals(PermissionUtils.REQUEST_CODE_PERMISSIONS, request.requestCode);
        // A grant through the application's shadow is enough for the next check to report that no
        // request is needed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        assertFalse(PermissionUtils.needRequestPermission(activity));
    }
}
