/*
 * Builds an HJAds on the main looper with preference-backed AdHistory, a factory of FakeCandidates
 * whose eCPM comes from the bids map, and an event sink that records names. Most tests load
 * through Recorder, show with a fresh Recorder and compare the joined event names. The later tests
 * instead build HJAds through its private constructor, serve remote config from IaaConfigServer
 * and poll for results with waitFor.
 */
package com.galviren.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galviren.stubs.IaaConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** HJAds' auction, history, revenue and errors, with test candidates and with the app's remote config. */
@RunWith(RobolectricTestRunner.class)
public class HJAdsTest {
    private static final AdModels.Format INTERSTITIAL = AdModels.Format.INTERSTITIAL;
    /**
     * Maps placement id to eCPM; only listed placements get a BID price, and the rest keep the
     * candidate's defaults.
     */
    private final Map<String, Double> bids = new HashMap<>();
    /**
     * Event names in the order the sink receives them, for example "ad_interstitial_impression".
     */
    private final List<String> sink = new ArrayList<>();
    private Activity activity;
    private HJAds ads;
    private IaaConfigServer server;

    /** Loads at once (never where its id starts with "never"); a show plays a whole ad. */
    private static final class FakeCandidate extends AdCandidate {
        FakeCandidate(AdModels.Request request, AdModels.Placement placement, long startedMs) {
            super(request, placement, startedMs);
        }

        @Override void load(Activity activity, LoadListener listener) {
            // Ids starting with "never" never call the listener, so such loads end only by
            // cancellation or timeout.
            if (!placement.id.startsWith("never")) listener.done(this, null);
        }

        @Override void show(Activity activity, ViewGroup container, Events events) {
            events.shown();
            events.impression();
            // META candidates report no revenue themselves, so the META revenue checked below
            // comes from HJAds.
            if (placement.source != AdModels.Source.META) {
                events.revenue(new AdModels.Revenue(0.004d, "USD", "PRECISE"));
            }
            events.closed();
        }

        /**
         * Always ready, so refusing an already used ad is left to HJAds.
         */
        @Override boolean ready() { return true; }
        @Override void release() {}
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is the event sink; only the event name is kept, and its context and
        // values are dropped.
        ads = new HJAds(new Handler(Looper.getMainLooper()),
                new AdHistory(activity.getSharedPreferences("history", Context.MODE_PRIVATE)),
                (request, placement, startedMs) -> {
                    FakeCandidate candidate = new FakeCandidate(request, placement, startedMs);
                    // The factory sees every placement HJAds asks for and applies a bid only to
                    // listed ids.
                    if (bids.containsKey(placement.id)) {
                        candidate.ecpm = bids.get(placement.id);
                        candidate.origin = AdModels.PriceOrigin.BID;
                    }
                    return candidate;
                }, (context, name, values) -> sink.add(name));
    }

    @After
    public void tearDown() {
        if (server != null) server.close();
    }

    /**
     * Shows through a fresh Recorder, calls Recorder.settle, and returns the events joined by
     * commas, for example "shown ADMOB,impression,revenue USD,closed".
     */
    private String show(AdModels.Result result) {
        Recorder recorder = new Recorder();
        ads.showAd(activity, result.adId, recorder);
        Recorder.settle();
        return String.join(",", recorder.events);
    }

    @Test
    public void auctionPicksTheHighestBidAndMetaOnlyWhenNothingElseLoaded() {
        bids.put("meta", 9d);
        bids.put("admob", 2d);
        bids.put("topon", 3d);
        AdModels.Result result = Recorder.load(ads, activity, Recorder.request(INTERSTITIAL,
                AdModels.Source.META, "meta", AdModels.Source.ADMOB, "admob",
                AdModels.Source.TOPON, "topon"));
        // META bids 9, the highest, yet TOPON at 3 beats ADMOB at 2, because META is picked only
        // when no other source loaded; all three still count as loaded.
        assertEquals("TOPON", result.selected.route);
        assertEquals(3, result.loaded.size());
        assertTrue(ads.isAdReady(result.adId));
        // With META as the only source, it is selected.
        assertEquals("META", Recorder.load(ads, activity, Recorder.request(INTERSTITIAL,
                AdModels.Source.META, "meta")).selected.route);
    }

    @Test
    public void paidHistoryFeedsTheEcpmOfTheNextAuction() {
        AdModels.Policy policy = new AdModels.Policy();
        // One paid show is then enough history for the next auction.
        policy.minHistoryShows = 1;
        ads.setAdSelectionConfig(policy);
        bids.put("topon", 3d);
        // This ADMOB show pays 0.004 USD through FakeCandidate, which builds ADMOB's history.
        show(Recorder.load(ads, activity, Recorder.request(INTERSTITIAL, AdModels.Source.ADMOB, "admob")));
        AdModels.Result result = Recorder.load(ads, activity, Recorder.request(INTERSTITIAL,
                AdModels.Source.ADMOB, "admob", AdModels.Source.TOPON, "topon"));
        // ADMOB has no bid yet beats TOPON's bid of 3, so its history-based eCPM must rank above
        // 3.
        assertEquals("ADMOB", result.selected.route);
    }

