// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;
import com.thinkup.core.api.TUSDK;

public class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener listener;
    private boolean loading, ready;

    public TUInterstitial(Context context, String placementId) { this.placementId = placementId; }
    public void setAdListener(TUInterstitialListener l) { listener = l; }
    public boolean isAdReady() { return ready; }
    public TUAdStatusInfo checkAdStatus() { return new TUAdStatusInfo(loading, ready, ready ? new TUAdInfo(placementId) : null); }

    public void load() {
        loading = true;
        TUSDK.post(() -> {
            loading = false;
            AdError error = TUSDK.placementError(placementId);
            ready = error == null;
            if (listener == null) return;
            if (error != null) listener.onInterstitialAdLoadFail(error); else listener.onInterstitialAdLoaded();
        });
    }

    /**
     * The activity is ignored: nothing is displayed, and show, video start, video end and close
     * all fire in one posted task.
     */
    public void show(Activity activity) {
        TUInterstitialListener l = listener;
        boolean wasReady = ready;
        ready = false;
        TUAdInfo info = new TUAdInfo(placementId);
        TUSDK.post(() -> {
            if (l == null) return;
            if (!wasReady) { l.onInterstitialAdVideoError(new AdError("4006", "No ad is ready to show")); return; }
            l.onInterstitialAdShow(info);
            l.onInterstitialAdVideoStart(info);
            l.onInterstitialAdVideoEnd(info);
            l.onInterstitialAdClose(info);
        });
    }
}
