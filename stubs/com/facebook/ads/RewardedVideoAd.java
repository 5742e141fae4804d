// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded, shown, destroyed;

    public RewardedVideoAd(Context context, String placementId) { this.placementId = placementId; }
    @Override public String getPlacementId() { return placementId; }
    @Override public boolean isAdInvalidated() { return destroyed; }
    public boolean isAdLoaded() { return loaded && !shown && !destroyed; }
    @Override public void destroy() { destroyed = true; listener = null; }
    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() { return new RewardedVideoAdLoadConfigBuilder(); }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Invalid placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /** Returns false, and shows nothing, when the ad is not loaded, destroyed or already shown. */
    public boolean show() {
        if (!isAdLoaded()) return false;
        shown = true;
        RewardedVideoAdListener l = listener;
        // Impression, reward and close fire together right after show, unlike the SDK, where they
        // follow the video playing and the user closing it.
        main.post(() -> { l.onLoggingImpression(this); l.onRewardedVideoCompleted(); l.onRewardedVideoClosed(); });
        return true;
    }

    public final class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener l) { listener = l; return this; }
        public RewardedVideoAdLoadConfigBuilder withBid(String bidPayload) { return this; }
        public RewardedVideoLoadAdConfig build() { return new RewardedVideoLoadAdConfig(); }
    }

    public static final class RewardedVideoLoadAdConfig { private RewardedVideoLoadAdConfig() {} }
}
