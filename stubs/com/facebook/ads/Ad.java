// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
    boolean isAdInvalidated();
    void destroy();
}
