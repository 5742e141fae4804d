/*
 * Loads and shows one Meta Audience Network interstitial or rewarded video, chosen by the request
 * format. The load passes the placement's bid payload when one is set. A single Callbacks listener
 * serves both ad types. It reports the load once through the stored LoadListener, clearing it, and
 * then forwards display, click, reward and close events to the Events that show() stores. ecpm and
 * origin are never set here, so they keep the base class values. loading and events are
 * package-visible, and the banner subclass sets them too.
 */
package com.galviren.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/** Meta Audience Network interstitial or rewarded video; Meta tells no price and no paid value. */
class MetaCandidate extends AdCandidate {
    private InterstitialAd interstitial;
    private RewardedVideoAd rewarded;
    LoadListener loading;
    Events events;

    MetaCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        super(request, placement, startedMs);
    }

    @Override void load(Activity activity, LoadListener listener) {
        loading = listener;
        // Without a payload the load config has no bid; a non-null payload is passed to withBid.
        String bid = placement.metaBidPayload;
        // Every format other than REWARDED loads as an interstitial here. The banner subclass
        // overrides load.
        if (request.format == AdModels.Format.REWARDED) {
            rewarded = new RewardedVideoAd(activity, placement.id);
            RewardedVideoAd.RewardedVideoAdLoadConfigBuilder config =
                    rewarded.buildLoadAdConfig().withAdListener(new Callbacks());
            rewarded.loadAd((bid == null ? config : config.withBid(bid)).build());
        } else {
            interstitial = new InterstitialAd(activity, placement.id);
            InterstitialAd.InterstitialAdLoadConfigBuilder config =
                    interstitial.buildLoadAdConfig().withAdListener(new Callbacks());
            interstitial.loadAd((bid == null ? config : config.withBid(bid)).build());
        }
    }

    @Override void show(Activity activity, ViewGroup container, Events events) {
        if (interstitial == null && rewarded == null) {
            events.failed("META_SHOW: AD_GONE");
            return;
        }
        // Storing events makes ready() false, so this candidate is shown only once.
        this.events = events;
        // Meta's show returns false for an ad that is not loaded or is invalidated. That case
        // fails at once rather than through a callback.
        if (!(rewarded != null ? rewarded.show() : interstitial.show())) {
            events.failed("META_SHOW: AD_NOT_LOADED_OR_INVALIDATED");
        }
    }

    @Override boolean ready() {
        // Rewarded is checked when it exists. A loaded ad that Meta has marked invalidated is not
        // ready.
        return events == null && (rewarded != null
                ? rewarded.isAdLoaded() && !rewarded.isAdInvalidated()
                : interstitial != null && interstitial.isAdLoaded() && !interstitial.isAdInvalidated());
    }

    @Override void release() {
        if (interstitial != null) interstitial.destroy();
        if (rewarded != null) rewarded.destroy();
        interstitial = null;
        rewarded = null;
        // With loading cleared, a late onAdLoaded or onError reports nothing to the auction.
        loading = null;
    }

    /** One listener for all Meta formats; a banner's later errors (refreshes) do not end it. */
    class Callbacks implements InterstitialAdListener, RewardedVideoAdListener {
        @Override public void onAdLoaded(Ad ad) {
            // Taking and clearing the listener makes the load report happen at most once.
            LoadListener listener = loading;
            loading = null;
            if (listener != null) listener.done(MetaCandidate.this, null);
        }

        @Override public void onError(Ad ad, AdError error) {
            String message = error.getErrorCode() + " " + error.getErrorMessage();
            LoadListener listener = loading;
            loading = null;
            if (listener != null) listener.done(null, "META_LOAD: " + message);
            else if (events != null && !request.format.isEmbedded()) events.failed("META_SHOW: " + message);
        }

        @Override public void onAdClicked(Ad ad) { if (events != null) events.clicked(); }
        /**
         * Meta's logged impression also counts as shown, so an interstitial reports shown both
         * here and in onInterstitialDisplayed.
         */
        @Override public void onLoggingImpression(Ad ad) {
            if (events == null) return;
            events.shown();
            events.impression();
        }
        @Override public void onInterstitialDisplayed(Ad ad) { if (events != null) events.shown(); }
        @Override public void onInterstitialDismissed(Ad ad) { if (events != null) events.closed(); }
        /**
         * Meta gives no reward details, so the reward is the fixed type "reward" with an amount of
         * 1.
         */
        @Override public void onRewardedVideoCompleted() { if (events != null) events.reward("reward", 1); }
        @Override public void onRewardedVideoClosed() { if (events != null) events.closed(); }
    }
}
