/*
 * Implements both HJAds' ShowCallback and a candidate's own Events, so one object can listen to
 * HJAds.showAd or to AdCandidate.show directly. Each callback appends one string to the shared
 * events list. The static helpers build requests, run loadAd and drain the main looper, so posted
 * callbacks have run before a test reads anything.
 */
package com.galviren.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Test helper: records what a show reports, one line per event, and runs loads to their end. */
final class Recorder implements AdModels.ShowCallback, AdCandidate.Events {
    /**
     * Order matters, because tests join this list with commas and compare whole sequences.
     */
    final List<String> events = new ArrayList<>();

    static void settle() {
        // Runs the tasks queued on the main looper that are due now; tasks posted with a delay
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AdModels.Result load(HJAds ads, Activity activity, AdModels.Request request) {
        // The one-element array lets the lambda hand the result out; it stays null if loadAd has
        // not answered once the looper is idle.
        AdModels.Result[] result = new AdModels.Result[1];
        ads.loadAd(activity, request, r -> result[0] = r);
        settle();
        return result[0];
    }

    /** A request with a 10 s timeout for the placements given as source, id, source, id, ... */
    static AdModels.Request request(AdModels.Format format, Object... sourceAndIds) {
        // Arguments alternate Source and id, so (ADMOB, "a", META, "b") gives two placements in
        // that order. An odd count runs past the array, and a wrong type fails its cast.
        List<AdModels.Placement> placements = new ArrayList<>();
        for (int i = 0; i < sourceAndIds.length; i += 2) {
            placements.add(new AdModels.Placement(
                    (AdModels.Source) sourceAndIds[i], (String) sourceAndIds[i + 1], null));
        }
        return new AdModels.Request(format, placements, 10_000L);
    }

    @Override public void onFailed(AdModels.Info info, String message) { events.add("failed " + message); }
    /**
     * The route is recorded, so a test can tell which network showed the ad.
     */
    @Override public void onShown(AdModels.Info info) { events.add("shown " + info.route); }
    @Override public void onImpression(AdModels.Info info) { events.add("impression"); }
    @Override public void onClicked(AdModels.Info info) { events.add("clicked"); }
    @Override public void onReward(AdModels.Info info, String id, int amount) { events.add("reward"); }
    @Override public void onClosed(AdModels.Info info) { events.add("closed"); }
    @Override public void onRevenue(AdModels.Info info, AdModels.Revenue revenue) {
        events.add("revenue " + revenue.currency);
    }

    /**
     * The Events form gets no info, so it records plain "shown" where ShowCallback records "shown
     * ADMOB"; the other strings match.
     */
    @Override public void shown() { events.add("shown"); }
    @Override public void clicked() { events.add("clicked"); }
    @Override public void impression() { events.add("impression"); }
    @Override public void closed() { events.add("closed"); }
    @Override public void failed(String error) { events.add("failed " + error); }
    @Override public void reward(String rewardType, int amount) { events.add("reward"); }
    @Override public void revenue(AdModels.Revenue value) { events.add("revenue " + value.currency); }
}
