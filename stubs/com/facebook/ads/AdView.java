// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A plain 320x50 "AD" view; it logs an impression each time it is attached to a window once loaded. */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded, destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        TextView label = new TextView(context);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(66, 103, 178));
        float dp = context.getResources().getDisplayMetrics().density;
        addView(label, new LayoutParams((int) (320 * dp), (int) (size.getHeight() * dp)));
    }

    @Override public String getPlacementId() { return placementId; }
    @Override public boolean isAdInvalidated() { return destroyed; }
    @Override public void destroy() { destroyed = true; listener = null; }
    public AdViewLoadConfigBuilder buildLoadAdConfig() { return new AdViewLoadConfigBuilder(); }

    public void loadAd(AdViewLoadConfig config) {
        later(() -> {
            if (destroyed || listener == null) return;
            // A blank id fails and any other id loads, with no request made. The SDK instead
            // fetches an ad over the network, which can fail for other reasons.
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Invalid placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    private void later(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        later(() -> { if (loaded && listener != null) listener.onLoggingImpression(this); });
    }

    public final class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener l) { listener = l; return this; }
        public AdViewLoadConfigBuilder withBid(String bidPayload) { return this; }
        public AdViewLoadConfig build() { return new AdViewLoadConfig(); }
    }

    public static final class AdViewLoadConfig { private AdViewLoadConfig() {} }
}
