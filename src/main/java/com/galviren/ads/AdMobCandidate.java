/*
 * Loads and shows one AdMob full-screen ad. The request format picks RewardedAd or AppOpenAd, and
 * any other format gets InterstitialAd; the loaded object is kept in the matching field. Load
 * callbacks report through the LoadListener. show() attaches one FullScreenContentCallback and one
 * paid-event listener, which turn AdMob events into Events calls. release() detaches the callbacks
 * and drops the ad. This class never sets ecpm or origin, so they keep the base class values.
 * Revenue arrives only as AdValue and is converted by revenue().
 */
package com.galviren.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** AdMob interstitial, rewarded or app-open ad; the price is unknown before show, the paid value follows it. */
class AdMobCandidate extends AdCandidate {
    /**
     * Indexed by AdMob's precision type code. A code outside 0 to 3 becomes UNKNOWN in revenue().
     */
    private static final String[] PRECISION = {"UNKNOWN", "ESTIMATED", "PUBLISHER_PROVIDED", "PRECISE"};
    private InterstitialAd interstitial;
    private RewardedAd rewarded;
    private AppOpenAd appOpen;
    /**
     * Set as soon as show starts, so ready() is false from then on, even if the show fails.
     */
    private boolean shown;

    AdMobCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        super(request, placement, startedMs);
    }

    /**
     * Joins the prefix, AdMob's numeric error code, a space and AdMob's message.
     */
    static String error(String prefix, AdError error) {
        return prefix + error.getCode() + " " + error.getMessage();
    }

    static AdModels.Revenue revenue(AdValue value) {
        int precision = value.getPrecisionType();
        // AdMob reports micros, so 1,500,000 micros becomes 1.5 in the reported currency.
        return new AdModels.Revenue(value.getValueMicros() / 1e6d, value.getCurrencyCode(),
                precision >= 0 && precision < PRECISION.length ? PRECISION[precision] : "UNKNOWN");
    }

    @Override void load(Activity activity, LoadListener listener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        switch (request.format) {
            case REWARDED:
                RewardedAd.load(activity, placement.id, adRequest, new RewardedAdLoadCallback() {
                    // A load that finishes after dispose() keeps no reference to the ad. It still
                    // reports this candidate to the listener, and a later show then fails with
                    // AD_GONE.
                    @Override public void onAdLoaded(RewardedAd ad) { if (!disposed) rewarded = ad; listener.done(AdMobCandidate.this, null); }
                    @Override public void onAdFailedToLoad(LoadAdError e) { listener.done(null, error("ADMOB_LOAD: ", e)); }
                });
                break;
            case APP_OPEN:
                AppOpenAd.load(activity, placement.id, adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override public void onAdLoaded(AppOpenAd ad) { if (!disposed) appOpen = ad; listener.done(AdMobCandidate.this, null); }
                    @Override public void onAdFailedToLoad(LoadAdError e) { listener.done(null, error("ADMOB_LOAD: ", e)); }
                });
                break;
            default:
                // Every format other than REWARDED and APP_OPEN loads as an interstitial here. The
                // banner subclass overrides load.
                InterstitialAd.load(activity, placement.id, adRequest, new InterstitialAdLoadCallback() {
                    @Override public void onAdLoaded(InterstitialAd ad) { if (!disposed) interstitial = ad; listener.done(AdMobCandidate.this, null); }
                    @Override public void onAdFailedToLoad(LoadAdError e) { listener.done(null, error("ADMOB_LOAD: ", e)); }
                });
        }
    }

    @Override void show(Activity activity, ViewGroup container, Events events) {
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override public void onAdShowedFullScreenContent() { events.shown(); }
            @Override public void onAdImpression() { events.impression(); }
            @Override public void onAdClicked() { events.clicked(); }
            @Override public void onAdDismissedFullScreenContent() { events.closed(); }
            @Override public void onAdFailedToShowFullScreenContent(AdError e) { events.failed(error("ADMOB_SHOW: ", e)); }
        };
        // One listener serves whichever of the three ad types is shown.
        OnPaidEventListener paid = value -> events.revenue(revenue(value));
        shown = true;
        // Only the field set by load is non-null. After release(), or a load finished after
        // dispose, all three are null and the show fails at once.
        if (rewarded != null) {
            rewarded.setFullScreenContentCallback(callback);
            rewarded.setOnPaidEventListener(paid);
            // The reward comes through AdMob's earned-reward listener, with AdMob's reward type
            // and amount.
            rewarded.show(activity, item -> events.reward(item.getType(), item.getAmount()));
        } else if (appOpen != null) {
            appOpen.setFullScreenContentCallback(callback);
            appOpen.setOnPaidEventListener(paid);
            appOpen.show(activity);
        } else if (interstitial != null) {
            interstitial.setFullScreenContentCallback(callback);
            interstitial.setOnPaidEventListener(paid);
            interstitial.show(activity);
        } else {
            events.failed("ADMOB_SHOW: AD_GONE");
        }
    }

    /** A loaded ad stays valid for an hour (an app-open ad for four) and shows once. */
    @Override boolean ready() {
        // Example: an interstitial stamped at 10,000 ms elapsed is ready until 3,610,000 ms. A
        // loadedMs of 0 skips the age check.
        long maxAge = request.format == AdModels.Format.APP_OPEN ? 4 * 3_600_000L : 3_600_000L;
        return !shown && (interstitial != null || rewarded != null || appOpen != null)
                && (loadedMs == 0L || SystemClock.elapsedRealtime() - loadedMs < maxAge);
    }

    @Override void release() {
        // Clearing the callbacks before dropping the ads keeps late AdMob events from reaching the
        // old Events.
        if (interstitial != null) interstitial.setFullScreenContentCallback(null);
        if (rewarded != null) rewarded.setFullScreenContentCallback(null);
        if (appOpen != null) appOpen.setFullScreenContentCallback(null);
        interstitial = null;
        rewarded = null;
        appOpen = null;
    }
}
