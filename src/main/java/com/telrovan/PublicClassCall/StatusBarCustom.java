package com.telrovan.PublicClassCall;

import android.app.Activity;
import android.graphics.Color;

import com.telrovan.MainActivity;

/**
 * Colours an activity's status bar with a "#RRGGBB" colour.
 */
public class StatusBarCustom {

    /** Uses MainActivity.theme_color. */
    public StatusBarCustom(Activity activity) {
        this(activity, MainActivity.theme_color);
    }

    public StatusBarCustom(Activity activity, String color) {
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
