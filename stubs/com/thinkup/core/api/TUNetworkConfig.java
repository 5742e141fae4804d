// Stand-in for the TopOn (ThinkUp) SDK (not the real SDK).
package com.thinkup.core.api;

public class TUNetworkConfig {}
