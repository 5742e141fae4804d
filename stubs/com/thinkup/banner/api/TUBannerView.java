// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;
import com.thinkup.core.api.TUSDK;

/** A plain 320x50 "AD" view; once loaded, each attach to a window is a show (impression). */
public class TUBannerView extends FrameLayout {
    private String placementId;
    private TUBannerListener listener;
    private boolean loading, loaded, destroyed;

    public TUBannerView(Context context) { super(context); }
    public void setPlacementId(String id) { placementId = id; }
    public void setBannerAdListener(TUBannerListener l) { listener = l; }
    public TUAdStatusInfo checkAdStatus() {
        boolean ready = loaded && !destroyed;
        return new TUAdStatusInfo(loading, ready, ready ? new TUAdInfo(placementId) : null);
    }
    public void destroy() { destroyed = true; listener = null; removeAllViews(); }

    /**
     * Makes no request and never auto-refreshes, so the auto-refresh callbacks never fire; a
     * successful load adds a fixed 320x50 label whatever the layout.
     */
    public void loadAd() {
        loading = true;
        TUSDK.post(() -> {
            loading = false;
            if (destroyed) return;
            AdError error = TUSDK.placementError(placementId);
            if (error == null && !loaded) {
                loaded = true;
                TextView label = new TextView(getContext());
                label.setText("AD");
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.rgb(255, 120, 0));
                float dp = getResources().getDisplayMetrics().density;
                addView(label, new LayoutParams((int) (320 * dp), (int) (50 * dp)));
            }
            if (listener == null) return;
            if (error != null) listener.onBannerFailed(error); else listener.onBannerLoaded();
        });
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TUSDK.post(() -> { if (loaded && !destroyed && listener != null) listener.onBannerShow(new TUAdInfo(placementId)); });
    }
}
