package com.telrovan;

/**
 * Holds the app's theme colour ("#RRGGBB"); null until set. IntentFragActivity colours its status
 * bar with it when it is set.
 */
public class MainActivity {

    public static String theme_color;
}
