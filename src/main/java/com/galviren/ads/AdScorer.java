package com.galviren.ads;

/** Scores a loaded candidate; below zero it may not be shown. */
final class AdScorer {
    private AdScorer() {}

    static double score(double ecpm, double showRate, double priceConfidence, long loadMs,
            long ageMs, long timeoutMs, AdModels.Policy policy) {
        if (ageMs > policy.maxAgeMs) return -1d;
        double latency = timeoutMs <= 0L ? 0d : Math.min(1d, Math.max(0d, loadMs / (double) timeoutMs));
        return Math.max(0d, ecpm) * priceConfidence * showRate * (1d - policy.latencyWeight * latency);
    }
}
