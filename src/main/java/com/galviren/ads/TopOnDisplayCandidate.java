/*
 * Wraps a TopOn banner view as an ad candidate. load builds the view for the placement id, wires
 * each banner callback to the inherited candidate handlers and starts the SDK load. show then
 * attaches that same view to a caller's container, and release detaches and destroys it. Storing
 * the show's events marks the candidate as used, so ready turns false after the first show and a
 * second show fails.
 */
package com.galviren.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.thinkup.banner.api.TUBannerListener;
import com.thinkup.banner.api.TUBannerView;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

/** TopOn banner; every show or refresh is an impression with its own revenue. */
final class TopOnDisplayCandidate extends TopOnCandidate {
    /**
     * Null before load and after release; ready and release both check for that.
     */
    private TUBannerView view;

    TopOnDisplayCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        super(request, placement, startedMs);
    }

    @Override void load(Activity activity, LoadListener listener) {
        // Kept in the inherited field until release sets it back to null.
        loading = listener;
        view = new TUBannerView(activity);
        view.setPlacementId(placement.id);
        view.setBannerAdListener(new TUBannerListener() {
            // Hands the SDK's current ad status to loaded rather than a plain flag.
            @Override public void onBannerLoaded() { loaded(view.checkAdStatus()); }
            @Override public void onBannerFailed(AdError e) { failed(e, true); }
            @Override public void onBannerClicked(TUAdInfo info) { clicked(); }
            @Override public void onBannerShow(TUAdInfo info) { impression(info); }
            @Override public void onBannerClose(TUAdInfo info) { closed(); }
            // An auto-refresh goes through impression just like the first show, each with its own
            // TUAdInfo.
            @Override public void onBannerAutoRefreshed(TUAdInfo info) { impression(info); }
            // A failed auto-refresh reaches no inherited handler.
            @Override public void onBannerAutoRefreshFail(AdError e) {}
        });
        view.loadAd();
    }

    @Override void show(Activity activity, ViewGroup container, Events events) {
        if (!ready()) {
            events.failed("TOPON_SHOW: AD_GONE");
            return;
        }
        // Set before the view is added, so ready already returns false while this show runs.
        this.events = events;
        events.shown();
        container.addView(view);
    }

    @Override boolean ready() {
        return view != null && events == null && view.checkAdStatus().isReady();
    }

    @Override void release() {
        loading = null;
        if (view == null) return;
        // Detached from the container that showed it before destroy, so that container keeps no
        // destroyed view.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.destroy();
        view = null;
    }
}
