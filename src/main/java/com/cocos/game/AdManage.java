package com.cocos.game;

import android.app.Activity;

public class AdManage {

    private static AdManage mInstace;
    private Activity mainActive = null;
    private AdsBanner admobBanner = new AdsBanner();
    private AdsInterstitial admobInterstitial = new AdsInterstitial();
    private AdsRewarded admobRewarded = new AdsRewarded();

    public final String TAG = "AppActivity" + "--";

    public static AdManage getInstance() {
        if (mInstace == null) {
            mInstace = new AdManage();
        }
        return mInstace;
    }

    public void hideBanner() {
        admobBanner.hideBanner();
    }

    public void init(Activity activity) {
        mainActive = activity;
        admobBanner.init(mainActive);
        admobInterstitial.init(mainActive);
        admobRewarded.init(mainActive);
        admobInterstitial.load();
        admobRewarded.load();
    }

    public void showBanner(String data) {
        admobBanner.showBanner(data);
    }

    public void showInterstitialAd() {
        admobInterstitial.showInterstitialAd();
    }

    public void showRewardVideoAd(String shopid) {
        admobRewarded.showRewardVideoAd(shopid);
    }

}
