// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;
import com.thinkup.core.api.TUSDK;

public class TURewardVideoAd {
    private final String placementId;
    private TURewardVideoListener listener;
    private boolean loading, ready;

    public TURewardVideoAd(Context context, String placementId) { this.placementId = placementId; }
    public void setAdListener(TURewardVideoListener l) { listener = l; }
    public boolean isAdReady() { return ready; }
    public TUAdStatusInfo checkAdStatus() { return new TUAdStatusInfo(loading, ready, ready ? new TUAdInfo(placementId) : null); }

    public void load() {
        loading = true;
        TUSDK.post(() -> {
            loading = false;
            AdError error = TUSDK.placementError(placementId);
            ready = error == null;
            if (listener == null) return;
            if (error != null) listener.onRewardedVideoAdFailed(error); else listener.onRewardedVideoAdLoaded();
        });
    }

    /**
     * The activity is ignored: nothing plays, and play start, end, reward and close all fire in
     * one posted task.
     */
    public void show(Activity activity) {
        TURewardVideoListener l = listener;
        boolean wasReady = ready;
        ready = false;
        TUAdInfo info = new TUAdInfo(placementId);
        TUSDK.post(() -> {
            if (l == null) return;
            if (!wasReady) { l.onRewardedVideoAdPlayFailed(new AdError("4006", "No ad is ready to show"), info); return; }
            l.onRewardedVideoAdPlayStart(info);
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}
