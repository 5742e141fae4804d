// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}
    public interface InitListener { void onInitialized(InitResult result); }
    public interface InitResult { boolean isSuccess(); String getMessage(); }
    public interface InitSettingsBuilder {
        InitSettingsBuilder withInitListener(InitListener listener);
        void initialize();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder() {
            private InitListener listener;
            @Override public InitSettingsBuilder withInitListener(InitListener l) { listener = l; return this; }
            // Always reports success, unlike the SDK, whose initialization can fail.
            @Override public void initialize() {
                InitResult ok = new InitResult() {
                    @Override public boolean isSuccess() { return true; }
                    @Override public String getMessage() { return "Initialized"; }
                };
                if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(ok));
            }
        };
    }
}
