/*
 * Parses the ad config JSON. It has a sources object with one entry per Source name, a formats
 * object with a placement list per Format name, and an optional timeout_ms that defaults to
 * 10,000. The constructor throws JSONException when sources or formats is missing. request() turns
 * one format's list into a Request. It throws IllegalArgumentException for a missing or empty
 * list, an entry that is not an object, or an unknown source name.
 */
package com.galviren.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ad config fetched from the IAA config server: sources, their keys, placements per format. */
final class RemoteAdConfig {
    private final JSONObject sources;
    private final JSONObject formats;
    private final long timeoutMs;

    RemoteAdConfig(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        sources = root.getJSONObject("sources");
        formats = root.getJSONObject("formats");
        timeoutMs = root.optLong("timeout_ms", 10_000L);
    }

    boolean enabled(AdModels.Source source) {
        return config(source).optBoolean("enabled");
    }

    JSONObject config(AdModels.Source source) {
        JSONObject config = sources.optJSONObject(source.name());
        // A source with no entry reads as an empty object, so enabled() gives false and every
        // lookup falls back to its default.
        return config == null ? new JSONObject() : config;
    }

    AdModels.Request request(AdModels.Format format) {
        JSONArray list = formats.optJSONArray(format.name());
        if (list == null || list.length() == 0) {
            throw new IllegalArgumentException("FORMAT_NOT_CONFIGURED: " + format);
        }
        List<AdModels.Placement> placements = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject placement = list.optJSONObject(i);
            if (placement == null) throw new IllegalArgumentException("BAD_PLACEMENT: " + format);
            placements.add(new AdModels.Placement(
                    AdModels.Source.valueOf(placement.optString("source")),
                    placement.optString("id"),
                    placement.has("meta_bid_payload") ? placement.optString("meta_bid_payload") : null));
        }
        return new AdModels.Request(format, placements, timeoutMs);
    }

    boolean allows(AdModels.Format format, AdModels.Placement placement) {
        // Checks only that the format has an entry and the source is enabled, not that the
        // placement is in the format's list.
        return formats.has(format.name()) && enabled(placement.source);
    }

    /** App-open ads come from AdMob alone; every source serves the other formats. */
    static boolean supports(AdModels.Source source, AdModels.Format format) {
        return format != AdModels.Format.APP_OPEN || source == AdModels.Source.ADMOB;
    }
}
