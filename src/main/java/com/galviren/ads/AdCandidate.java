package com.galviren.ads;

import android.app.Activity;
import android.view.ViewGroup;

/** One ad loaded, or loading, from one placement for one auction of HJAds. */
abstract class AdCandidate {
    final AdModels.Request request;
    final AdModels.Placement placement;
    final long startedMs;
    double ecpm;
    AdModels.PriceOrigin origin = AdModels.PriceOrigin.CONFIGURED;
    long loadedMs;
    boolean disposed;

    AdCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
        this.request = request;
        this.placement = placement;
        this.startedMs = startedMs;
    }

    /** Starts the load; the listener gets this candidate, or null and the error. */
    abstract void load(Activity activity, LoadListener listener);

    abstract void show(Activity activity, ViewGroup container, Events events);

    abstract boolean ready();

    /** Releases the network's ad; called again after that, it does nothing. */
    final void dispose() {
        if (disposed) return;
        disposed = true;
        release();
    }

    abstract void release();

    /** The network that served the ad, where a mediation layer tells it. */
    String network() {
        return placement.source.name();
    }

    AdModels.Info info(double score) {
        return new AdModels.Info(placement.source.name(), network(), request.format,
                placement.id, score);
    }

    interface LoadListener {
        void done(AdCandidate loaded, String error);
    }

    interface Events {
        void shown();
        void clicked();
        void impression();
        void closed();
        void failed(String error);
        void reward(String rewardType, int amount);
        void revenue(AdModels.Revenue value);
    }
}
