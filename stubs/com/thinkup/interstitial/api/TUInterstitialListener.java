// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.interstitial.api;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

public interface TUInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError error);
    /**
     * Never called by this stub, where nothing is shown to click.
     */
    void onInterstitialAdClicked(TUAdInfo info);
    void onInterstitialAdShow(TUAdInfo info);
    void onInterstitialAdClose(TUAdInfo info);
    void onInterstitialAdVideoStart(TUAdInfo info);
    void onInterstitialAdVideoEnd(TUAdInfo info);
    void onInterstitialAdVideoError(AdError error);
}
