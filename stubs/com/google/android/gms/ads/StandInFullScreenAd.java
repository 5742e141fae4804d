// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Shared body of the stand-in full-screen ads: it shows once, then closes by itself. */
public abstract class StandInFullScreenAd {
    static final String DOMAIN = "com.google.android.gms.ads";
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    protected static <T> void deliver(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", DOMAIN));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    protected void present(Runnable reward) {
        FullScreenContentCallback c = callback;
        OnPaidEventListener paid = paidListener;
        if (c == null) c = new FullScreenContentCallback() {};
        FullScreenContentCallback cb = c;
        if (shown) {
            post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN)));
            return;
        }
        shown = true;
        // Unlike a real full-screen ad, nothing is displayed: show, impression, a fixed 1500-micro
        // USD paid event, reward and dismissal all fire in one posted task.
        post(() -> {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            if (paid != null) paid.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1500L));
            if (reward != null) reward.run();
            cb.onAdDismissedFullScreenContent();
        });
    }
}
