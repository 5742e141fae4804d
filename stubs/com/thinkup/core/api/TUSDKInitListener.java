// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.core.api;

public interface TUSDKInitListener {
    void onSuccess();
    void onFail(String error);
}
