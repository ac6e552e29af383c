// Stand-in for the Google Mobile Ads SDK, not served here: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "initialized for " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new object on every call, unlike the SDK, which hands out one shared instance.
        return new RewardedVideoAd();
    }
}
