// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads;

public final class AdValue {
    public @interface PrecisionType { int UNKNOWN = 0, ESTIMATED = 1, PUBLISHER_PROVIDED = 2, PRECISE = 3; }
    private final int precision;
    private final String currency;
    private final long micros;
    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        precision = precisionType; currency = currencyCode; micros = valueMicros;
    }
    public int getPrecisionType() { return precision; }
    public String getCurrencyCode() { return currency; }
    public long getValueMicros() { return micros; }
}
