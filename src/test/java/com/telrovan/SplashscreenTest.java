/*
 * Runs the app's start path end to end in Robolectric: resolves the manifest's launcher intent,
 * builds that activity, then builds whatever activity it started and reports the fragment shown.
 * The assertions pin the start to IntentFragActivity with no extras, showing LuckyCampaignList
 * under tag "lucky_frag".
 */
package com.telrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrovan.RedirectActivities.IntentFragActivity;
import com.telrovan.RedirectActivities.LuckyCampaign.LuckyCampaignList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the host does it: the manifest's launcher activity is launched, and the page that it
 * opens is followed and printed. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void launcherOpensLuckyCampaignList() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telrovan");
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Reads the intent the splash activity passed to startActivity; Robolectric records it
        // instead of launching anything.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());

        // The cast to FragmentActivity is needed to reach the support fragment manager; a plain
        // Activity would throw ClassCastException here.
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        System.out.println("Launched " + splash.getClass().getName() + ", which opened "
                + page.getClass().getName() + " showing " + shown.getClass().getName()
                + " under tag \"" + shown.getTag() + "\"");

        assertEquals(IntentFragActivity.class, page.getClass());
        assertNull(next.getExtras());
        assertEquals(LuckyCampaignList.class, shown.getClass());
        assertEquals("lucky_frag", shown.getTag());
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component; asSubclass throws ClassCastException if
        // it is not an Activity, and an unknown name gives ClassNotFoundException.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
