/*
 * Checks under Robolectric that HJAds loads each ad network's candidates through loadAd, and that
 * their shows report events in order. setUp builds a new HJAds for each test. It posts to the main
 * looper, keeps history in the "history" SharedPreferences and uses createCandidate as its
 * factory. loadAndShow chains Recorder.load, showAd and Recorder.settle, so each test compares one
 * comma-joined event list. Load errors and shows after dispose are checked for every Source value.
 */
package com.galviren.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each network's candidates, made by HJAds' own createCandidate, loaded and shown through HJAds. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCandidatesTest {
    private Activity activity;
    private HJAds ads;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can build views and
        // be passed to load and show.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler is on the main looper, so posted work runs only when Recorder.settle idles
        // that looper.
        ads = new HJAds(new Handler(Looper.getMainLooper()),
                new AdHistory(activity.getSharedPreferences("history", Context.MODE_PRIVATE)),
                HJAds::createCandidate);
    }

    /** Loads one placement, shows it and gives what the show reported. */
    private String loadAndShow(AdModels.Format format, AdModels.Source source, String id) {
        AdModels.Result result = Recorder.load(ads, activity, Recorder.request(format, source, id));
        // Each request holds one placement, so the selected route must equal that source's enum
        // name, for example "ADMOB".
        assertEquals(source.name(), result.selected.route);
        Recorder recorder = new Recorder();
        FrameLayout container = new FrameLayout(activity);
        // Only container formats, such as BANNER, get the layout; the others pass null.
        ads.showAd(activity, result.adId, format.needsContainer() ? container : null, recorder);
        // Show callbacks may be posted, so the looper is drained before the events are read.
        Recorder.settle();
        // A banner must have added exactly one child view to the container it was given.
        if (format.needsContainer()) assertEquals(1, container.getChildCount());
        return String.join(",", recorder.events);
    }

    @Test
    public void adMobRewardedAndBannerLoadAndShow() {
        // AdMob rewarded is checked as an exact sequence: shown with its route, impression,
        // revenue in USD, reward, then closed.
        assertEquals("shown ADMOB,impression,revenue USD,reward,closed",
                loadAndShow(AdModels.Format.REWARDED, AdModels.Source.ADMOB, "admob_rewarded"));
        assertTrue(loadAndShow(AdModels.Format.BANNER, AdModels.Source.ADMOB, "admob_banner")
                .startsWith("shown ADMOB"));
    }

    @Test
    public void metaInterstitialAndBannerLoadAndShow() {
        // The pattern only requires the list to start with "shown META" and contain "closed"
        // later; any events between are allowed.
        assertTrue(loadAndShow(AdModels.Format.INTERSTITIAL, AdModels.Source.META, "meta_interstitial")
                .matches("shown META.*closed.*"));
        assertTrue(loadAndShow(AdModels.Format.BANNER, AdModels.Source.META, "meta_banner")
                .startsWith("shown META"));
    }

    @Test
    public void topOnRewardedAndBannerLoadAndShow() {
        // A rewarded show must report a reward before it closes; the list must end with "closed".
        assertTrue(loadAndShow(AdModels.Format.REWARDED, AdModels.Source.TOPON, "topon_rewarded")
                .matches("shown TOPON.*reward.*closed"));
        assertTrue(loadAndShow(AdModels.Format.BANNER, AdModels.Source.TOPON, "topon_banner")
                .startsWith("shown TOPON"));
    }

    @Test
    public void eachNetworkReportsItsLoadError() {
        for (AdModels.Source source : AdModels.Source.values()) {
            // The id " " is blank once trimmed, so every network is expected to fail the load.
            AdModels.Result result = Recorder.load(ads, activity,
                    Recorder.request(AdModels.Format.INTERSTITIAL, source, " "));
            assertNull(result.selected);
            // Errors are keyed by source, and each must start with its own prefix, such as
            // "META_LOAD: ". The message is also the assertion text, so a failure prints it.
            assertTrue(result.errors.get(source), result.errors.get(source).startsWith(source + "_LOAD: "));
        }
    }

    @Test
    public void showingAReleasedAdFails() {
        for (AdModels.Source source : AdModels.Source.values()) {
            AdModels.Request request = Recorder.request(AdModels.Format.INTERSTITIAL, source, "placement");
            // The candidate is built directly, without loadAd, with 0L as the last argument, and
            // is disposed before any load or show.
            AdCandidate candidate = HJAds.createCandidate(request, request.placements.get(0), 0L);
            candidate.dispose();
            Recorder recorder = new Recorder();
            candidate.show(activity, null, recorder);
            Recorder.settle();
            // Exactly one event is expected, for example "failed ADMOB_SHOW: AD_GONE"; no shown or
            // closed may follow.
            assertEquals("failed " + source + "_SHOW: AD_GONE", String.join(",", recorder.events));
        }
    }
}
