/*
 * Holds the value types and callback interfaces shared by the ad code. A Request lists the
 * placements to try for one format, with a timeout. A Policy tunes scoring. A Result reports the
 * selected ad, the errors per source and every loaded candidate, each described by an Info.
 * Revenue carries one paid value. The callbacks report show events, a finished load and the end of
 * init.
 */
package com.galviren.ads;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class AdModels {
    private AdModels() {}

    public enum Format {
        BANNER, INTERSTITIAL, REWARDED, APP_OPEN;

        /**
         * Only BANNER needs a ViewGroup from the caller to be shown in.
         */
        public boolean needsContainer() {
            return this == BANNER;
        }

        /**
         * Also true only for BANNER. MetaCandidate uses it to keep a banner's errors after load
         * from failing the show.
         */
        public boolean isEmbedded() {
            return this == BANNER;
        }
    }

    public enum Source { META, ADMOB, TOPON }

    /** Where a candidate's eCPM comes from, from the least to the most trusted. */
    public enum PriceOrigin { CONFIGURED, PLATFORM_ESTIMATE, HISTORY, BID }

    public static final class Request {
        public final Format format;
        public final List<Placement> placements;
        public final long timeoutMs;

        public Request(Format format, List<Placement> placements, long timeoutMs) {
            this.format = format;
            // The list is wrapped, not copied, so later changes to the caller's list show through.
            this.placements = Collections.unmodifiableList(placements);
            this.timeoutMs = timeoutMs;
        }
    }

    public static final class Placement {
        public final Source source;
        public final String id;
        public final String metaBidPayload;

        public Placement(Source source, String id, String metaBidPayload) {
            this.source = source;
            this.id = id;
            this.metaBidPayload = metaBidPayload;
        }
    }

    /**
     * The fields are public and mutable, and the defaults hold until a caller changes them.
     */
    public static final class Policy {
        /** A loaded ad older than this scores below zero and is dropped. */
        public long maxAgeMs = 30 * 60_000L;
        /** History gives an eCPM only after this many shows of a placement. */
        public int minHistoryShows = 3;
        /** Share of the score lost by a load that took the whole timeout. */
        public double latencyWeight = 0.1d;
    }

    public static final class Result {
        public final String adId;
        public final Info selected;
        public final Map<Source, String> errors;
        public final List<Info> loaded;

        public Result(String adId, Info selected, Map<Source, String> errors, List<Info> loaded) {
            this.adId = adId;
            this.selected = selected;
            // new EnumMap(Map) throws IllegalArgumentException for an empty map that is not an
            // EnumMap, so the empty case takes Collections.emptyMap() instead. A non-empty map is
            // copied in Source order.
            this.errors = errors.isEmpty() ? Collections.emptyMap() : new EnumMap<>(errors);
            this.loaded = loaded;
        }

        /**
         * A result with no selected ad counts as failed, even when some candidates loaded.
         */
        public boolean isSuccess() {
            return selected != null;
        }

        @Override public String toString() {
            return "Result{" + adId + ", selected=" + selected + ", errors=" + errors
                    + ", loaded=" + loaded + "}";
        }
    }

    /**
     * route is the placement's configured source and network is the one that served the ad. They
     * differ when TopOn reports the network it mediated to.
     */
    public static final class Info {
        public final String route;
        public final String network;
        public final Format format;
        public final String placementId;
        public final double score;

        public Info(String route, String network, Format format, String placementId, double score) {
            this.route = route;
            this.network = network;
            this.format = format;
            this.placementId = placementId;
            this.score = score;
        }

        @Override public String toString() {
            // Prints, for example, ADMOB/ADMOB REWARDED followed by the placement id and
            // score=1.5.
            return route + "/" + network + " " + format + " " + placementId + " score=" + score;
        }
    }

    public static final class Revenue {
        public final double amount;
        public final String currency;
        /**
         * A precision name such as PRECISE from AdMob, or TopOn's eCPM precision string.
         */
        public final String precision;

        public Revenue(double amount, String currency, String precision) {
            this.amount = amount;
            this.currency = currency;
            this.precision = precision;
        }
    }

    /**
     * Each method gets the Info of the shown ad. onFailed can get null when no ad was selected, as
     * QuickAd sends it.
     */
    public interface ShowCallback {
        void onFailed(Info info, String message);
        void onShown(Info info);
        void onImpression(Info info);
        void onClicked(Info info);
        void onReward(Info info, String id, int amount);
        void onClosed(Info info);
        void onRevenue(Info info, Revenue revenue);
    }

    public interface LoadCallback {
        void onComplete(Result result);
    }

    public interface InitCallback {
        void onComplete(String error);
    }
}
