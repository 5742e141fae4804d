/*
 * Sends the game's ad requests through one shared instance to three handlers: banner, interstitial
 * and rewarded. init must run first: it gives the activity to all three handlers and starts
 * loading the interstitial and rewarded ads. The show and hide methods then pass each request
 * straight to the matching handler.
 */
package com.cocos.game;

import android.app.Activity;

public class AdManage {

    private static AdManage mInstance;
    private Activity mainActive = null;
    private AdsBanner adsBanner = new AdsBanner();
    private AdsInterstitial adsInterstitial = new AdsInterstitial();
    private AdsRewarded adsRewarded = new AdsRewarded();

    public final String TAG = "AppActivity" + "--";

    /**
     * The instance is created on the first call, and the same one is returned on every later call.
     */
    public static AdManage getInstance() {
        if (mInstance == null) {
            mInstance = new AdManage();
        }
        return mInstance;
    }

    public void hideBanner() {
        adsBanner.hideBanner();
    }

    public void init(Activity activity) {
        mainActive = activity;
        adsBanner.init(mainActive);
        adsInterstitial.init(mainActive);
        adsRewarded.init(mainActive);
        adsInterstitial.load();
        adsRewarded.load();
    }

    public void showBanner(String data) {
        adsBanner.showBanner(data);
    }

    public void showInterstitialAd() {
        adsInterstitial.showInterstitialAd();
    }

    public void showRewardVideoAd(String shopid) {
        adsRewarded.showRewardVideoAd(shopid);
    }

}
