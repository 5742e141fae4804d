/*
 * Runs mediated ad auctions across Meta Audience Network, AdMob and TopOn, and keeps one ready ad
 * per format while a host activity is resumed. A load first fetches the remote config on a
 * background thread, then starts the SDKs that config enables, then creates an Auction. The
 * Auction loads one candidate per placement and keeps the best one until it expires or is shown.
 * Preloads are Auctions started in the background that a later configured load can take over.
 * Nearly all shared state is changed inside runnables posted to the main handler, and the public
 * query methods insist on the main thread.
 */
package com.galviren.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.google.android.gms.ads.MobileAds;
import com.thinkup.core.api.TUSDK;
import com.thinkup.core.api.TUSDKInitListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * Process-wide coordinator reached through getInstance; the package-private constructors build
 * isolated instances with a supplied history, which switches on test mode.
 */
public final class HJAds {
    /**
     * A fetched config counts as fresh for 5 × 60 × 1000 = 300,000 ms of elapsedRealtime.
     */
    static final long CONFIG_TTL_MS = 5 * 60 * 1000L;
    /**
     * Revenue reported with CONFIGURED precision for a Meta impression: once per shown full-screen
     * ad, and on every impression for banners.
     */
    public static final double META_DEFAULT_IMPRESSION_REVENUE_USD = 0.02d;
    /**
     * How long a closed full-screen auction stays undisposed so that revenue arriving after close
     * can still be delivered.
     */
    static final long LATE_REVENUE_RETENTION_MS = 60_000L;
    /**
     * Interval between preload maintenance passes while a host activity is in the foreground.
     */
    static final long PRELOAD_CHECK_MS = 30_000L;
    /**
     * First and last steps of the backoff ladder in retryDelay.
     */
    static final long PRELOAD_FIRST_RETRY_MS = 2_000L;
    static final long PRELOAD_RETRY_MAX_MS = 120_000L;

    private final Handler main;
    private final boolean testMode;
    private final CandidateFactory factory;
    private final AdFormatEvents.Sink formatEventSink;
    private final Map<String, Auction> auctions = new HashMap<>();
    private final EnumMap<AdModels.Format, Preload> preloads =
            new EnumMap<>(AdModels.Format.class);
    /**
     * elapsedRealtime at which maintainPreloads is currently posted; Long.MAX_VALUE means nothing
     * is scheduled, so any new request will be accepted.
     */
    private long preloadMaintenanceAt = Long.MAX_VALUE;
    /**
     * Activities that started a load or preload, mapped to true while resumed; weak keys let
     * destroyed activities drop out even without a lifecycle callback.
     */
    private final Map<Activity, Boolean> preloadHosts = new WeakHashMap<>();
    /**
     * The Application whose lifecycle callbacks are registered; set once, so a second registration
     * is never made.
     */
    private Application preloadApplication;
    /**
     * Consecutive preload failures per format, capped at 6, and the elapsedRealtime before which
     * that format may not preload again.
     */
    private final EnumMap<AdModels.Format, Integer> preloadFailures =
            new EnumMap<>(AdModels.Format.class);
    private final EnumMap<AdModels.Format, Long> preloadRetryAt =
            new EnumMap<>(AdModels.Format.class);
    /**
     * Volatile because setRevenueReporter writes it directly from the calling thread, while
     * revenue events read it on the main thread.
     */
    private volatile RevenueReporter revenueReporter;
    private final Runnable preloadMaintenance = this::maintainPreloads;
    /**
     * TopOn placement ids that a live auction currently holds; startLoading refuses a second
     * concurrent load of the same id.
     */
    private final Set<String> topOnPlacements = new HashSet<>();
    private AdModels.Policy policy = new AdModels.Policy();
    private AdHistory history;
    /**
     * Ids handed out by loadConfigured whose auction does not exist yet; destroyAd puts such ids
     * into cancelledLoads so the load ends as CANCELLED once the config arrives.
     */
    private final Set<String> pendingLoads = new HashSet<>();
    private final Set<String> cancelledLoads = new HashSet<>();
    /**
     * Null until a fetch succeeds, and reset to null by a failed fetch.
     */
    private RemoteAdConfig remoteConfig;
    private long configLoadedAt;
    private boolean fetchingConfig;
    /**
     * Set when the AdMob app id in the remote config does not match the manifest; it blocks AdMob
     * initialization and every AdMob placement.
     */
    private String admobConfigError;
    /**
     * Callbacks waiting for the in-flight config fetch, and callbacks waiting for the SDK
     * initialization that ensureAutoInitialized started.
     */
    private final List<AdModels.InitCallback> configWaiters = new ArrayList<>();
    private final List<AdModels.InitCallback> autoInitWaiters = new ArrayList<>();
    /**
     * Tells the next initAds run that ensureAutoInitialized started it, so an already initialized
     * instance may initialize the missing SDKs.
     */
    private boolean autoInitScheduled;
    private boolean initialized;
    private boolean initializing;
    private boolean metaInitialized;
    private boolean admobInitialized;
    private boolean topOnEnabled;
    private String initializedTopOnId;
    private String initializedTopOnKey;
    private boolean maintainingPreloads;
    private int maintenanceFailures;
    /**
     * True while a full-screen ad is on screen; it blocks further full-screen shows and postpones
     * preload maintenance.
     */
    private boolean showing;

    /**
     * Production instance: the main looper, no history until initAds creates one, and the real SDK
     * candidates.
     */
    private HJAds() {
        this(new Handler(Looper.getMainLooper()), null, HJAds::createCandidate);
    }

    HJAds(Handler main, AdHistory history, CandidateFactory factory) {
        this(main, history, factory, AdFormatEvents.SDK);
    }

    /**
     * A non-null history marks test mode, which skips the remote config and SDK setup and treats
     * every SDK, TopOn included, as already running.
     */
    HJAds(Handler main, AdHistory history, CandidateFactory factory,
            AdFormatEvents.Sink formatEventSink) {
        this.formatEventSink = formatEventSink;
        this.main = main;
        this.history = history;
        this.factory = factory;
        testMode = history != null;
        initialized = history != null;
        topOnEnabled = history != null;
    }

    /**
     * Lets a configured load take over the preload of its format by moving the preload's Auction
     * under the new id and callback. If that auction has already finished, the callback gets its
     * result at once; otherwise the auction's own finish calls the new callback later. It returns
     * false, and discards the preload, when either activity is gone, the placements changed, or a
     * finished preload has no usable ad.
     */
    private boolean claimPreload(Activity activity, AdModels.Request requested,
            String auctionId, AdModels.LoadCallback callback) {
        Preload preload = preloads.get(requested.format);
        if (preload == null) return false;
        Auction auction = auctions.get(preload.id);
        Activity preloadActivity = preload.owner.get();
        AdCandidate best = auction != null && auction.finished ? auction.best() : null;
        if (auction == null || preloadActivity == null || preloadActivity.isDestroyed()
                || activity.isFinishing() || activity.isDestroyed()
                || !samePlacements(auction.request, requested)
                || (auction.finished && best == null)) {
            dropPreload(requested.format);
            return false;
        }
        // The put below replaces the empty Auction that loadConfigured stored under the same id,
        // so only the preload's auction stays tracked.
        preloads.remove(requested.format);
        auctions.remove(preload.id);
        auction.id = auctionId;
        auction.callback = callback;
        auctions.put(auctionId, auction);
        Log.i("HJAds", "Using preload " + requested.format + (auction.finished ? " ready" : " loading"));
        if (auction.finished) {
            // Reports every candidate that loaded and is not yet disposed, the same way
            // Auction.finish does.
            List<AdModels.Info> loaded = new ArrayList<>();
            for (AdCandidate candidate : auction.candidates) {
                if (!candidate.disposed && candidate.loadedMs > 0L) {
                    loaded.add(auction.selectedInfo(candidate));
                }
            }
            callback.onComplete(new AdModels.Result(auctionId, auction.selectedInfo(best),
                    auction.errors, loaded));
        }
        return true;
    }

