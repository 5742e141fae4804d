// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.core.api;

public class TUAdStatusInfo {
    private final boolean loading, ready;
    private final TUAdInfo topAdInfo;
    public TUAdStatusInfo(boolean loading, boolean ready, TUAdInfo topAdInfo) {
        this.loading = loading; this.ready = ready; this.topAdInfo = topAdInfo;
    }
    public boolean isLoading() { return loading; }
    public boolean isReady() { return ready; }
    public TUAdInfo getTUTopAdInfo() { return topAdInfo; }
}
