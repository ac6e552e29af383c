/*
 * Home screen that sends taps on four cards to the camera, the gallery picker, a more-apps screen
 * or the privacy screen, and hands any picked or captured image on to EditActivity. onCreate
 * builds the views and click handlers, adds a medium-rectangle banner and asks MyApp to load an
 * interstitial. onActivityResult later reuses that same shared interstitial: if it has loaded it
 * is shown first and the editor opens only once it closes. Pressing back opens an exit dialog
 * instead of closing at once; the dialog offers the store page or finishes the activity.
 */
package com.com.skiddy64.ninjacamera;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ais.application.AISCommon;
import com.ais.application.ArthisoftActivity;
import com.ais.application.PermissionUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.skiddy64.ninjacamera.R;

public class ActivityHume extends ArthisoftActivity implements View.OnClickListener {

    private AISCommon aisCommon;
    /**
     * Set to this in onCreate before AISCommon, the listeners and the dialogs use it.
     */
    public ActivityHume context;
    private LinearLayout home_camera, home_settings, home_ads, home_gallery, home_privacy, home_rate, mAdContainer;
    private LinearLayout ll_card_camera, ll_card_gallery, ll_card_privacy, ll_card_rate, ll_card_more;
    private RatingBar ratingBar;
    MyApp myApp;
    private Dialog dialog_settings, dialog_exit_alert;
    private WindowManager.LayoutParams lp_dialog_settings, lp_dialog_exit_alert;

    /**
     * Request codes that onActivityResult matches to tell a gallery pick (110) from a camera
     * capture (120).
     */
    private final int PICK_GALLERY = 110;
    private final int PICK_CAMERA = 120;
    TextView rateMessage;
    private String imageFilename;
    private final int RESULT_CROP = 115;
    private String TEMP_FOLDERNAME = ".temp";
    /**
     * Evaluated when the instance is constructed; concatenating with "" turns the storage
     * directory into its path string.
     */
    private String ROOT_PATH = "" + Environment.getExternalStorageDirectory();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because DefineViews and banners look up views in it and
        // would get null otherwise.
        setContentView(R.layout.ac_home);
        context = this;
        aisCommon = new AISCommon(context);
        DefineViews();
        banners();

        initToolbar();
        ((MyApp) getApplication()).loadInterstitialAd();
    }

    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        TextView custom_title = toolbar.findViewById(R.id.custom_title);
        // The title is cleared only after setSupportActionBar, since getSupportActionBar returns
        // null before that call.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTheme);
        getSupportActionBar().setTitle("");
    }

    private void DefineViews() {
        // Cached here for onClick's more-apps case and for onDestroy, so both depend on
        // DefineViews having run.
        myApp = ((MyApp) getApplication());
        rateMessage = findViewById(R.id.rateMessage);

        ll_card_camera = findViewById(R.id.ll_card_camera);
        ll_card_gallery = findViewById(R.id.ll_card_gallery);

        ll_card_privacy = findViewById(R.id.ll_card_privacy);
        ll_card_more = findViewById(R.id.ll_card_more);

        ll_card_camera.setOnClickListener(this);
        ll_card_gallery.setOnClickListener(this);
        ll_card_more.setOnClickListener(this);

        ll_card_privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // block repeated taps for a short while
        v.setEnabled(false);
        // onClick runs on the main thread, so this Handler posts to the main looper and re-enables
        // the same view 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);

            }
        }, 1500);

        switch (v.getId()) {
            case R.id.ll_card_camera:
                // The capture result returns under PICK_CAMERA, and onActivityResult gets the
                // image uri from AISCommon again rather than from the returned intent.
                new AISCommon(context).getImageFromCamera(PICK_CAMERA);
                break;
            case R.id.ll_card_gallery:
                OpenGallery();
                break;

            case R.id.ll_card_more:
                myApp.showMoreApps(context);
                break;
            case R.id.ll_card_privacy:
                startPrivacyActivity();
                break;
        }
    }


    private void OpenGallery() {


        // Request code 24 is both passed in and checked in the callback. The picker opens only
        // when permission is granted; on denial nothing happens.
        PermissionUtils.requestPermission(context, 24, new PermissionUtils.OnRequestedPermissionListener() {
            @Override
            public void onPermissionResult(int requestCode, boolean permissionGranted) {
                if (requestCode == 24 && permissionGranted) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_GALLERY);


                }
            }
        });
    }

    public void rateMe() {
        // Tries the Play Store app's market: scheme first. If no app handles it, the
        // ActivityNotFoundException falls back to the web store page for the same package name.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }


    @Override
    public void onBackPressed() {
        //Custom backpressDialog
        showExitDialog();
    }

    public void Rate() {
        startActivity(new Intent(this, RateAct.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myApp.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("CHECK_ONACTIVITY", "ON_ACTIVITY_FOR_RESULT");
        // Cancelled or failed results are ignored entirely, and an unknown request code falls
        // through the switch with no effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_GALLERY:
                    final Intent intent = new Intent(ActivityHume.this, EditActivity.class);
                    // The picked content uri travels as a string under the IMAGEURI key.
                    intent.putExtra("IMAGEURI", data.getData().toString());

                    // If the shared interstitial is loaded, starting the editor is deferred to
                    // onAdClosed so the ad shows first; otherwise the editor starts at once. Each
                    // result sets a new listener, replacing any earlier one.
                    final InterstitialAd interstitialAd = ((MyApp) getApplication()).getInterstitialAd();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startActivity(intent);
                            }
                        });
                        interstitialAd.show();
                    } else {
                        startActivity(intent);
                    }


                    break;
                case PICK_CAMERA:
                    Log.e("NOTNULL", "NOT_NULL_CAMERA");
                    // The returned intent is not read here; the captured image's uri comes from a
                    // fresh AISCommon instead.
                    Uri uri = new AISCommon(context).getContentUriForCamera();
                    final Intent intent1 = new Intent(ActivityHume.this, EditActivity.class);
                    intent1.putExtra("IMAGEURI", uri.toString());
                    final InterstitialAd interstitialAd1 = ((MyApp) getApplication()).getInterstitialAd();
                    if (interstitialAd1.isLoaded()) {
                        interstitialAd1.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startActivity(intent1);
                            }
                        });
                        interstitialAd1.show();
                    } else {
                        startActivity(intent1);
                    }

                    break;

            }

        }
    }






    private void startPrivacyActivity() {
        startActivity(new Intent(this, PrivacyAc.class));
    }


    /**
     * The AdView is built in code and added to the adslyout container before its first ad request
     * is made.
     */
    public void banners() {
        RelativeLayout rl_header = findViewById(R.id.adslyout);


        final AdView adView1 = new AdView(this);
        adView1.setAdUnitId(AdMantoRo.ADMOB_BANNER);
        adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
        rl_header.addView(adView1);
        adView1.loadAd(new AdRequest.Builder().build());
    }


    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);

        // A transparent window background lets the dialog_exit layout's own shape show; being
        // cancelable, back or an outside tap only dismisses the dialog and stays in the app.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);


        Button download_btn = dialog.findViewById(R.id.bt_download);
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is left open, so it is still showing when the user comes back from
                // the store.
                rateMe();


            }
        });

        Button exit_btn = dialog.findViewById(R.id.bt_exit);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before finish so the dialog window is not left attached to a finishing
                // activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }


}
