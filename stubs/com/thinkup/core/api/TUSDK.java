// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TUSDK {
    private TUSDK() {}

    public static void init(Context context, String appId, String appKey, TUNetworkConfig networkConfig,
            TUSDKInitListener listener) {
        boolean blank = appId == null || appId.trim().isEmpty() || appKey == null || appKey.trim().isEmpty();
        if (listener == null) return;
        post(() -> { if (blank) listener.onFail("appId or appKey is empty"); else listener.onSuccess(); });
    }

    /** Stand-in helper: runs on the main looper later. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Stand-in helper: the load failure a blank placement id gets. */
    public static AdError placementError(String placementId) {
        return placementId == null || placementId.trim().isEmpty()
                ? new AdError("2002", "placementId is empty") : null;
    }
}
