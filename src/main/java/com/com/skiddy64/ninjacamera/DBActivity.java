/*
 * Base activity that starts Mobile Ads with APP_ID and gives subclasses ad helpers. These cover
 * loading and showing a rewarded video, showing an interstitial on every INTERS_COUNT-th counted
 * call, and adding banners to two layout containers. The call count is read from and written back
 * through SettingManager on each call. The banner helpers need a subclass layout that has the
 * matching container ids.
 */
package com.com.skiddy64.ninjacamera;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.com.skiddy64.ninjacamera.Setting.SettingManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.skiddy64.ninjacamera.R;

public class DBActivity extends Activity implements AdMantoRo {
    public static final String TAG = DBActivity.class.getSimpleName();

    /**
     * Created in onCreate, so loadRewardedVideo and showRewardedVideo must not run before it.
     */
    public RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Initialization runs before the rewarded instance is fetched.
        MobileAds.initialize(this, APP_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);


    }


    public void loadRewardedVideo() {
        mRewardedVideoAd.loadAd(ADMOB_REWARD,
                new AdRequest.Builder().build());
    }

    public void showRewardedVideo(View v) {

        // Shows only an ad that has loaded, so loadRewardedVideo must have run and finished first;
        // otherwise the call does nothing. The View parameter lets a layout onClick attribute call
        // it.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    public void showInterstitial() {

        // Each call builds a new interstitial that is shown as soon as it loads; a failed load is
        // dropped with no retry.
        final InterstitialAd admob = new InterstitialAd(getApplicationContext());
        admob.setAdUnitId(AD_UNIT_ID); //ADMOB UNIT ID

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("").build();


        admob.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admob.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }
        });

        admob.loadAd(adRequest);
    }

    public void CountInterstitial() {

        // Worked example with INTERS_COUNT 2: a stored 3 becomes 4 and is saved, and 4 % 2 == 0
        // shows an ad; the next call stores 5 and shows nothing.
        int setCountNavOpen = SettingManager.getNavOpen(this);
        setCountNavOpen++;
        SettingManager.setNavOpen(this, setCountNavOpen);

        // show an interstitial on every second count
        if (setCountNavOpen % INTERS_COUNT == 0) {
            // Posted to the UI thread so the ad is created and shown on the main thread even when
            // the caller is on another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            });
        }


    }

    /**
     * Needs an adslyout container; banners1 does the same with a smart-size banner in adslyout1.
     */
    public void banners() {
        RelativeLayout rl_header = findViewById(R.id.adslyout);


        final AdView adView1 = new AdView(this);
        adView1.setAdUnitId(ADMOB_BANNER);
        adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
        rl_header.addView(adView1);
        adView1.loadAd(new AdRequest.Builder().build());
    }

    public void banners1() {
        RelativeLayout rl_header = findViewById(R.id.adslyout1);


        final AdView adView1 = new AdView(this);
        adView1.setAdUnitId(ADMOB_BANNER);
        adView1.setAdSize(AdSize.SMART_BANNER);
        rl_header.addView(adView1);
        adView1.loadAd(new AdRequest.Builder().build());
    }
}
