/*
 * Shows a banner ad in a transparent container placed over the activity's content, and logs each
 * event the ad library reports through the show callback. init builds the container once, attaches
 * it and leaves it hidden. showBanner sets the container's height, asks the library to fill it and
 * makes it visible, and hideBanner only hides it again. Both showBanner and hideBanner need init
 * to have run first, because the container is null until then.
 */
package com.cocos.game;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galviren.ads.AdModels;
import com.galviren.ads.HJAds;

public class AdsBanner implements AdModels.ShowCallback {
    private Activity mainActive = null;
    private FrameLayout mBannerContainer;

    private void write(String text) {
        Log.i(AppActivity.TAG, text);
    }

    public void hideBanner() {
        mBannerContainer.setVisibility(View.INVISIBLE);
    }

    public void init(Activity activity) {
        mainActive = activity;


        // The null check stops repeated init calls from adding a second container to the activity.
        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(mainActive);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // The container is centred at the top, with a 10-pixel gap below the top edge.
            params.topMargin = 10;
            mBannerContainer.setLayoutParams(params);
            mBannerContainer.setBackgroundColor(Color.TRANSPARENT);
            // addContentView adds the container on top of the existing content instead of
            // replacing it. It starts invisible so that nothing shows before a banner is
            // requested.
            mainActive.addContentView(mBannerContainer, params);
            mBannerContainer.setVisibility(View.INVISIBLE);
        }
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

    }

    public void showBanner(String data) {
        // The height is set to 160 pixels each time a banner is shown. The data argument is not
        // used.
        mBannerContainer.getLayoutParams().height = 160;
        write("showBanner-----" + mBannerContainer.getLayoutParams().height);
        HJAds.getInstance().showBanner(mainActive, mBannerContainer, this);
        mBannerContainer.setVisibility(View.VISIBLE);
    }
}