    @Test
    public void revenueReachesTheReporterAndTheFormatSink() {
        List<String> reports = new ArrayList<>();
        // Each report is recorded as route, amount and precision.
        ads.setRevenueReporter((adId, info, revenue) ->
                reports.add(info.route + " " + revenue.amount + " " + revenue.precision));
        assertEquals("shown ADMOB,impression,revenue USD,closed", show(Recorder.load(ads, activity,
                Recorder.request(INTERSTITIAL, AdModels.Source.ADMOB, "admob"))));
        show(Recorder.load(ads, activity, Recorder.request(INTERSTITIAL, AdModels.Source.META, "meta")));
        // META's "0.02 CONFIGURED" arrives although its candidate reported none, while ADMOB's is
        // the candidate's own 0.004 PRECISE.
        assertEquals(List.of("ADMOB 0.004 PRECISE", "META 0.02 CONFIGURED"), reports);
        // The first show fills these three sink entries, with revenue between impression and
        // close.
        assertEquals(List.of("ad_interstitial_impression", "ad_interstitial_revenue",
                "ad_interstitial_closed"), sink.subList(0, 3));

        ads.setRevenueReporter(new HJAds.RevenueReporter() {
            @Override public void report(String adId, AdModels.Info info, AdModels.Revenue revenue) {
                reports.add("twice");
            }
            @Override public boolean usesFormatEventRevenue() { return true; }
        });
        show(Recorder.load(ads, activity, Recorder.request(INTERSTITIAL, AdModels.Source.ADMOB, "admob")));
        // Still two, so this reporter, whose usesFormatEventRevenue returns true, got no report
        // call for the ADMOB show.
        assertEquals(2, reports.size());
    }

    @Test
    public void showRefusesWrongFormatMissingContainerAndUsedAds() {
        AdModels.Result interstitial = Recorder.load(ads, activity,
                Recorder.request(INTERSTITIAL, AdModels.Source.ADMOB, "admob"));
        Recorder recorder = new Recorder();
        // Binding an interstitial to a view and showing it as app open each give WRONG_AD_FORMAT.
        ads.bindAdView(activity, interstitial.adId, new FrameLayout(activity), recorder);
        ads.showAppOpen(activity, interstitial.adId, null, recorder);
        // A banner shown without a container gives AD_CONTAINER_REQUIRED, and an unknown id gives
        // the busy-or-not-ready error.
        ads.showAd(activity, Recorder.load(ads, activity,
                Recorder.request(AdModels.Format.BANNER, AdModels.Source.ADMOB, "banner")).adId, recorder);
        ads.showAd(activity, "unknown", recorder);
        Recorder.settle();
        assertEquals(List.of("failed WRONG_AD_FORMAT", "failed WRONG_AD_FORMAT",
                "failed AD_CONTAINER_REQUIRED", "failed BUSY_OR_AD_NOT_READY_OR_ACTIVITY_INVALID"),
                recorder.events);
        show(interstitial);
        // After one full show, the same id is refused.
        assertEquals("failed BUSY_OR_AD_NOT_READY_OR_ACTIVITY_INVALID", show(interstitial));
    }

    @Test
    public void destroyAdCancelsALoadAndAStalledLoadTimesOut() {
        AdModels.Result[] result = new AdModels.Result[2];
        // The ADMOB "never" load never finishes, and destroying its id reports CANCELLED for that
        // source.
        String id = ads.loadAd(activity, Recorder.request(INTERSTITIAL, AdModels.Source.ADMOB, "never"),
                r -> result[0] = r);
        ads.loadAd(activity, Recorder.request(INTERSTITIAL, AdModels.Source.TOPON, "never"), r -> result[1] = r);
        Recorder.settle();
        ads.destroyAd(id);
        Recorder.settle();
        assertEquals("CANCELLED", result[0].errors.get(AdModels.Source.ADMOB));
        // The TOPON load was not destroyed and has no result yet.
        assertNull(result[1]);
        // Moving the main looper's clock by 10 s lets the stalled TOPON load report LOAD_TIMEOUT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000L));
        assertEquals("LOAD_TIMEOUT", result[1].errors.get(AdModels.Source.TOPON));
    }

