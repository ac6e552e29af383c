/*
 * Keeps one interstitial for the whole process. loadInterstitialAd creates and loads it, screens
 * read it through getInterstitialAd, and destroy drops it. Store pages open through openStore,
 * which falls back from a market: uri to the web page when no app handles it.
 */
package com.com.skiddy64.ninjacamera;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.skiddy64.ninjacamera.R;

/**
 * Holds the interstitial that the home screen shows before EditActivity, and opens store listings.
 */
public class MyApp extends Application {

    /**
     * Null until loadInterstitialAd runs and again after destroy, so callers of getInterstitialAd
     * must handle null.
     */
    private InterstitialAd interstitialAd;

    public void loadInterstitialAd() {
        // Each call replaces the previous ad, whether or not it was shown, with a freshly loaded
        // one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdMantoRo.AD_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void showMoreApps(Context context) {
        String query = "search?q=pub:" + getString(R.string.publisher);
        openStore(context, "market://" + query, "http://play.google.com/store/" + query);
    }

    /**
     * The market: uri is tried first. If no app handles it, the web listing is opened instead.
     */
    public void openStore(Context context, String marketUri, String webUri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            // Nothing catches a failure here, so if no app opens the web uri either, the exception
            // reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }

    public void destroy() {
        interstitialAd = null;
    }
}