    /**
     * Copies the list before notifying, because a waiter may call back into this class and add a
     * new waiter.
     */
    private void completeAutoInit(String error) {
        List<AdModels.InitCallback> waiters = new ArrayList<>(autoInitWaiters);
        autoInitWaiters.clear();
        for (AdModels.InitCallback waiter : waiters) waiter.onComplete(error);
    }

    /**
     * Formats that need a container get the display variant of the candidate; TOPON and ADMOB pick
     * their own classes, and every other source falls through to Meta.
     */
    static AdCandidate createCandidate(AdModels.Request request,
            AdModels.Placement placement, long startedMs) {
        if (request.format.needsContainer()) {
            switch (placement.source) {
                case TOPON:
                    return new TopOnDisplayCandidate(request, placement, startedMs);
                case ADMOB:
                    return new AdMobDisplayCandidate(request, placement, startedMs);
                default:
                    return new MetaDisplayCandidate(request, placement, startedMs);
            }
        }
        switch (placement.source) {
            case TOPON:
                return new TopOnCandidate(request, placement, startedMs);
            case ADMOB:
                return new AdMobCandidate(request, placement, startedMs);
            default:
                return new MetaCandidate(request, placement, startedMs);
        }
    }

    /**
     * Forgets the preload and stops its auction; cancelled and finished keep late load results and
     * the deadline from reporting, and dispose releases the candidates and any TopOn ids.
     */
    private void dropPreload(AdModels.Format format) {
        Preload preload = preloads.remove(format);
        if (preload == null) return;
        Auction auction = auctions.remove(preload.id);
        if (auction != null) {
            auction.cancelled = true;
            auction.finished = true;
            auction.dispose();
        }
    }

    /**
     * Makes sure the SDKs that the remote config enables are running before a load proceeds, then
     * reports null on success or an error code. Callbacks queued in autoInitWaiters are answered
     * by initAds when it completes, or through completeAutoInit when initAds refuses to start.
     */
    private void ensureAutoInitialized(Context context, AdModels.InitCallback callback) {
        AutoAdConfig.initializeAf(context);
        // In test mode, a waiter queued while initialized is false is released only by
        // completeAutoInit.
        if (testMode) {
            if (initialized) callback.onComplete(null);
            else autoInitWaiters.add(callback);
            return;
        }
        if (remoteConfig == null) {
            callback.onComplete("IAA_CONFIG_UNAVAILABLE");
            return;
        }
        // The AdMob check runs again on every call, so a corrected config or manifest clears the
        // error.
        admobConfigError = null;
        if (remoteConfig.enabled(AdModels.Source.ADMOB)) {
            String merchantAppId = remoteConfig.config(AdModels.Source.ADMOB)
                    .optString("app_id").trim();
            try {
                // The manifest meta-data value must equal the configured app_id; an empty
                // configured id or a lookup failure counts as a mismatch.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                String value = applicationInfo.metaData == null
                        ? null
                        : applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                if (merchantAppId.isEmpty() || !merchantAppId.equals(value)) {
                    admobConfigError = "ADMOB_APP_ID_MISMATCH";
                }
            } catch (Exception ignored) {
                admobConfigError = "ADMOB_APP_ID_MISMATCH";
            }
        }
        JSONObject topon = remoteConfig.config(AdModels.Source.TOPON);
        String topOnAppId = remoteConfig.enabled(AdModels.Source.TOPON)
                ? topon.optString("app_id") : "";
        String topOnAppKey = remoteConfig.enabled(AdModels.Source.TOPON)
                ? topon.optString("app_key") : "";
        // TopOn can be started only once per process, so new TopOn credentials after a successful
        // start need a restart. An AdMob mismatch counts as settled, because initAds will not
        // start AdMob in that state.
        if (initialized) {
            if (topOnEnabled && !topOnAppId.isEmpty()
                    && (!topOnAppId.equals(initializedTopOnId)
                            || !topOnAppKey.equals(initializedTopOnKey))) {
                callback.onComplete("TOPON_CONFIG_CHANGED_RESTART_REQUIRED");
            } else if ((!remoteConfig.enabled(AdModels.Source.META) || metaInitialized)
                    && (!remoteConfig.enabled(AdModels.Source.ADMOB) || admobConfigError != null
                            || admobInitialized)
                    && (topOnAppId.isEmpty() || topOnEnabled)) {
                callback.onComplete(null);
            } else {
                // Some SDK that the config enables is still missing. autoInitScheduled lets
                // initAds proceed even though initialized is already true.
                autoInitWaiters.add(callback);
                if (!initializing && !autoInitScheduled) {
                    autoInitScheduled = true;
                    // initAds calls completeAutoInit itself on timeout or completion. This
                    // callback covers its early refusals; while another run is initializing, the
                    // waiters are left for that run to answer.
                    initAds(context, topOnAppId, topOnAppKey, error -> {
                        if (error != null && !initializing) completeAutoInit(error);
                    });
                }
            }
            return;
        }
        // Not yet initialized: queue the waiter and start at most one run; later callers only join
        // the queue.
        autoInitWaiters.add(callback);
        if (initializing || autoInitScheduled) return;
        autoInitScheduled = true;
        initAds(context, topOnAppId, topOnAppKey, error -> {
            if (error != null && !initializing) completeAutoInit(error);
        });
    }

    /**
     * Answers with null at once when the config is fresh (or in test mode); otherwise it joins the
     * single in-flight fetch or starts one. The fetch loads IaaConfigApi by reflection on a
     * background thread, then posts the result to the main thread. There it replaces remoteConfig,
     * prunes preloads that no longer match, and answers every waiter with the same error or null.
     */
    private void ensureRemoteConfig(Context context, AdModels.InitCallback callback) {
        if (testMode || hasFreshConfig()) {
            callback.onComplete(null);
            return;
        }
        configWaiters.add(callback);
        if (fetchingConfig) return;
        fetchingConfig = true;
        new Thread(() -> {
            RemoteAdConfig loaded = null;
            String error = null;
            try {
                Class<?> api = Class.forName("com.galviren.sdk.tools.IaaConfigApi");
                String json = (String) api.getMethod("fetch", Context.class).invoke(null, context);
                loaded = new RemoteAdConfig(json);
            } catch (Exception e) {
                // Unwraps reflection wrappers to the innermost cause. For example, an
                // InvocationTargetException around an IOException with no IAA_ message gives
                // "IAA_CONFIG_UNAVAILABLE: IOException", while a root message starting with IAA_
                // is passed through as is.
                Throwable root = e;
                while (root.getCause() != null && root.getCause() != root) {
                    root = root.getCause();
                }
                String message = root.getMessage();
                error = "IAA_CONFIG_UNAVAILABLE: "
                        + (message != null && message.startsWith("IAA_")
                                ? message : root.getClass().getSimpleName());
                Log.w("HJAds", error);
            }
            RemoteAdConfig result = loaded;
            String failure = error;
            main.post(() -> {
                // A failed fetch sets the config to null and configLoadedAt to 0, so
                // hasFreshConfig is false and prunePreloads drops every preload.
                remoteConfig = result;
                fetchingConfig = false;
                configLoadedAt = result == null ? 0L : SystemClock.elapsedRealtime();
                prunePreloads();
                List<AdModels.InitCallback> waiters =
                        new ArrayList<>(configWaiters);
                configWaiters.clear();
                for (AdModels.InitCallback waiter : waiters) {
                    waiter.onComplete(failure);
                }
            });
        }, "hj-iaa-config").start();
    }

