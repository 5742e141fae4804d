/*
 * Writes one info line under the tag HJAds for each adapter in AdMob's initialization status,
 * giving its state, latency in milliseconds and description.
 */
package com.galviren.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Map;

/** Logs the state of each AdMob adapter once the SDK has initialized. */
final class AdMobDiagnostics {
    /**
     * The class holds only a static method; the private constructor blocks instances.
     */
    private AdMobDiagnostics() {}

    static void initialized(InitializationStatus status) {
        for (Map.Entry<String, AdapterStatus> entry : status.getAdapterStatusMap().entrySet()) {
            AdapterStatus adapter = entry.getValue();
            Log.i("HJAds", "AdMob adapter " + entry.getKey() + ": " + adapter.getInitializationState()
                    + " in " + adapter.getLatency() + " ms " + adapter.getDescription());
        }
    }
}
