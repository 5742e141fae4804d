/*
 * Loads a Meta banner into an AdView 50 dp high and adds it to the container on show. It reuses
 * MetaCandidate's Callbacks. It wraps the load listener so that a successful load also sets the
 * loaded flag that ready() checks. After show, the inherited events field receives clicks and
 * impressions. release() detaches and destroys the view.
 */
package com.galviren.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/** Meta Audience Network banner (320x50); each impression gets HJAds' configured Meta revenue. */
final class MetaDisplayCandidate extends MetaCandidate {
    private AdView view;
    private boolean loaded;

    MetaDisplayCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        super(request, placement, startedMs);
    }

    @Override void load(Activity activity, LoadListener listener) {
        view = new AdView(activity, placement.id, AdSize.BANNER_HEIGHT_50);
        AdView.AdViewLoadConfigBuilder config = view.buildLoadAdConfig().withAdListener(new Callbacks());
        // Callbacks clears loading after the first report, so loaded reflects only the first load
        // result.
        loading = (ad, error) -> {
            loaded = error == null;
            listener.done(ad, error);
        };
        view.loadAd((placement.metaBidPayload == null ? config : config.withBid(placement.metaBidPayload)).build());
    }

    @Override void show(Activity activity, ViewGroup container, Events events) {
        if (!ready()) {
            events.failed("META_SHOW: AD_GONE");
            return;
        }
        this.events = events;
        events.shown();
        // events is already set here, so ready() is false and a second show fails with AD_GONE.
        container.addView(view);
    }

    @Override boolean ready() {
        return view != null && loaded && events == null && !view.isAdInvalidated();
    }

    @Override void release() {
        loading = null;
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.destroy();
        view = null;
    }
}