    /**
     * Returns the first tracked activity that is marked resumed and is neither finishing nor
     * destroyed, or null when there is none.
     */
    private Activity foregroundPreloadHost() {
        for (Map.Entry<Activity, Boolean> entry : preloadHosts.entrySet()) {
            Activity activity = entry.getKey();
            if (Boolean.TRUE.equals(entry.getValue()) && activity != null
                    && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static HJAds getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates the singleton lazily and safely on first use of getInstance.
     */
    private static final class Holder {
        static final HJAds INSTANCE = new HJAds();
    }

    /**
     * Returns the id at once and does all the work in a main-thread post. The steps run in order:
     * config, optional cancellation, request resolution, enablement check, SDK initialization, and
     * then either taking over a preload or running a fresh auction. Each failure ends in exactly
     * one callback, either through loadFailure or through auction.finish.
     */
    private String loadConfigured(Activity activity, AdModels.Request requested,
            AdModels.Format format, AdModels.LoadCallback callback) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(format);
        Objects.requireNonNull(callback);
        String id = UUID.randomUUID().toString();
        main.post(() -> {
            observePreloadLifecycle(activity);
            // Makes the id visible to destroyAd before any Auction exists; a cancel is only acted
            // on once the config callback runs.
            pendingLoads.add(id);
            ensureRemoteConfig(activity.getApplicationContext(), configError -> {
            if (cancelledLoads.remove(id)) {
                pendingLoads.remove(id);
                loadFailure(id, callback, "CANCELLED");
                return;
            }
            if (configError != null) {
                pendingLoads.remove(id);
                loadFailure(id, callback, configError);
                return;
            }
            AdModels.Request request;
            if (requested != null) {
                request = requested;
            } else {
                try {
                    // With no explicit request, the placements come from the remote config; a
                    // format it cannot serve throws, and the exception message becomes the error
                    // for every source.
                    request = remoteConfig.request(format);
                } catch (Exception e) {
                    pendingLoads.remove(id);
                    loadFailure(id, callback, e.getMessage());
                    return;
                }
            }
            Auction auction = new Auction(id, request, callback, policy);
            pendingLoads.remove(id);
            auctions.put(id, auction);
            // An invalid activity still goes through finish, so the callback sees ACTIVITY_INVALID
            // for each placement source.
            if (activity.isFinishing() || activity.isDestroyed()) {
                for (AdModels.Placement placement : request.placements) {
                    auction.errors.put(placement.source, "ACTIVITY_INVALID");
                }
                auction.finish();
                return;
            }
            boolean anyEnabled = false;
            for (AdModels.Placement placement : request.placements) {
                if (testMode || remoteConfig.allows(format, placement)) anyEnabled = true;
            }
            if (!anyEnabled) {
                loadFailure(id, callback, "AD_DISABLED");
                auctions.remove(id);
                return;
            }
            // An explicit request replaces any preload of the same format.
            if (requested != null) dropPreload(format);
            // Recorded before initialization, so only the load that caused the SDKs to start also
            // preloads the other formats, skipping the format it is loading itself.
            boolean startedUninitialized = !initialized;
            ensureAutoInitialized(activity.getApplicationContext(), initializationError -> {
            // destroyAd may have finished or cancelled the auction while the SDKs were starting.
            if (auction.finished || auction.cancelled) return;
            if (initializationError != null || activity.isFinishing()
                    || activity.isDestroyed()) {
                for (AdModels.Placement placement : request.placements) {
                    auction.errors.put(placement.source,
                            initializationError != null
                                    ? initializationError : "ACTIVITY_INVALID");
                }
                auction.finish();
                return;
            }
            // A configured load takes over a matching preload when there is one; only if none can
            // be used does it start its own auction.
            if (requested == null && claimPreload(activity, request, id, callback)) return;
            startLoading(activity, auction);
            if (startedUninitialized) preloadConfigured(activity, format);
            });
            });
        });
        return id;
    }

    /**
     * Builds a result with no ad and with the same error for every source, not only the sources in
     * the request.
     */
    private void loadFailure(String id, AdModels.LoadCallback callback, String error) {
        EnumMap<AdModels.Source, String> errors = new EnumMap<>(AdModels.Source.class);
        for (AdModels.Source source : AdModels.Source.values()) errors.put(source, error);
        callback.onComplete(new AdModels.Result(
                id, null, errors, Collections.emptyList()));
    }

    /**
     * One maintenance pass: clear the schedule mark so rescheduling is accepted, and do nothing
     * without a foreground host. While an ad is showing or a pass is running, check again in 30 s.
     * Otherwise refresh the config and SDKs through initializeConfiguredAds, which also tops up
     * the preloads. Failures back off along retryDelay; after three failures in a row the next
     * pass comes in 15,000 ms.
     */
    private void maintainPreloads() {
        preloadMaintenanceAt = Long.MAX_VALUE;
        Activity activity = foregroundPreloadHost();
        if (activity == null) {
            return;
        }
        if (showing || maintainingPreloads) {
            schedulePreloadMaintenance(PRELOAD_CHECK_MS);
            return;
        }
        maintainingPreloads = true;
        initializeConfiguredAds(activity, error -> {
            maintainingPreloads = false;
            maintenanceFailures = error == null ? 0 : Math.min(6, maintenanceFailures + 1);
            schedulePreloadMaintenance(error == null
                    ? PRELOAD_CHECK_MS : retryDelay(maintenanceFailures));
        });
    }

    /**
     * Tracks the activity as a resumed host and, once per application, registers lifecycle
     * callbacks. The callbacks post to the main thread and only touch activities that are already
     * tracked: resume schedules an immediate pass, pause marks the host as background, and destroy
     * drops the preloads it owns.
     */
    private void observePreloadLifecycle(Activity activity) {
        if (activity.getApplication() == null) return;
        // A newly tracked host is assumed resumed, because a load or preload is being started from
        // it.
        if (!preloadHosts.containsKey(activity)) {
            preloadHosts.put(activity, true);
            schedulePreloadMaintenance(PRELOAD_CHECK_MS);
        }
        if (preloadApplication != null) return;
        preloadApplication = activity.getApplication();
        preloadApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity,
                    Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {
                main.post(() -> {
                    if (!preloadHosts.containsKey(activity)) {
                        return;
                    }
                    preloadHosts.put(activity, true);
                    schedulePreloadMaintenance(0L);
                });
            }
            @Override public void onActivityPaused(Activity activity) {
                main.post(() -> {
                    if (!preloadHosts.containsKey(activity)) {
                        return;
                    }
                    preloadHosts.put(activity, false);
                    schedulePreloadMaintenance(PRELOAD_CHECK_MS);
                });
            }
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity,
                    Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {
                main.post(() -> {
                    preloadHosts.remove(activity);
                    // Iterates over a copy because dropPreload removes entries from preloads.
                    for (AdModels.Format format : new ArrayList<>(preloads.keySet())) {
                        Preload preload = preloads.get(format);
                        if (preload != null && preload.owner.get() == activity) {
                            dropPreload(format);
                        }
                    }
                    schedulePreloadMaintenance(PRELOAD_CHECK_MS);
                });
            }
        });
    }

