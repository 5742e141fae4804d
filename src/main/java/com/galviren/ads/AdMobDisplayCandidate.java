/*
 * Loads an AdMob banner into a standard-size AdView, and on show adds that view to the given
 * container. The view's listener reports the load through done(). It forwards impressions, clicks
 * and paid values only after show() has stored the Events. release() takes the view out of its
 * parent and destroys it.
 */
package com.galviren.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** AdMob banner (320x50); each impression may bring a paid value. */
final class AdMobDisplayCandidate extends AdMobCandidate {
    private AdView view;
    private LoadListener loading;
    private Events events;
    private boolean loaded;

    AdMobDisplayCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        super(request, placement, startedMs);
    }

    @Override void load(Activity activity, LoadListener listener) {
        loading = listener;
        view = new AdView(activity);
        view.setAdSize(AdSize.BANNER);
        view.setAdUnitId(placement.id);
        view.setAdListener(new AdListener() {
            // done() passes the result on only the first time. A later load callback from the same
            // view finds no listener, but still sets loaded.
            @Override public void onAdLoaded() { loaded = true; done(AdMobDisplayCandidate.this, null); }
            @Override public void onAdFailedToLoad(LoadAdError e) { done(null, error("ADMOB_LOAD: ", e)); }
            @Override public void onAdImpression() { if (events != null) events.impression(); }
            @Override public void onAdClicked() { if (events != null) events.clicked(); }
        });
        view.setOnPaidEventListener(value -> { if (events != null) events.revenue(revenue(value)); });
        view.loadAd(new AdRequest.Builder().build());
    }

    private void done(AdCandidate loaded, String error) {
        LoadListener listener = loading;
        loading = null;
        if (listener != null) listener.done(loaded, error);
    }

    /**
     * ready() turns false once events is set, so a banner is shown in only one container.
     */
    @Override void show(Activity activity, ViewGroup container, Events events) {
        if (!ready()) {
            events.failed("ADMOB_SHOW: AD_GONE");
            return;
        }
        this.events = events;
        // shown is reported as the view is added. Impressions come later from the AdView listener.
        events.shown();
        container.addView(view);
    }

    @Override boolean ready() {
        return view != null && loaded && events == null;
    }

    @Override void release() {
        loading = null;
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.destroy();
        view = null;
    }
}
