// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.core.api;

/** The stand-in serves every ad at an eCPM of 1.5 USD, i.e. 0.0015 USD an impression. */
public class TUAdInfo {
    private final String placementId;
    public TUAdInfo(String placementId) { this.placementId = placementId; }
    public String getTopOnPlacementId() { return placementId; }
    public double getEcpm() { return 1.5d; }
    public Double getPublisherRevenue() { return getEcpm() / 1000d; }
    public String getCurrency() { return "USD"; }
    public String getEcpmPrecision() { return "estimated"; }
    public String getNetworkName() { return "TopOn"; }
    public String getScenarioRewardName() { return "reward"; }
    public int getScenarioRewardNumber() { return 1; }
}
