/*
 * Passes every permission answer an activity receives to PermissionUtils after the framework's own
 * handling in super, so that a listener waiting there gets the result.
 */
package com.ais.application;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's base activity: hands permission answers on to PermissionUtils.
 */
public class ArthisoftActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }
}
