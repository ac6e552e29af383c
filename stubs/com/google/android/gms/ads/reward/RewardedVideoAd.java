// Stand-in for the Google Mobile Ads SDK, not served here: no network, no real ads.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private String adUnitId;

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        // Counts as loaded as soon as loadAd is called, with no network wait as in the SDK.
        return adUnitId != null;
    }

    public void show() {
        Log.i("Ads", "rewarded video " + adUnitId + " shown");
        adUnitId = null;
    }
}
