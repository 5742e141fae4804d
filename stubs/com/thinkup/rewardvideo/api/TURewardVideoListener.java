// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.rewardvideo.api;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

public interface TURewardVideoListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError error);
    void onRewardedVideoAdPlayStart(TUAdInfo info);
    void onRewardedVideoAdPlayEnd(TUAdInfo info);
    void onRewardedVideoAdPlayFailed(AdError error, TUAdInfo info);
    void onRewardedVideoAdClosed(TUAdInfo info);
    /**
     * Never called by this stub, where nothing is shown to click.
     */
    void onRewardedVideoAdPlayClicked(TUAdInfo info);
    void onReward(TUAdInfo info);
}
