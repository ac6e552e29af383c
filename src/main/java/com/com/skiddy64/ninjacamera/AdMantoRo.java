/*
 * Ad unit ids, the app id, a privacy link and ad-frequency numbers shared by implementing classes;
 * DBActivity uses INTERS_COUNT as its interstitial interval.
 */
package com.com.skiddy64.ninjacamera;

public interface AdMantoRo {


    String AD_UNIT_ID="YOUR_ADMOB_INTERSTITIAL_ID";
    String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    String ADMOB_NATVE_SMALL_ID = "GANTI KODE NATIVE";
    public static final String ADMOB_REWARD = "YOUR_ADMOB_REWARD_ID";
    String TEST_DEVICE = "ddd";
    String APP_ID = "YOUR_ADMOB_APP_ID";
    String PRIVACY="https://privacy.example/home";

    String ADMOB_BANNER2 = "YOUR_ADMOB_BANNER_ID";
    int INTERS_COUNT = 2;
    int NATIVE_FIRST_FROM_INDEX = 1;
    int NATIVE_BETWEEN_DATA = 5;
    int NATIVE_LIMIT_ADS = 3;
}
