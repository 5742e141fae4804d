/*
 * Reports one shown ad's lifecycle as named statistics events. Each name is the format's prefix
 * plus a suffix, and every event also carries the ad id and the placement id. Events go to a Sink
 * with the application context, and SDK is the Sink that feeds the app's statistics plugins. Once
 * closed() goes out, the Scheduler runs stop() after HJAds.LATE_REVENUE_RETENTION_MS. After that,
 * every send is dropped and revenue() returns false.
 */
package com.galviren.ads;

import android.app.Activity;
import android.content.Context;

import com.galviren.libcommon.tools.PluginUtils;

import java.util.HashMap;
import java.util.Map;

/** The events of one shown ad, named per format and handed to a Sink. */
final class AdFormatEvents {
    interface Sink {
        void send(Context context, String name, Map<String, Object> values);
    }

    interface Scheduler {
        void postDelayed(Runnable runnable, long delayMs);
    }

    /** Hands each event to the app's statistics plugins. */
    static final Sink SDK = (context, name, values) ->
            PluginUtils.getInstance().logCustomEvent(context, name, values);

    private final Context context;
    private final String adId;
    private final String name;
    private final Sink sink;
    private final String placementId;
    private final Scheduler scheduler;
    private boolean stopped;

    AdFormatEvents(Activity activity, String adId, AdModels.Format format, Sink sink,
            String placementId, Scheduler scheduler) {
        // The application context is kept rather than the activity, so the activity is not held
        // while late revenue is still awaited.
        this.context = activity.getApplicationContext();
        this.adId = adId;
        this.name = eventName(format);
        this.sink = sink;
        this.placementId = placementId;
        this.scheduler = scheduler;
    }

    static String eventName(AdModels.Format format) {
        switch (format) {
            case BANNER: return "ad_banner";
            case INTERSTITIAL: return "ad_interstitial";
            case REWARDED: return "ad_rewarded";
            default: return null;
        }
    }

    void impression() {
        send("_impression", new HashMap<>());
    }

    void reward() {
        send("_reward", new HashMap<>());
    }

    /** Whether the revenue went out: after stop() it does not. */
    boolean revenue(AdModels.Revenue revenue) {
        Map<String, Object> values = new HashMap<>();
        values.put("revenue", revenue.amount);
        values.put("currency", revenue.currency);
        values.put("precision", revenue.precision);
        return send("_revenue", values);
    }

    /** Revenue that comes late is still taken for LATE_REVENUE_RETENTION_MS. */
    void closed(boolean shown) {
        Map<String, Object> values = new HashMap<>();
        values.put("shown", shown);
        // stop is scheduled only if the close event itself went out. A second closed() after stop
        // sends nothing and schedules nothing.
        if (send("_closed", values)) scheduler.postDelayed(this::stop, HJAds.LATE_REVENUE_RETENTION_MS);
    }

    void stop() {
        stopped = true;
    }

    /**
     * Adds ad_id and placement_id to the caller's map in place, so a caller's own keys with those
     * names are overwritten.
     */
    private boolean send(String suffix, Map<String, Object> values) {
        if (stopped) return false;
        values.put("ad_id", adId);
        values.put("placement_id", placementId);
        sink.send(context, name + suffix, values);
        return true;
    }
}
