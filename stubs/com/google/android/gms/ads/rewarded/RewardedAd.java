// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    private RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(adUnitId, callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        RewardItem item = new RewardItem() {
            @Override public String getType() { return "reward"; }
            @Override public int getAmount() { return 1; }
        };
        // Fixed reward of type "reward", amount 1, rather than the ad unit's configured reward.
        present(() -> listener.onUserEarnedReward(item));
    }
}
