// Stand-in for the Google Mobile Ads SDK, not served here: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0); // it shows no ad, so it takes no room
    }

    /**
     * Only logs, unlike the SDK's AdView, which fetches and displays an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + adUnitId + " " + adSize + " loaded");
    }
}
