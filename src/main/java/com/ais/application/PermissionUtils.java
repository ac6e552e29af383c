/*
 * Checks READ_EXTERNAL_STORAGE and calls the listener at once with true if it is already granted.
 * Otherwise it keeps the listener in one static slot and asks the system. The answer reaches
 * onRequestPermissionsResult only through an activity that forwards it, as ArthisoftActivity does,
 * and the kept listener then hears granted or denied.
 */
package com.ais.application;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the storage permission that the gallery needs and tells the listener the answer.
 */
public class PermissionUtils {

    public interface OnRequestedPermissionListener {
        void onPermissionResult(int requestCode, boolean permissionGranted);
    }

    /**
     * Holds one request at a time: a second request made before the answer replaces the first
     * listener, which is then never called.
     */
    private static OnRequestedPermissionListener pendingListener;

    public static void requestPermission(Activity activity, int requestCode, OnRequestedPermissionListener listener) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionResult(requestCode, true);
        } else {
            pendingListener = listener;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (pendingListener != null) {
            OnRequestedPermissionListener listener = pendingListener;
            // Cleared before the call, so each listener runs at most once and a later answer with
            // nothing pending is dropped.
            pendingListener = null;
            // The request code comes from the answer, and an empty grant array, which the system
            // sends when the request is cancelled, counts as denied.
            listener.onPermissionResult(requestCode,
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
