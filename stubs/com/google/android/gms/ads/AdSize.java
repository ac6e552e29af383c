// Stand-in for the Google Mobile Ads SDK, not served here: no network, no real ads.
package com.google.android.gms.ads;

public enum AdSize {
    /**
     * These sizes carry no width or height, unlike the SDK's.
     */
    MEDIUM_RECTANGLE, SMART_BANNER
}
