/*
 * Loads and then shows one ad in a single call. start() asks HJAds to load the format and returns
 * whatever id loadAd gives. On success the load callback shows that ad with the caller's container
 * and callback. On failure it posts onFailed to the main handler, with a null Info and the errors
 * per source as text.
 */
package com.galviren.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

/** Loads the configured ad of one format (a ready preload first) and shows it. */
final class QuickAd {
    private final HJAds hjAds;
    private final Handler main;
    private final Activity activity;
    private final AdModels.Format format;
    private final ViewGroup container;
    private final AdModels.ShowCallback callback;

    QuickAd(HJAds hjAds, Handler main, Activity activity, AdModels.Format format,
            ViewGroup container, AdModels.ShowCallback callback) {
        this.hjAds = hjAds;
        this.main = main;
        this.activity = activity;
        this.format = format;
        this.container = container;
        this.callback = callback;
    }

    String start() {
        return hjAds.loadAd(activity, format, result -> {
            if (result.isSuccess()) {
                hjAds.showAd(activity, result.adId, container, callback);
            } else {
                main.post(() -> callback.onFailed(null, String.valueOf(result.errors)));
            }
        });
    }
}