    /**
     * Preloads every configured format, with no exclusion.
     */
    void preloadConfigured(Activity activity) {
        preloadConfigured(activity, null);
    }

    /**
     * Needs initialized SDKs, a config and a live activity. Formats are tried in the fixed order
     * banner, rewarded, interstitial, app open.
     */
    private void preloadConfigured(Activity activity, AdModels.Format skipFormat) {
        if (!initialized || remoteConfig == null || activity.isFinishing()
                || activity.isDestroyed()) return;
        observePreloadLifecycle(activity);
        for (AdModels.Format format : new AdModels.Format[] {
                AdModels.Format.BANNER, AdModels.Format.REWARDED,
                AdModels.Format.INTERSTITIAL, AdModels.Format.APP_OPEN}) {
            if (format != skipFormat) preloadFormat(activity, format);
        }
    }

    /**
     * Starts a background auction for one format unless a usable preload already exists, the
     * format is in backoff, or any non-cancelled auction of that format is live. Its callback
     * resets the backoff on success, or raises it on failure and schedules the next attempt.
     */
    private void preloadFormat(Activity activity, AdModels.Format format) {
        if (remoteConfig == null || activity.isFinishing() || activity.isDestroyed()) return;
        AdModels.Request requested;
        try {
            requested = remoteConfig.request(format);
        } catch (IllegalArgumentException ignored) {
            dropPreload(format);
            return;
        }
        Preload existing = preloads.get(format);
        if (existing != null) {
            Auction auction = auctions.get(existing.id);
            Activity owner = existing.owner.get();
            // The existing preload is kept while its owner is alive, its placements still match
            // the config, and it is either still loading or holds a usable ad.
            if (auction != null && owner != null && !owner.isDestroyed()
                    && samePlacements(auction.request, requested)
                    && (!auction.finished || auction.best() != null)) {
                return;
            }
            dropPreload(format);
        }
        Long retryAt = preloadRetryAt.get(format);
        // Still in backoff: ask for maintenance when the wait ends instead of loading now.
        if (retryAt != null && SystemClock.elapsedRealtime() < retryAt) {
            schedulePreloadMaintenance(retryAt - SystemClock.elapsedRealtime());
            return;
        }
        // Any live auction of this format blocks a new preload, whether it is a user load or a
        // consumed ad that is still showing.
        for (Auction auction : auctions.values()) {
            if (auction.request.format == format && !auction.cancelled) return;
        }
        String id = UUID.randomUUID().toString();
        Auction auction = new Auction(id, requested, result -> {
            Log.i("HJAds", "Preload " + format
                    + (result.isSuccess() ? " ready" : " failed: " + result.errors));
            if (result.isSuccess()) {
                preloadFailures.remove(format);
                preloadRetryAt.remove(format);
            } else {
                // Failures are capped at 6, which is the last index of the retryDelay ladder; the
                // second failure in a row waits 5,000 ms.
                int failures = Math.min(6,
                        preloadFailures.getOrDefault(format, 0) + 1);
                preloadFailures.put(format, failures);
                preloadRetryAt.put(format,
                        SystemClock.elapsedRealtime() + retryDelay(failures));
                schedulePreloadMaintenance(retryDelay(failures));
                Preload registered = preloads.get(format);
                if (registered != null && registered.id.equals(result.adId)) {
                    preloads.remove(format);
                }
            }
        }, policy);
        preloads.put(format, new Preload(id, activity));
        auctions.put(id, auction);
        startLoading(activity, auction);
    }

    /**
     * Drops every preload whose auction is gone, whose format the config no longer serves, or
     * whose placements differ from the current config; with no config, all are dropped.
     */
    private void prunePreloads() {
        for (AdModels.Format format : new ArrayList<>(preloads.keySet())) {
            Preload preload = preloads.get(format);
            Auction auction = preload == null ? null : auctions.get(preload.id);
            boolean stillConfigured;
            try {
                stillConfigured = remoteConfig != null && auction != null
                        && samePlacements(auction.request, remoteConfig.request(format));
            } catch (IllegalArgumentException ignored) {
                stillConfigured = false;
            }
            if (!stillConfigured) dropPreload(format);
        }
    }

