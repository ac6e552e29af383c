/*
 * Reads and writes the integer nav_open in the private settings preferences, and a value never
 * stored reads as 0.
 */
package com.com.skiddy64.ninjacamera.Setting;

import android.content.Context;

/**
 * Counters kept in the app's preferences, so that they outlive an activity.
 */
public class SettingManager {

    private static final String NAV_OPEN = "nav_open";

    public static int getNavOpen(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt(NAV_OPEN, 0);
    }

    public static void setNavOpen(Context context, int count) {
        // apply writes to disk in the background, but a later getNavOpen in the same process
        // already sees the new value.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt(NAV_OPEN, count).apply();
    }
}
