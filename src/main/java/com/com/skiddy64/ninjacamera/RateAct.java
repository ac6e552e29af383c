/*
 * Lays out the rate screen with its banner and opens the store listing from the layout's Rate
 * button.
 */
package com.com.skiddy64.ninjacamera;

import android.os.Bundle;
import android.view.View;

import com.skiddy64.ninjacamera.R;

/**
 * Asks the user to rate the app; its button opens the app's store listing.
 */
public class RateAct extends DBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        banners();
    }

    public void rateMe(View v) {
        ((MyApp) getApplication()).openStore(this, "market://details?id=" + getPackageName(),
                "http://play.google.com/store/apps/details?id=" + getPackageName());
    }
}
