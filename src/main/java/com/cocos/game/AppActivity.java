/*
 * Starts the ad manager when the game activity is created, then routes string commands from the
 * script side through JsbBridge to it: show or hide a banner, show an interstitial, or show a
 * rewarded video.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.JsbBridge;

public class AppActivity extends CocosActivity {
    public static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManage.getInstance().init(this);
        JsbBridge.setCallback((command, data) -> {
            switch (command) {
                case "showBanner": AdManage.getInstance().showBanner(data); break;
                case "hideBanner": AdManage.getInstance().hideBanner(); break;
                case "showInterstitialAd": AdManage.getInstance().showInterstitialAd(); break;
                case "showRewardVideoAd": AdManage.getInstance().showRewardVideoAd(data); break;
                // Any other command is ignored, and nothing is sent back.
                default: break;
            }
        });
    }
}
