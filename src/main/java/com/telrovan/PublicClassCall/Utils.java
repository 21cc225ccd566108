package com.telrovan.PublicClassCall;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Utils {

    /** Colours the activity's status bar with the given colour resource. */
    public static void darkStatusBar(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
