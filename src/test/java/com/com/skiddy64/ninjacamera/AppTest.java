/*
 * Drives the app under Robolectric from its launch intent: it clicks the home cards and answers
 * the camera, gallery and permission requests by hand, then checks the intents started and the
 * screens they open. The ad stubs log only under the tag Ads, so logged counts those lines to tell
 * whether a banner loaded or an interstitial or rewarded video was shown. open asserts that an
 * intent names the expected activity before building it, so each step follows the app's own
 * navigation.
 */
package com.com.skiddy64.ninjacamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.skiddy64.ninjacamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The interstitial stub logs this line once per successful show, so its count is the number of
     * interstitials displayed.
     */
    private static final String INTERSTITIAL_SHOWN = "interstitial YOUR_ADMOB_INTERSTITIAL_ID shown";

    /** The README's start: prints the texts that the home screen shows. */
    @Test
    public void start() {
        ActivityHume home = home();
        // innerText joins the texts of the visible view tree with spaces, giving the single line
        // compared below.
        String shown = shadowOf(home.getWindow().getDecorView()).innerText();
        System.out.println(shown);
        assertEquals("Photo Camera Enjoying this app? Please rate it in the store. Camera Gallery More apps Privacy policy",
                shown);
        assertOneAdView(home.findViewById(R.id.adslyout));
        // Exactly one such line shows that the home screen loaded its banner once.
        assertEquals(1, logged("banner YOUR_ADMOB_BANNER_ID MEDIUM_RECTANGLE loaded"));
    }

    /**
     * The card must be off after 1499 ms and on after one more millisecond, which pins the delay
     * at exactly 1500 ms.
     */
    @Test
    public void moreAppsCardOpensPublisherListingAndIsDisabledFor1500ms() {
        View more = home().findViewById(R.id.ll_card_more);
        more.performClick();
        assertEquals("market://search?q=pub:skiddy64", next().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertFalse(more.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(more.isEnabled());
    }

    /**
     * The first back press opens the exit dialog, whose download button leaves it open. The
     * dialog's own back closes it without finishing home, and the exit button finishes home. After
     * onDestroy the application-wide interstitial must be null.
     */
    @Test
    public void backShowsExitDialogAndDestroyReleasesInterstitial() {
        ActivityHume home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_download).performClick();
        assertEquals("market://details?id=com.skiddy64.ninjacamera", next().getDataString());
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing() || home.isFinishing());
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_exit).performClick();
        assertTrue(home.isFinishing() && !dialog.isShowing());
        home.onDestroy();
        assertNull(((MyApp) home.getApplication()).getInterstitialAd());
    }

    @Test
    public void cameraCardOpensCapturedPicture() throws IOException {
        ActivityHume home = home();
        home.findViewById(R.id.ll_card_camera).performClick();
        IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // 120 is the camera's request code, and the result below is routed back by it.
        assertEquals(120, capture.requestCode);
        // Empties the queue of started activities so that the null check below sees only what the
        // cancelled result starts.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(next());

        // Writing to the requested output uri plays the camera's part before the OK result is
        // sent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(home, output);
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(1, logged(INTERSTITIAL_SHOWN));
        assertShowsPicture(next(), output);
    }

    /**
     * A denied answer starts no picker, and a granted one starts ACTION_PICK on external images
     * with code 110. Once the permission is already held, a click goes straight to the picker
     * without a request. A picked picture opens the editor with an interstitial the first time and
     * without one the second time.
     */
    @Test
    public void galleryCardAsksPermissionThenOpensPickedPicture() throws IOException {
        ActivityHume home = home();
        View gallery = home.findViewById(R.id.ll_card_gallery);
        gallery.performClick();
        answerPermission(home, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        gallery.performClick();
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(110, pick.requestCode);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gallery.performClick();
        assertEquals(110, shadowOf(home).getNextStartedActivityForResult().requestCode);

        // The file in the cache folder acts as the picked picture, and its file uri is what the
        // editor must receive.
        Intent picked = new Intent().setData(Uri.fromFile(new File(home.getCacheDir(), "picked.png")));
        writePicture(home, picked.getData());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(1, logged(INTERSTITIAL_SHOWN));
        assertShowsPicture(next(), picked.getData());
        // The interstitial is used up now.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The count staying at 1 while the editor still opens shows that navigation does not wait
        // for an ad.
        assertEquals(1, logged(INTERSTITIAL_SHOWN));
        assertShowsPicture(next(), picked.getData());
    }

    @Test
    public void privacyCardOpensPrivacyPageAndCountsInterstitials() {
        home().findViewById(R.id.ll_card_privacy).performClick();
        PrivacyAc privacy = open(PrivacyAc.class, next());
        // setContentView made the WebView the only child of the content frame.
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AdMantoRo.PRIVACY, shadowOf(page).getLastLoadedUrl());
        // By the time the privacy page is open, the ads library has been initialized exactly once.
        assertEquals(1, logged("initialized for YOUR_ADMOB_APP_ID"));
        // The three openings give counts of 0, 1 and 1, so only the second opening shows an
        // interstitial.
        assertEquals(0, logged(INTERSTITIAL_SHOWN));
        Robolectric.buildActivity(PrivacyAc.class).setup();
        assertEquals(1, logged(INTERSTITIAL_SHOWN));
        Robolectric.buildActivity(PrivacyAc.class).setup();
        assertEquals(1, logged(INTERSTITIAL_SHOWN));
    }

    @Test
    public void rateScreenShowsBannerAndOpensListing() {
        ActivityHume home = home();
        home.Rate();
        RateAct rate = open(RateAct.class, next());
        assertOneAdView(rate.findViewById(R.id.adslyout));
        // Two lines, one from home and one from the rate screen, show that each loaded its own
        // banner.
        assertEquals(2, logged("banner YOUR_ADMOB_BANNER_ID MEDIUM_RECTANGLE loaded"));
        click(rate, "Rate");
        assertEquals("market://details?id=com.skiddy64.ninjacamera", next().getDataString());
    }

    /**
     * A missing file leaves the image empty while the smart banner still loads, and two taps on
     * Watch video must log exactly one shown video.
     */
    @Test
    public void editScreenShowsSmartBannerAndRewardButton() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("IMAGEURI", "file:///missing.png")).setup().get();
        assertNull(((ImageView) edit.findViewById(R.id.image)).getDrawable());
        assertOneAdView(edit.findViewById(R.id.adslyout1));
        assertEquals(1, logged("banner YOUR_ADMOB_BANNER_ID SMART_BANNER loaded"));
        click(edit, "Watch video");
        click(edit, "Watch video");
        assertEquals(1, logged("rewarded video YOUR_ADMOB_REWARD_ID shown"));
    }

    private static ActivityHume home() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity, so open also asserts that the launcher is
        // ActivityHume.
        return open(ActivityHume.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Only explicit intents pass, since an intent without a component throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next() {
        // Takes the oldest activity start not yet taken, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int logged(String message) {
        // Counts exact matches only, so a message with different wording or a different unit id
        // counts as zero.
        return (int) ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.equals(message)).count();
    }

    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Taking the last match in tree order picks the deepest or latest view, and an empty list
        // throws, which fails the test.
        found.get(found.size() - 1).performClick();
    }

    private static void assertOneAdView(ViewGroup ads) {
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    /** Answers the pending storage permission request as the system does. */
    private static void answerPermission(Activity activity, int result) {
        // Robolectric turns a permission request into a started activity for result, and 24 is the
        // gallery's request code.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(24, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    private static void writePicture(Activity activity, Uri uri) throws IOException {
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // Writes a blank 4 by 3 PNG, and assertShowsPicture checks the width of 4 to prove the
            // editor decoded this file.
            ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        }
    }

    private static void assertShowsPicture(Intent next, Uri picture) {
        // The editor receives the uri as a string, and the checks below run only after setup has
        // laid out and shown the view.
        assertEquals(picture.toString(), next.getStringExtra("IMAGEURI"));
        ImageView image = open(EditActivity.class, next).findViewById(R.id.image);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertTrue(image.isShown() && image.getHeight() > 0);
    }
}