    private void requireMain() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Call on main thread");
    }

    /**
     * Maps a consecutive-failure count to a delay, clamping the index into the table: 0 or 1 gives
     * 2,000 ms, 4 gives 30,000 ms, and 6 or more gives 120,000 ms.
     */
    private static long retryDelay(int failures) {
        long[] values = {PRELOAD_FIRST_RETRY_MS, 5_000L, 15_000L, 30_000L, 60_000L,
                PRELOAD_RETRY_MAX_MS};
        return values[Math.max(0, Math.min(values.length - 1, failures - 1))];
    }

    /**
     * Placements are compared in order by source, id and Meta bid payload, so the same placements
     * in a different order count as a change.
     */
    private static boolean samePlacements(AdModels.Request left, AdModels.Request right) {
        if (left.format != right.format || left.placements.size() != right.placements.size()) return false;
        for (int i = 0; i < left.placements.size(); i++) {
            AdModels.Placement a = left.placements.get(i);
            AdModels.Placement b = right.placements.get(i);
            if (a.source != b.source || !a.id.equals(b.id)
                    || !Objects.equals(a.metaBidPayload, b.metaBidPayload)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only ever moves the next pass earlier. For example, with a pass due at 50,000 and now at
     * 10,000, a 30,000 ms request reschedules it to 40,000, while a 60,000 ms request is ignored.
     * Without a foreground host, the pending pass is cancelled.
     */
    private void schedulePreloadMaintenance(long delayMs) {
        if (foregroundPreloadHost() == null) {
            main.removeCallbacks(preloadMaintenance);
            preloadMaintenanceAt = Long.MAX_VALUE;
            return;
        }
        long due = SystemClock.elapsedRealtime() + delayMs;
        if (due >= preloadMaintenanceAt) return;
        main.removeCallbacks(preloadMaintenance);
        preloadMaintenanceAt = due;
        main.postDelayed(preloadMaintenance, delayMs);
    }

    /**
     * Shows the best candidate of a finished auction, on the main thread. It wraps the candidate's
     * events in an Events object that moves every SDK callback onto the main thread. Shared
     * boolean arrays stop duplicates: a second shown, events after close or failure, a second
     * reward, or repeated full-screen revenue. Closing or failing ends the auction and frees its
     * TopOn ids.
     */
    private void showAdInternal(Activity activity, String id, ViewGroup container,
            AdModels.ShowCallback callback, String mode) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(callback);
        main.post(() -> {
            Auction auction = auctions.get(id);
            // Embedded formats may be bound while a full-screen ad is showing; full-screen formats
            // may not overlap.
            if (auction == null || (showing && !auction.request.format.isEmbedded()) || !auction.finished
                    || auction.consumed || activity.isFinishing() || activity.isDestroyed()) {
                callback.onFailed(null, "BUSY_OR_AD_NOT_READY_OR_ACTIVITY_INVALID");
                return;
            }
            // && binds tighter than ||, so the checks are: EMBEDDED mode needs an embedded format,
            // and APP_OPEN mode needs the APP_OPEN format. A null mode skips both.
            if ("EMBEDDED".equals(mode) && !auction.request.format.isEmbedded()
                    || "APP_OPEN".equals(mode)
                            && auction.request.format != AdModels.Format.APP_OPEN) {
                callback.onFailed(null, "WRONG_AD_FORMAT");
                return;
            }
            if (auction.request.format.needsContainer() && container == null) {
                callback.onFailed(null, "AD_CONTAINER_REQUIRED");
                return;
            }
            AdCandidate candidate = auction.best();
            // best() can return null even for a finished auction, because candidates may have been
            // disposed or stopped being ready since; the auction is then thrown away.
            if (candidate == null) {
                callback.onFailed(null, "AD_EXPIRED_OR_UNAVAILABLE");
                auction.dispose();
                auctions.remove(id);
                return;
            }
            // Consumed auctions cannot be shown again and do not expire; removing the expiry timer
            // keeps the shown ad from being disposed while it is on screen.
            auction.consumed = true;
            boolean fullScreen = !auction.request.format.isEmbedded();
            if (fullScreen) showing = true;
            main.removeCallbacks(auction.expiry);
            AdModels.Info info = auction.selectedInfo(candidate);
            AdFormatEvents formatEvents = AdFormatEvents.eventName(auction.request.format) == null
                    ? null
                    : new AdFormatEvents(activity, id, auction.request.format,
                            formatEventSink, info.placementId,
                            (runnable, delayMs) -> main.postDelayed(runnable, delayMs));
            // The show attempt is recorded before showing, so the history can relate attempts to
            // actual shows.
            String key = history.key(auction.request, candidate.placement);
            history.attempted(key);
            // One-element arrays let the anonymous Events class change these flags; they are only
            // touched inside runnables posted to the main thread.
            boolean[] shown = {false};
            boolean[] terminal = {false};
            boolean[] rewarded = {false};
            boolean[] paid = {false};
            boolean[] failed = {false};
            boolean[] metaImpressionDispatched = {false};
            boolean[] impressionSeen = {false};
            AdCandidate.Events events = new AdCandidate.Events() {
                // Posting every SDK callback keeps the flags and maps single-threaded, whatever
                // thread the SDK calls from.
                private void dispatch(Runnable action) {
                    main.post(action);
                }

                @Override public void shown() {
                    dispatch(() -> {
                        if (terminal[0] || shown[0]) return;
                        shown[0] = true;
                        history.shown(key);
                        callback.onShown(info);
                    });
                }

                @Override public void clicked() {
                    dispatch(() -> {
                        if (terminal[0]) return;
                        callback.onClicked(info);
                    });
                }

                @Override public void impression() {
                    dispatch(() -> {
                        if (terminal[0]) return;
                        impressionSeen[0] = true;
                        if (formatEvents != null) formatEvents.impression();
                        callback.onImpression(info);
                        // Meta gets the configured default revenue on its first impression and,
                        // for banners, on every impression.
                        boolean displayImpression =
                                auction.request.format == AdModels.Format.BANNER;
                        if (candidate.placement.source == AdModels.Source.META && (
                                !metaImpressionDispatched[0] || displayImpression)) {
                            metaImpressionDispatched[0] = true;
                            revenue(new AdModels.Revenue(
                                    META_DEFAULT_IMPRESSION_REVENUE_USD, "USD", "CONFIGURED"));
                        }
                    });
                }

                // A full-screen close keeps the candidates alive for LATE_REVENUE_RETENTION_MS, so
                // revenue that arrives late is still reported.
                @Override public void closed() {
                    dispatch(() -> {
                        if (terminal[0]) return;
                        if (formatEvents != null) {
                            formatEvents.closed(shown[0] || impressionSeen[0]);
                        }
                        terminal[0] = true;
                        cleanup(fullScreen);
                        callback.onClosed(info);
                    });
                }

                // A failure disposes at once, and its failed flag blocks later rewards and revenue
                // sent to the format events.
                @Override public void failed(String error) {
                    dispatch(() -> {
                        if (terminal[0]) return;
                        if (formatEvents != null) formatEvents.stop();
                        terminal[0] = true;
                        failed[0] = true;
                        cleanup(false);
                        callback.onFailed(info, error);
                    });
                }

                // Rewards are accepted once and only for the REWARDED format; they are not tied to
                // terminal, so a reward that arrives after close still reaches the callback.
                @Override public void reward(String rewardType, int amount) {
                    dispatch(() -> {
                        if (auction.request.format != AdModels.Format.REWARDED
                                || rewarded[0] || failed[0]) return;
                        rewarded[0] = true;
                        if (formatEvents != null) formatEvents.reward();
                        callback.onReward(info, rewardType, amount);
                    });
                }

                @Override public void revenue(AdModels.Revenue value) {
                    dispatch(() -> {
                        // Rejects revenue that is missing, not finite, negative, or not in a
                        // three-letter currency code.
                        if (value == null || !Double.isFinite(value.amount) || value.amount < 0d
                                || value.currency == null
                                || !value.currency.trim().matches("[A-Za-z]{3}")) return;
                        boolean declared = "CONFIGURED".equals(value.precision);
                        // For full-screen ads, the first non-CONFIGURED revenue sets paid and ends
                        // all later revenue. CONFIGURED values never set paid, so a configured
                        // estimate followed by the real value both get through. Embedded ads
                        // accept revenue until they close.
                        if ((paid[0] && fullScreen) || (terminal[0] && !fullScreen)) return;
                        if (!declared) paid[0] = true;
                        boolean deliveredToFormat = formatEvents != null
                                && !failed[0] && formatEvents.revenue(value);
                        if (!"CONFIGURED".equals(value.precision)) {
                            history.revenue(key, value);
                        }
                        AdModels.Info paidInfo = candidate.info(info.score);
                        RevenueReporter reporter = revenueReporter;
                        // When the format events delivered the revenue and the reporter reads
                        // format-event revenue, the reporter is skipped so the amount is not
                        // counted twice.
                        if (reporter != null && (!deliveredToFormat
                                || !reporter.usesFormatEventRevenue())) {
                            try {
                                reporter.report(id, paidInfo, value);
                            } catch (RuntimeException e) {
                                Log.e("HJAds", "Revenue reporter failed", e);
                            }
                        }
                        callback.onRevenue(paidInfo, value);
                    });
                }

                // Frees each TopOn id once, using releasedTopOn, then disposes the auction now or
                // after the retention delay. It also asks for a maintenance pass in 1 s so the
                // used format gets refilled.
                private void cleanup(boolean keepTemplateAlive) {
                    if (fullScreen) showing = false;
                    for (AdCandidate loaded : auction.candidates) {
                        if (loaded.placement.source == AdModels.Source.TOPON
                                && auction.releasedTopOn.add(loaded.placement.id)) {
                            topOnPlacements.remove(loaded.placement.id);
                        }
                    }
                    if (keepTemplateAlive) {
                        main.postDelayed(auction::dispose, LATE_REVENUE_RETENTION_MS);
                    } else {
                        auction.dispose();
                    }
                    auctions.remove(id);
                    schedulePreloadMaintenance(1_000L);
                }
            };
            // Lets destroyAd close a consumed embedded ad through the same close path.
            auction.release = events::closed;
            // Only the chosen candidate survives; the others are disposed and their TopOn ids
            // freed before showing.
            for (AdCandidate loaded : auction.candidates) {
                if (loaded != candidate) {
                    loaded.dispose();
                    if (loaded.placement.source == AdModels.Source.TOPON) {
                        topOnPlacements.remove(loaded.placement.id);
                        auction.releasedTopOn.add(loaded.placement.id);
                    }
                }
            }
            try {
                candidate.show(activity, container, events);
            } catch (RuntimeException e) {
                events.failed("SHOW_EXCEPTION: " + e.getMessage());
            }
        });
    }

    private String showConfigured(Activity activity, AdModels.Format format,
            ViewGroup container, AdModels.ShowCallback callback) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(callback);
        // Returns the id produced by QuickAd.start for the given format, container and callback.
        return new QuickAd(this, main, activity, format, container, callback).start();
    }

    /**
     * Sets pending to the number of placements and starts the deadline. For each placement, it
     * either completes it right away with an error or creates a candidate and loads it. Load
     * results are posted to the main thread before Auction.complete runs. If every placement fails
     * up front, pending reaches 0 inside this loop and the auction finishes here; with no
     * placements at all, only the deadline finishes it.
     */
    private void startLoading(Activity activity, Auction auction) {
        AdModels.Request request = auction.request;
        auction.pending = request.placements.size();
        main.postDelayed(auction.deadline, request.timeoutMs);
        for (AdModels.Placement placement : request.placements) {
            if (!testMode && (remoteConfig == null
                    || !remoteConfig.allows(request.format, placement))) {
                auction.complete(null, placement, "AD_DISABLED");
                continue;
            }
            if (!testMode && placement.source == AdModels.Source.ADMOB && admobConfigError != null) {
                auction.complete(null, placement, admobConfigError);
                continue;
            }
            // The add call claims the TopOn id; when the id is already held, the placement fails
            // with TOPON_PLACEMENT_BUSY instead of loading the same id twice.
            if (placement.source == AdModels.Source.TOPON && (!topOnEnabled
                    || !topOnPlacements.add(placement.id))) {
                auction.complete(null, placement,
                        topOnEnabled ? "TOPON_PLACEMENT_BUSY" : "TOPON_NOT_INITIALIZED");
                continue;
            }
            if (!RemoteAdConfig.supports(placement.source, request.format)) {
                auction.complete(null, placement, "FORMAT_NOT_SUPPORTED");
                continue;
            }
            AdCandidate candidate = factory.create(
                    request, placement, SystemClock.elapsedRealtime());
            auction.candidates.add(candidate);
            try {
                candidate.load(activity, (loaded, error) ->
                        main.post(() -> auction.complete(loaded, placement, error))
                );
            } catch (RuntimeException e) {
                // Passing the candidate makes complete dispose it together with recording the
                // error.
                auction.complete(candidate, placement, "LOAD_EXCEPTION: " + e.getMessage());
            }
        }
    }

    public void bindAdView(Activity activity, String adId, ViewGroup container, AdModels.ShowCallback callback) {
        showAdInternal(activity, adId, container, callback, "EMBEDDED");
    }

    /**
     * Cancels a load that has no auction yet, closes a consumed embedded ad, or cancels and
     * disposes an auction that has not been shown. Consumed full-screen ads are left to their own
     * close event.
     */
    public void destroyAd(String adId) {
        main.post(() -> {
            if (pendingLoads.contains(adId)) {
                cancelledLoads.add(adId);
                return;
            }
            Auction auction = auctions.get(adId);
            if (auction == null || auction.consumed && !auction.request.format.isEmbedded()) return;
            if (auction.consumed && auction.release != null) {
                auction.release.run();
                return;
            }
            // An unfinished auction reports CANCELLED for every source that has not completed, and
            // its callback gets no ad because cancelled stops best().
            if (!auction.finished) {
                for (AdModels.Placement placement : auction.request.placements) {
                    if (!auction.completed.contains(placement.source)) {
                        auction.errors.put(placement.source, "CANCELLED");
                    }
                }
                auction.cancelled = true;
                auction.finish();
            }
            auction.dispose();
            auctions.remove(adId);
        });
    }

    public String getMetaBidderToken(Context context) {
        requireMain();
        if (!initialized) throw new IllegalStateException("initAds must complete first");
        return BidderTokenProvider.getBidderToken(context.getApplicationContext());
    }

    /**
     * The age must fall in 0 ≤ age < 300,000 ms. For example, a config loaded at 1,000,000 is
     * still fresh at 1,299,999 and stale at 1,300,000.
     */
    boolean hasFreshConfig() {
        long age = SystemClock.elapsedRealtime() - configLoadedAt;
        return remoteConfig != null && age >= 0L && age < CONFIG_TTL_MS;
    }

    /**
     * Starts whichever of Meta, AdMob and TopOn are wanted and not yet running, and answers the
     * callback once. The first error, the last success or the timeout ends the run; the same
     * result also goes to completeAutoInit. The timedOut flag marks the run as ended, so results
     * that come later are ignored.
     */
    public void initAds(Context context, String topOnAppId, String topOnAppKey, AdModels.InitCallback callback) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(callback);
        Context appContext = context.getApplicationContext();
        main.post(() -> {
            // Reading and clearing the flag together means only the first run after
            // ensureAutoInitialized scheduled it counts as automatic.
            boolean automatic = autoInitScheduled;
            autoInitScheduled = false;
            if ((initialized && !automatic) || initializing) {
                callback.onComplete("ALREADY_INITIALIZED_OR_INITIALIZING");
                return;
            }
            boolean wantsTopOn = topOnAppId != null && !topOnAppId.trim().isEmpty();
            if (wantsTopOn && (topOnAppKey == null || topOnAppKey.trim().isEmpty())) {
                callback.onComplete("TOPON_APP_KEY_REQUIRED");
                return;
            }
            initializing = true;
            // A new AdHistory over the same preferences file is created on every run that gets
            // past the checks.
            history = new AdHistory(appContext.getSharedPreferences("hj_ads_history_v1", Context.MODE_PRIVATE));
            // Without a config, Meta and AdMob are both wanted; AdMob is never started while its
            // app id mismatches.
            boolean wantsMeta = remoteConfig == null
                    || remoteConfig.enabled(AdModels.Source.META);
            boolean wantsAdmob = (remoteConfig == null
                    || remoteConfig.enabled(AdModels.Source.ADMOB))
                    && admobConfigError == null;
            boolean needsMeta = wantsMeta && !metaInitialized;
            boolean needsAdmob = wantsAdmob && !admobInitialized;
            boolean needsTopOn = wantsTopOn && !topOnEnabled;
            int[] pending = {(needsMeta ? 1 : 0) + (needsAdmob ? 1 : 0) + (needsTopOn ? 1 : 0)};
            // Nothing left to start: the result is the AdMob mismatch if there is one, otherwise
            // AD_DISABLED.
            if (pending[0] == 0) {
                initializing = false;
                String completionError = admobConfigError != null
                        ? admobConfigError : "AD_DISABLED";
                callback.onComplete(completionError);
                completeAutoInit(completionError);
                return;
            }
            boolean[] timedOut = {false};
            Runnable timeout = () -> {
                if (timedOut[0]) return;
                timedOut[0] = true;
                initializing = false;
                callback.onComplete("INIT_TIMEOUT");
                completeAutoInit("INIT_TIMEOUT");
            };
            // AdMob startup gets 35 s, other runs get 20 s.
            main.postDelayed(timeout, needsAdmob ? 35_000L : 20_000L);
            Consumer<String> complete = error -> main.post(() -> {
                if (timedOut[0]) return;
                // initialized is set from the outcome of this run, so an error here leaves it
                // false.
                if (error != null || --pending[0] == 0) {
                    timedOut[0] = true;
                    initializing = false;
                    initialized = error == null;
                    main.removeCallbacks(timeout);
                    callback.onComplete(error);
                    completeAutoInit(error);
                }
            });
            try {
                if (needsMeta) {
                    AudienceNetworkAds.buildInitSettings(appContext)
                            .withInitListener(metaResult -> main.post(() -> {
                                metaInitialized = metaResult.isSuccess();
                                complete.accept(metaResult.isSuccess()
                                        ? null : "META_INIT: " + metaResult.getMessage());
                            })).initialize();
                }
                if (needsAdmob) {
                    // The AdMob completion carries no error, so it always counts as a success
                    // here.
                    MobileAds.initialize(appContext, status -> {
                        main.post(() -> {
                            AdMobDiagnostics.initialized(status);
                            admobInitialized = true;
                            complete.accept(null);
                        });
                    });
                }
                if (needsTopOn) {
                    TUSDK.init(appContext, topOnAppId, topOnAppKey, null, new TUSDKInitListener() {
                        @Override public void onFail(String error) {
                            complete.accept("TOPON_INIT: " + error);
                        }
                        @Override public void onSuccess() {
                            main.post(() -> {
                                topOnEnabled = true;
                                initializedTopOnId = topOnAppId;
                                initializedTopOnKey = topOnAppKey;
                                complete.accept(null);
                            });
                        }
                    });
                }
            } catch (RuntimeException e) {
                complete.accept("INIT_ERROR: " + e.getMessage());
            }
        });
    }

    /**
     * Fetches the config, brings up the SDKs, and on success preloads from the activity if it is
     * untracked or marked resumed. Preload maintenance uses this to refresh.
     */
    public void initializeConfiguredAds(Context context, AdModels.InitCallback callback) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(callback);
        main.post(() -> {
            if (context instanceof Activity) {
                observePreloadLifecycle((Activity) context);
            }
            ensureRemoteConfig(context.getApplicationContext(), configError -> {
                if (configError != null) {
                    callback.onComplete(configError);
                    return;
                }
                ensureAutoInitialized(context.getApplicationContext(), initError -> {
                    if (initError == null && context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!preloadHosts.containsKey(activity)
                                || Boolean.TRUE.equals(preloadHosts.get(activity))) {
                            preloadConfigured(activity);
                        }
                    }
                    callback.onComplete(initError);
                });
            });
        });
    }

    /**
     * True only for a finished, unshown auction whose best candidate is still usable now.
     */
    public boolean isAdReady(String adId) {
        requireMain();
        Auction auction = auctions.get(adId);
        return auction != null && auction.finished && !auction.consumed && auction.best() != null;
    }

    /**
     * Checks the preload for a format without claiming it. It needs a fresh config (outside test
     * mode), a live owner, a finished unconsumed auction with a usable ad, and placements that
     * still match the config.
     */
    public boolean isConfiguredAdReady(AdModels.Format format) {
        requireMain();
        Objects.requireNonNull(format);
        if (!testMode && !hasFreshConfig()) return false;
        Preload preload = preloads.get(format);
        Auction auction = preload == null ? null : auctions.get(preload.id);
        Activity owner = preload == null ? null : preload.owner.get();
        if (owner == null || owner.isFinishing() || owner.isDestroyed() || auction == null
                || !auction.finished || auction.consumed || auction.best() == null) return false;
        try {
            return remoteConfig != null
                    && samePlacements(auction.request, remoteConfig.request(format));
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * Configured load: placements come from the remote config, and a matching preload may be used.
     */
    public String loadAd(Activity activity, AdModels.Format format, AdModels.LoadCallback callback) {
        return loadConfigured(activity, null, format, callback);
    }

    /**
     * Explicit load: uses the given placements and replaces any preload of that format.
     */
    public String loadAd(Activity activity, AdModels.Request request, AdModels.LoadCallback callback) {
        Objects.requireNonNull(request);
        return loadConfigured(activity, request, request.format, callback);
    }

    /**
     * Applied on the main thread; each Auction keeps the policy it was created with, so only later
     * auctions use the new one.
     */
    public void setAdSelectionConfig(AdModels.Policy newPolicy) {
        Objects.requireNonNull(newPolicy);
        main.post(() -> policy = newPolicy);
    }

    public void setRevenueReporter(RevenueReporter reporter) {
        revenueReporter = reporter;
    }

    public void showAd(Activity activity, String adId, ViewGroup container, AdModels.ShowCallback callback) {
        showAdInternal(activity, adId, container, callback, null);
    }

    public void showAd(Activity activity, String adId, AdModels.ShowCallback callback) {
        showAdInternal(activity, adId, null, callback, null);
    }

    public String showAppOpen(Activity activity, ViewGroup container, AdModels.ShowCallback callback) {
        return showConfigured(activity, AdModels.Format.APP_OPEN, container, callback);
    }

    public void showAppOpen(Activity activity, String adId, ViewGroup container, AdModels.ShowCallback callback) {
        showAdInternal(activity, adId, container, callback, "APP_OPEN");
    }

    public String showBanner(Activity activity, ViewGroup container, AdModels.ShowCallback callback) {
        return showConfigured(activity, AdModels.Format.BANNER, container, callback);
    }

    public String showInterstitial(Activity activity, AdModels.ShowCallback callback) {
        return showConfigured(activity, AdModels.Format.INTERSTITIAL, null, callback);
    }

    public String showRewarded(Activity activity, AdModels.ShowCallback callback) {
        return showConfigured(activity, AdModels.Format.REWARDED, null, callback);
    }

    /**
     * Builds one candidate per placement; the package-private constructor can supply its own
     * factory.
     */
    interface CandidateFactory {
        AdCandidate create(AdModels.Request request, AdModels.Placement placement, long startedMs);
    }

    /**
     * Holds its owner weakly, so a preload never keeps a finished activity alive.
     */
    private static final class Preload {
        final String id;
        final WeakReference<Activity> owner;
        Preload(String id, Activity owner) {
            this.id = id;
            this.owner = new WeakReference<>(owner);
        }
    }

    /**
     * One load request: it collects one result per placement source, picks the best candidate, and
     * keeps it until it is shown, destroyed or expired. The id and callback can change because a
     * configured load may take over a preload.
     */
    final class Auction {
        final AdModels.Request request;
        AdModels.LoadCallback callback;
        final AdModels.Policy policy;
        final Runnable deadline;
        final Runnable expiry;
        final List<AdCandidate> candidates = new ArrayList<>();
        final EnumMap<AdModels.Source, String> errors = new EnumMap<>(AdModels.Source.class);
        final Set<String> releasedTopOn = new HashSet<>();
        /**
         * Sources that have reported a result; deadline and destroyAd mark every source not listed
         * here.
         */
        final EnumSet<AdModels.Source> completed = EnumSet.noneOf(AdModels.Source.class);
        String id;
        boolean finished;
        boolean cancelled;
        boolean consumed;
        Runnable release;
        int pending;

        Auction(String id, AdModels.Request request, AdModels.LoadCallback callback,
                AdModels.Policy policy) {
            this.id = id;
            this.request = request;
            this.callback = callback;
            this.policy = policy;
            // On timeout, every source that has not reported is marked LOAD_TIMEOUT, then the
            // auction finishes with whatever has loaded.
            deadline = () -> {
                for (AdModels.Placement placement : request.placements) {
                    if (!completed.contains(placement.source))
                        errors.put(placement.source, "LOAD_TIMEOUT");
                }
                finish();
            };
            // Runs policy.maxAgeMs after a successful finish; an ad that has not been shown by
            // then is dropped, and maintenance may load a new one.
            expiry = () -> {
                if (!consumed) {
                    dispose();
                    auctions.remove(this.id);
                    schedulePreloadMaintenance(1_000L);
                }
            };
        }

        /**
         * Skips candidates that are disposed, never loaded, no longer allowed by the config, not
         * ready, or scored below zero. A candidate whose ready() throws is disposed and its error
         * recorded.
         */
        AdCandidate best() {
            AdCandidate best = null;
            double bestEcpm = -1d;
            for (AdCandidate candidate : candidates) {
                if (candidate.disposed || candidate.loadedMs == 0L
                        || (!testMode && (remoteConfig == null
                                || !remoteConfig.allows(request.format, candidate.placement)))) continue;
                boolean ready;
                try {
                    ready = candidate.ready();
                } catch (RuntimeException e) {
                    errors.put(candidate.placement.source, "READINESS_ERROR: " + e.getMessage());
                    candidate.dispose();
                    continue;
                }
                if (!ready || selectedInfo(candidate).score < 0d) continue;
                // For example, a Meta ad at eCPM 5.0 loses to an AdMob ad at eCPM 1.0; between two
                // non-Meta ads, eCPM 3.0 beats 2.0.
                boolean candidateMeta = candidate.placement.source == AdModels.Source.META;
                boolean bestMeta = best != null && best.placement.source == AdModels.Source.META;
                // A non-Meta candidate replaces a Meta one; otherwise the higher eCPM wins.
                if (best == null || (bestMeta && !candidateMeta)
                        || (candidateMeta == bestMeta && candidate.ecpm > bestEcpm)) {
                    best = candidate;
                    bestEcpm = candidate.ecpm;
                }
            }
            return best;
        }

        /**
         * Records one placement's result. Once the auction has finished, an unloaded late
         * candidate is just disposed. A second result for a source already recorded is ignored and
         * does not count down pending.
         */
        void complete(AdCandidate candidate, AdModels.Placement placement, String error) {
            if (finished) {
                if (candidate != null && candidate.loadedMs == 0L) candidate.dispose();
                return;
            }
            if (!completed.add(placement.source)) return;
            if (error != null) {
                errors.put(placement.source, error);
                if (candidate != null) candidate.dispose();
            } else if (candidate != null) {
                candidate.loadedMs = SystemClock.elapsedRealtime();
                // A CONFIGURED price is replaced by the history eCPM for this request and
                // placement when history returns a non-negative value.
                if (candidate.origin == AdModels.PriceOrigin.CONFIGURED) {
                    double cached = history.ecpm(history.key(request, placement), policy);
                    if (cached >= 0d) {
                        candidate.ecpm = cached;
                        candidate.origin = AdModels.PriceOrigin.HISTORY;
                    }
                }
            }
            if (--pending == 0) finish();
        }

        /**
         * Disposes every candidate and frees each TopOn id once, using releasedTopOn. The preload
         * entry is removed only if it still points at this auction.
         */
        void dispose() {
            Preload preload = preloads.get(request.format);
            if (preload != null && preload.id.equals(id)) preloads.remove(request.format);
            main.removeCallbacks(deadline);
            main.removeCallbacks(expiry);
            for (AdCandidate candidate : candidates) {
                candidate.dispose();
                if (candidate.placement.source == AdModels.Source.TOPON
                        && releasedTopOn.add(candidate.placement.id)) {
                    topOnPlacements.remove(candidate.placement.id);
                }
            }
        }

        /**
         * Runs only once per auction. Candidates that never loaded are disposed. Without a winner,
         * the auction is disposed and forgotten. With a winner, the format's preload backoff is
         * cleared and expiry is started. The callback gets the winner's info plus every loaded
         * candidate.
         */
        void finish() {
            if (finished) return;
            finished = true;
            main.removeCallbacks(deadline);
            AdCandidate best = cancelled ? null : best();
            for (AdCandidate candidate : candidates) {
                if (candidate.loadedMs == 0L) candidate.dispose();
            }
            if (best == null) {
                dispose();
                auctions.remove(id);
            } else {
                preloadFailures.remove(request.format);
                preloadRetryAt.remove(request.format);
                main.postDelayed(expiry, policy.maxAgeMs);
            }
            List<AdModels.Info> loaded = new ArrayList<>();
            for (AdCandidate candidate : candidates) {
                if (!candidate.disposed && candidate.loadedMs > 0L) {
                    loaded.add(selectedInfo(candidate));
                }
            }
            callback.onComplete(new AdModels.Result(id,
                    best == null ? null : selectedInfo(best), errors, loaded));
        }

        /**
         * Weights the price by where it came from: 0.4 for a configured or platform-estimated
         * price, 0.7 for a history price, 1.0 otherwise. The score also uses the show rate, load
         * time and age; for example, a candidate started at 1,000 and loaded at 1,800 passes a
         * load time of 800 ms.
         */
        AdModels.Info selectedInfo(AdCandidate candidate) {
            double price = candidate.origin == AdModels.PriceOrigin.CONFIGURED
                    || candidate.origin == AdModels.PriceOrigin.PLATFORM_ESTIMATE
                    ? 0.4d
                    : candidate.origin == AdModels.PriceOrigin.HISTORY ? 0.7d : 1d;
            return candidate.info(AdScorer.score(candidate.ecpm,
                    history.showRate(history.key(request, candidate.placement)), price,
                    candidate.loadedMs - candidate.startedMs,
                    SystemClock.elapsedRealtime() - candidate.loadedMs,
                    request.timeoutMs, policy));
        }
    }

    public interface RevenueReporter {
        void report(String adId, AdModels.Info info, AdModels.Revenue revenue);

        /**
         * When true, revenue already delivered through the format events is not reported again
         * here; by default the reporter gets every accepted revenue.
         */
        default boolean usesFormatEventRevenue() {
            return false;
        }
    }
}
