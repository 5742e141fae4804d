package com.galviren.ads;

import android.content.SharedPreferences;

/** Shows and paid revenue per placement, kept in SharedPreferences across restarts. */
final class AdHistory {
    private final SharedPreferences prefs;

    AdHistory(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    String key(AdModels.Request request, AdModels.Placement placement) {
        return request.format + ":" + placement.source + ":" + placement.id;
    }

    void attempted(String key) {
        prefs.edit().putInt(key + ".attempted", prefs.getInt(key + ".attempted", 0) + 1).apply();
    }

    void shown(String key) {
        prefs.edit().putInt(key + ".shown", prefs.getInt(key + ".shown", 0) + 1).apply();
    }

    void revenue(String key, AdModels.Revenue revenue) {
        double total = revenueTotal(key) + revenue.amount;
        prefs.edit().putLong(key + ".revenue", Double.doubleToRawLongBits(total)).apply();
    }

    /** The eCPM that the placement earned, or -1 while it has fewer shows than the policy asks. */
    double ecpm(String key, AdModels.Policy policy) {
        int shown = prefs.getInt(key + ".shown", 0);
        if (shown == 0 || shown < policy.minHistoryShows) return -1d;
        return revenueTotal(key) / shown * 1000d;
    }

    /** Share of show attempts that were shown; 1 before the first attempt. */
    double showRate(String key) {
        int attempted = prefs.getInt(key + ".attempted", 0);
        if (attempted == 0) return 1d;
        return Math.min(1d, prefs.getInt(key + ".shown", 0) / (double) attempted);
    }

    private double revenueTotal(String key) {
        return Double.longBitsToDouble(prefs.getLong(key + ".revenue", 0L));
    }
}
