// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded, shown, destroyed;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }
    @Override public String getPlacementId() { return placementId; }
    @Override public boolean isAdInvalidated() { return destroyed; }
    public boolean isAdLoaded() { return loaded && !shown && !destroyed; }
    @Override public void destroy() { destroyed = true; listener = null; }
    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {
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
        InterstitialAdListener l = listener;
        // All three callbacks fire together right after show, unlike the SDK, where dismissal
        // waits for the user to close the ad.
        main.post(() -> { l.onInterstitialDisplayed(this); l.onLoggingImpression(this); l.onInterstitialDismissed(this); });
        return true;
    }

    public final class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) { listener = l; return this; }
        public InterstitialAdLoadConfigBuilder withBid(String bidPayload) { return this; }
        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(); }
    }

    public static final class InterstitialLoadAdConfig { private InterstitialLoadAdConfig() {} }
}