    /** HJAds as the app gets it: remote config from the config server, the SDK stand-ins. */
    private static HJAds production() throws Exception {
        // Reflection reaches the private no-argument constructor, so HJAds builds its own
        // dependencies instead of the test's.
        java.lang.reflect.Constructor<HJAds> constructor = HJAds.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Runs the main looper until the condition holds, for 5 s at the most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each calling Recorder.settle and sleeping 10 ms; it returns early once
        // the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Recorder.settle();
            Thread.sleep(10L);
        }
    }

    private static <T> T await(T[] box) throws InterruptedException {
        waitFor(() -> box[0] != null);
        // Still null if the wait ran out before the callback came.
        return box[0];
    }

    private String loadError(HJAds production, AdModels.Format format, AdModels.Source source)
            throws Exception {
        AdModels.Result[] result = new AdModels.Result[1];
        // Uses the overload that loads by format alone and returns only the error recorded for the
        // given source; null means that source reported none.
        production.loadAd(activity, format, r -> result[0] = r);
        return await(result).errors.get(source);
    }

    @Test
    public void initAdsChecksTheTopOnKeyAndRunsOnce() throws Exception {
        server = IaaConfigServer.start(activity);
        HJAds production = production();
        String[] keyError = {null};
        String[] init = {null};
        String[] again = {null};
        // A blank app key fails with TOPON_APP_KEY_REQUIRED and does not count as initialization,
        // since the next call succeeds.
        production.initAds(activity, "topon_app_1", " ", e -> keyError[0] = e);
        // String.valueOf turns a null error into "null", so the box fills on success too.
        production.initAds(activity, "topon_app_1", "topon_key_1", e -> init[0] = String.valueOf(e));
        assertEquals("TOPON_APP_KEY_REQUIRED", await(keyError));
        assertEquals("null", await(init));
        // Any further call is refused, even with null arguments.
        production.initAds(activity, null, null, e -> again[0] = e);
        assertEquals("ALREADY_INITIALIZED_OR_INITIALIZING", await(again));
        // After init, the config-driven TOPON load reports no error.
        assertNull(loadError(production, INTERSTITIAL, AdModels.Source.TOPON));
        assertNotNull(production.getMetaBidderToken(activity));
    }

    @Test
    public void remoteConfigErrorsReachTheLoad() throws Exception {
        // With no server running, the config fetch fails and the error starts with
        // IAA_CONFIG_UNAVAILABLE.
        assertTrue(loadError(production(), INTERSTITIAL, AdModels.Source.ADMOB)
                .startsWith("IAA_CONFIG_UNAVAILABLE"));
        server = IaaConfigServer.start(activity);
        server.serve("{\"sources\": {\"ADMOB\": {\"enabled\": true, \"app_id\": \"other\"}},"
                + "\"formats\": {\"INTERSTITIAL\": [{\"source\": \"ADMOB\", \"id\": \"a\"}]}}");
        // A new instance follows each serve call, so each load sees the newly served config; here
        // ADMOB's app_id "other" gives ADMOB_APP_ID_MISMATCH.
        assertEquals("ADMOB_APP_ID_MISMATCH",
                loadError(production(), INTERSTITIAL, AdModels.Source.ADMOB));
        server.serve("{\"sources\": {\"META\": {\"enabled\": false}},"
                + "\"formats\": {\"INTERSTITIAL\": [{\"source\": \"META\", \"id\": \"m\"}]}}");
        // A disabled source gives AD_DISABLED.
        assertEquals("AD_DISABLED", loadError(production(), INTERSTITIAL, AdModels.Source.META));
        server.serve("{\"sources\": {\"META\": {\"enabled\": true}},"
                + "\"formats\": {\"APP_OPEN\": [{\"source\": \"META\", \"id\": \"m\"}]}}");
        // META configured for APP_OPEN gives FORMAT_NOT_SUPPORTED.
        assertEquals("FORMAT_NOT_SUPPORTED",
                loadError(production(), AdModels.Format.APP_OPEN, AdModels.Source.META));
    }

    @Test
    public void configuredAdsArePreloadedForTheActivity() throws Exception {
        server = IaaConfigServer.start(activity);
        HJAds production = production();
        String[] error = {null};
        boolean[] done = {false};
        // The callback records both the error and the fact that it ran.
        production.initializeConfiguredAds(activity, e -> {
            error[0] = e;
            done[0] = true;
        });
        // Waits until initialization has a REWARDED ad ready for the activity.
        waitFor(() -> production.isConfiguredAdReady(AdModels.Format.REWARDED));
        assertTrue(done[0]);
        assertNull(error[0]);
        assertTrue(production.isConfiguredAdReady(AdModels.Format.REWARDED));
        AdModels.Result[] claimed = new AdModels.Result[1];
        // Loading by format claims the preloaded ad and succeeds.
        production.loadAd(activity, AdModels.Format.REWARDED, r -> claimed[0] = r);
        assertTrue(await(claimed).isSuccess());
        // After the clock moves 31 minutes, a REWARDED ad is expected to be ready again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        waitFor(() -> production.isConfiguredAdReady(AdModels.Format.REWARDED));
        assertTrue(production.isConfiguredAdReady(AdModels.Format.REWARDED));
    }
}
