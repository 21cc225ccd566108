package com.telrovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrovan.RedirectActivities.IntentFragActivity;

/**
 * Launcher activity, also opened by a notification's tap: it opens the first page,
 * IntentFragActivity with no extras (the lucky campaign list), and finishes.
 */
public class Splashscreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, IntentFragActivity.class));
        finish();
    }
}
