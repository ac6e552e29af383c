/*
 * Decodes the picture behind the IMAGEURI extra into the image view, then runs the banner and
 * rewarded video setup inherited from DBActivity.
 */
package com.com.skiddy64.ninjacamera;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.skiddy64.ninjacamera.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picture whose uri arrives in the IMAGEURI extra.
 */
public class EditActivity extends DBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ImageView image = findViewById(R.id.image);
        // The caller must set the extra, because a missing one gives null, which Uri.parse
        // rejects.
        Uri uri = Uri.parse(getIntent().getStringExtra("IMAGEURI"));
        // A uri that cannot be opened is only logged and the view stays empty, while the ad setup
        // below still runs.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + uri, e);
        }
        banners1();
        loadRewardedVideo();
    }
}
