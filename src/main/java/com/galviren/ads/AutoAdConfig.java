package com.galviren.ads;

import android.app.Application;
import android.content.Context;

import com.galviren.libcommon.tools.PluginUtils;

/** Readies the app's statistics plugins once per process, so that the ad events reach them. */
final class AutoAdConfig {
    private static boolean initialized;

    private AutoAdConfig() {}

    static synchronized void initializeAf(Context context) {
        if (initialized) return;
        initialized = true;
        PluginUtils.getInstance().onApplicationCreate((Application) context.getApplicationContext());
    }
}
