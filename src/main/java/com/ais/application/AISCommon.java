/*
 * Builds a content uri for .temp/camera.jpg under the app's external files folder, using the
 * FileProvider authority formed from the package name plus .fileprovider. It then sends that uri
 * to the camera as the capture target, and the caller's onActivityResult gets the outcome under
 * the given request code. Every call yields the same uri, so the caller can rebuild it to read the
 * picture back.
 */
package com.ais.application;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera app, which writes its picture to one fixed file in the app's .temp folder.
 */
public class AISCommon {

    private final Activity activity;

    public AISCommon(Activity activity) {
        this.activity = activity;
    }

    public void getImageFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUriForCamera());
        // The camera app writes through the content uri, so it needs this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public Uri getContentUriForCamera() {
        File folder = new File(activity.getExternalFilesDir(null), ".temp");
        // The result is not checked because an existing folder also returns false.
        folder.mkdirs();
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(folder, "camera.jpg"));
    }
}
