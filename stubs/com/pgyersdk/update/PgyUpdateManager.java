/*
 * Stand-in for Pgyer's update check (an update service, not rebuilt): it finds no update.
 */
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {

    public static void setIsForced(boolean isForced) {
    }

    public static void register(Activity activity) {
    }
}
