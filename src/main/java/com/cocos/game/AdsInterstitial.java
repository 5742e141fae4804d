/*
 * Loads and shows a full-screen interstitial ad and logs the library's show events. load needs
 * init to have run first so that the activity is set. The load result is only logged.
 * showInterstitialAd passes this object as the callback, so every show event for the interstitial
 * reaches the methods below, and they only write log lines.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.galviren.ads.AdModels;
import com.galviren.ads.HJAds;

public class AdsInterstitial implements AdModels.ShowCallback {
    private Activity mainActive = null;
    private void write(String text) {
        Log.i("HJAdsDemo", text);
    }

    public void init(Activity activity) {
        mainActive = activity;
    }

    public void load() {
        // The load callback only logs the result's errors field. Nothing here retries the load or
        // records whether an ad is ready.
        HJAds.getInstance().loadAd(mainActive, AdModels.Format.INTERSTITIAL, new AdModels.LoadCallback() {
            @Override
            public void onComplete(AdModels.Result result) {
                Log.i(AppActivity.TAG, "loadInterstitalAd-" + result.errors);

            }
        });
    }


    @Override
    public void onFailed(AdModels.Info info, String message) {
        write("展示失败：" + message);
    }

    @Override
    public void onShown(AdModels.Info info) {
        write("展示：" + info.route + " / " + info.network);
    }

    @Override
    public void onImpression(AdModels.Info info) {
        write("曝光：" + info.format);
    }

    @Override
    public void onClicked(AdModels.Info info) {
        write("点击：" + info.route);
    }


    @Override
    public void onReward(AdModels.Info info, String id, int amount) {
        write("激励完成：CP 仅在此发放业务配置的奖励");
    }

    @Override
    public void onClosed(AdModels.Info info) {
        write("广告关闭");
    }

    @Override
    public void onRevenue(AdModels.Info info, AdModels.Revenue revenue) {
        write("收益：" + revenue.amount + " " + revenue.currency + " 精度=" + revenue.precision);
    }

    public void showInterstitialAd() {
        HJAds.getInstance().showInterstitial(mainActive, this);
    }
 
}
