/*
 * Loads and shows one TopOn interstitial or rewarded video, chosen by the request format. Each
 * listener hands its events to shared helpers. loaded() reads the ad status, takes TopOn's eCPM
 * when it is above zero as a PLATFORM_ESTIMATE, and then reports through done(). failed()
 * separates load errors from show errors. impression() reports shown, the impression and any
 * publisher revenue. done() clears the stored LoadListener so a load reports at most once. show()
 * stores the Events that every later callback needs.
 */
package com.galviren.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;
import com.thinkup.interstitial.api.TUInterstitial;
import com.thinkup.interstitial.api.TUInterstitialListener;
import com.thinkup.rewardvideo.api.TURewardVideoAd;
import com.thinkup.rewardvideo.api.TURewardVideoListener;

/** TopOn interstitial or rewarded video; its ad info gives the eCPM, the serving network and the revenue. */
class TopOnCandidate extends AdCandidate {
    private TUInterstitial interstitial;
    private TURewardVideoAd rewarded;
    private TUAdInfo adInfo;
    LoadListener loading;
    Events events;

    TopOnCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        super(request, placement, startedMs);
    }

    /**
     * Uses the network named in TopOn's ad info. A missing or empty name falls back to the
     * placement's source.
     */
    @Override String network() {
        String name = adInfo == null ? null : adInfo.getNetworkName();
        return name == null || name.isEmpty() ? super.network() : name;
    }

    void loaded(TUAdStatusInfo status) {
        // A null status or null top ad info leaves ecpm and origin unchanged, and network() falls
        // back to the source.
        adInfo = status == null ? null : status.getTUTopAdInfo();
        // An eCPM of 0 counts as unknown. For example, 2.5 sets ecpm to 2.5 with
        // PLATFORM_ESTIMATE, while 0 keeps the earlier values.
        if (adInfo != null && adInfo.getEcpm() > 0d) {
            ecpm = adInfo.getEcpm();
            origin = AdModels.PriceOrigin.PLATFORM_ESTIMATE;
        }
        done(this, null);
    }

    void failed(AdError error, boolean load) {
        String message = error.getCode() + " " + error.getDesc();
        // A show error arriving before show() has stored events is dropped.
        if (load) done(null, "TOPON_LOAD: " + message);
        else if (events != null) events.failed("TOPON_SHOW: " + message);
    }

    private void done(AdCandidate loaded, String error) {
        LoadListener listener = loading;
        loading = null;
        if (listener != null) listener.done(loaded, error);
    }

    void impression(TUAdInfo info) {
        if (events == null) return;
        // The info from the show replaces the info from the load, so network() names the network
        // that served the impression.
        if (info != null) adInfo = info;
        events.shown();
        events.impression();
        // When there is no info or no revenue value, no revenue event is sent.
        Double paid = info == null ? null : info.getPublisherRevenue();
        if (paid != null) events.revenue(new AdModels.Revenue(paid, info.getCurrency(), info.getEcpmPrecision()));
    }

    void clicked() { if (events != null) events.clicked(); }
    void closed() { if (events != null) events.closed(); }

    @Override void load(Activity activity, LoadListener listener) {
        loading = listener;
        if (request.format == AdModels.Format.REWARDED) {
            rewarded = new TURewardVideoAd(activity, placement.id);
            rewarded.setAdListener(new TURewardVideoListener() {
                @Override public void onRewardedVideoAdLoaded() { loaded(rewarded.checkAdStatus()); }
                @Override public void onRewardedVideoAdFailed(AdError e) { failed(e, true); }
                @Override public void onRewardedVideoAdPlayStart(TUAdInfo info) { impression(info); }
                // Play end carries nothing needed here. The reward comes from onReward and the
                // close from onRewardedVideoAdClosed.
                @Override public void onRewardedVideoAdPlayEnd(TUAdInfo info) {}
                @Override public void onRewardedVideoAdPlayFailed(AdError e, TUAdInfo info) { failed(e, false); }
                @Override public void onRewardedVideoAdClosed(TUAdInfo info) { closed(); }
                @Override public void onRewardedVideoAdPlayClicked(TUAdInfo info) { clicked(); }
                // TopOn's scenario reward name and number become the reward type and amount.
                @Override public void onReward(TUAdInfo info) {
                    if (events != null) events.reward(info.getScenarioRewardName(), info.getScenarioRewardNumber());
                }
            });
            rewarded.load();
        } else {
            interstitial = new TUInterstitial(activity, placement.id);
            interstitial.setAdListener(new TUInterstitialListener() {
                @Override public void onInterstitialAdLoaded() { loaded(interstitial.checkAdStatus()); }
                @Override public void onInterstitialAdLoadFail(AdError e) { failed(e, true); }
                @Override public void onInterstitialAdClicked(TUAdInfo info) { clicked(); }
                @Override public void onInterstitialAdShow(TUAdInfo info) { impression(info); }
                @Override public void onInterstitialAdClose(TUAdInfo info) { closed(); }
                @Override public void onInterstitialAdVideoStart(TUAdInfo info) {}
                @Override public void onInterstitialAdVideoEnd(TUAdInfo info) {}
                @Override public void onInterstitialAdVideoError(AdError e) { failed(e, false); }
            });
            interstitial.load();
        }
    }

    @Override void show(Activity activity, ViewGroup container, Events events) {
        if (interstitial == null && rewarded == null) {
            events.failed("TOPON_SHOW: AD_GONE");
            return;
        }
        this.events = events;
        // Storing events first makes ready() false at once and lets TopOn's show callbacks reach
        // the caller.
        if (rewarded != null) rewarded.show(activity); else interstitial.show(activity);
    }

    @Override boolean ready() {
        // Uses TopOn's own isAdReady check, on the rewarded ad when it exists.
        return events == null && (rewarded != null ? rewarded.isAdReady()
                : interstitial != null && interstitial.isAdReady());
    }

    @Override void release() {
        // Detaching the listeners keeps late TopOn callbacks from reaching done() or events.
        if (interstitial != null) interstitial.setAdListener(null);
        if (rewarded != null) rewarded.setAdListener(null);
        interstitial = null;
        rewarded = null;
        loading = null;
    }
}
