// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain "AD" view; once loaded, each attach to a window is an impression with a paid event. */
public class AdView extends FrameLayout {
    private AdSize size = AdSize.BANNER;
    private String adUnitId;
    private AdListener listener;
    private OnPaidEventListener paidListener;
    private boolean loaded, destroyed;

    public AdView(Context context) { super(context); }
    public void setAdSize(AdSize adSize) { size = adSize; }
    public AdSize getAdSize() { return size; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener l) { listener = l; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    public void destroy() { destroyed = true; listener = null; paidListener = null; removeAllViews(); }

    /**
     * Unlike the real AdView, which throws IllegalStateException without an ad unit ID, this stub
     * reports a blank ID as load error 1 and otherwise just adds a fixed green "AD" label, without
     * any request.
     */
    public void loadAd(AdRequest request) {
        StandInFullScreenAd.post(() -> {
            if (destroyed || listener == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", StandInFullScreenAd.DOMAIN));
                return;
            }
            loaded = true;
            TextView label = new TextView(getContext());
            label.setText("AD");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.rgb(52, 168, 83));
            float dp = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams((int) (size.getWidth() * dp), (int) (size.getHeight() * dp)));
            listener.onAdLoaded();
        });
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StandInFullScreenAd.post(() -> {
            if (!loaded || destroyed) return;
            if (listener != null) listener.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1500L));
        });
    }
}
