/*
 * Starts IntentFragActivity with various extras and checks which page fragment it puts into
 * R.id.layout_fragment, under which tag and with which arguments, how it colours the status bar,
 * that a recreate keeps a single page, and the result it returns on a CRM token failure. The data
 * type extra picks the page; a missing or blank type gives the lucky campaign list.
 */
package com.telrovan.RedirectActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telrovan.FragmentActivity.FragmentLocate;
import com.telrovan.FragmentActivity.TimelineFrag;
import com.telrovan.MainActivity;
import com.telrovan.PublicClassCall.ActivityRequestCode;
import com.telrovan.R;
import com.telrovan.RedirectActivities.CRMManage.CRMDashboard;
import com.telrovan.RedirectActivities.CRMManage.NativeNews2;
import com.telrovan.RedirectActivities.LuckyCampaign.FragShakeList;
import com.telrovan.RedirectActivities.LuckyCampaign.LuckyCampaignList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class IntentFragActivityTest {

    @After
    public void clearThemeColor() {
        // theme_color is static and outlives each test, so it is cleared to keep one test's colour
        // from changing the status bar expected by the next.
        MainActivity.theme_color = null;
    }

    /** Starts the activity as a caller does, with the given extras (key, value, ...), or none. */
    private static IntentFragActivity start(Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values go in as int extras rather than strings; any other value is cast to
            // String, and a value of another type throws ClassCastException.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        // setup() runs create, start and resume, so the fragment transaction has been committed by
        // the time the page is looked up.
        return Robolectric.buildActivity(IntentFragActivity.class, intent).setup().get();
    }

    private static void assertPage(Class<? extends Fragment> cls, String tag, String args, Object... extras) {
        Fragment shown = start(extras).getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        // Failure messages name the first extra's value, which is the data type in every call here
        // that passes extras, else "no extras".
        String what = extras.length > 0 ? String.valueOf(extras[1]) : "no extras";
        assertEquals(what, cls, shown.getClass());
        assertEquals(what, tag, shown.getTag());
        Bundle b = shown.getArguments();
        // The TreeMap orders keys so the bundle prints the same way each run, e.g. {record_list=2,
        // record_title=Mine}; a null Bundle is expected as null, while an empty Bundle would print
        // "{}".
        TreeMap<String, Object> sorted = new TreeMap<>();
        if (b != null) {
            for (String key : b.keySet()) {
                sorted.put(key, b.get(key));
            }
        }
        assertEquals(what, args, b == null ? null : sorted.toString());
    }

    @Test
    public void eachTypeShowsItsPageWithItsArguments() {
        String type = IntentFragActivity.INTENT_DATA_TYPE;
        assertPage(SearchProducts.class, "frag_search_product", "{intent_query=shoes}",
                type, "search_pro_intent", "intent_query", "shoes");
        assertPage(SearchProducts.class, "frag_search_product", null, type, "search_pro_intent");
        assertPage(RecordGetListPage.class, "frag_record", "{record_list=2, record_title=Mine}",
                type, "record_list_intent", "record_list", 2, "record_title", "Mine");
        assertPage(TimelineFrag.class, "frag_timeline", "{timeline_mode=3}",
                type, "timeline_intent", "timeline_mode", 3);
        // Caller keys and argument keys differ: locate_us_title_intent arrives as
        // intent_locate_alt_name.
        assertPage(FragmentLocate.class, "frag_location", "{intent_locate_alt_name=Branch, intent_mode=2}",
                type, "location_intent", "intent_mode", 2, "locate_us_title_intent", "Branch");
        // With intent_mode 0 the location page gets no arguments at all although the title extra
        // is set; the contact page below likewise gets none for mode 2.
        assertPage(FragmentLocate.class, "frag_location", null,
                type, "location_intent", "intent_mode", 0, "locate_us_title_intent", "Branch");
        assertPage(NotificationList.class, "frag_notification", null, type, "notification_intent");
        assertPage(NativeNewsList.class, "frag_latest_news_list", "{intent_frag_news=1, intent_frag_news_tab_title=News}",
                type, "latest_news_intent", "news_title_intent", "News");
        assertPage(NativeNews2.class, "frag_latest_news_list_2",
                "{crm_news=1, intent_frag_news=1, intent_frag_news_tab_title=News 2}",
                type, "latest_news_intent_2", "news_title_intent_2", "News 2", "crm_news", "yes");
        assertPage(LuckyCampaignList.class, "lucky_frag", null, type, "shake_cam_list");
        // The same LuckyCampaignList class serves two types, told apart by tag and by the shake
        // mode argument.
        assertPage(LuckyCampaignList.class, "shake_frag", "{intent_shake_mode=shake_record}", type, "shake_record");
        assertPage(FragShakeList.class, "shake_list_frag", "{intent_record_cam_title=Spring, intent_shake=c9, theme_color=#112233}",
                type, "user_shake_record", "intent_shake_record", "c9",
                "intent_cam_title_for_record_list", "Spring", "color_intent", "#112233");
        assertPage(ContactUsNative.class, "frag_contact_us", "{branch_id_intent=b7, intent_mode=1}",
                type, "contact_us", "intent_mode", 1, "branch_id_intent", "b7");
        assertPage(ContactUsNative.class, "frag_contact_us", null,
                type, "contact_us", "intent_mode", 2, "branch_id_intent", "b7");
        assertPage(NativeGalleryList.class, "frag_gallery_list", "{intent_frag_gallery=1, intent_gallery_title=Photos}",
                type, "gallery_page", "gallery_title_intent", "Photos");
        assertPage(CRMDashboard.class, "frag_crm_page", null, type, "crm_page");
        assertPage(ServiceGroupNList.class, "frag_all_services", "{service_id_intent=s1, service_list_mode=2, "
                        + "service_page_mode=1, service_under_group_name_intent=Repairs, services_title_intent=Services}",
                type, "all_services", "service_id_intent", "s1", "service_list_mode", 2,
                "service_under_group_name_intent", "Repairs", "services_title_intent", "Services");
        // With only a title given, the download id and group name are expected as empty strings
        // and the list mode as 0, while the page mode is fixed at 1.
        assertPage(DownloadGroupNList.class, "frag_all_downloads", "{download_id_intent=, download_list_mode=0, "
                        + "download_page_mode=1, download_title_intent=Files, download_under_group_name_intent=}",
                type, "downloads", "download_title_intent", "Files");
        assertPage(JobVacancyList.class, "frag_all_careers", "{career_list_intent=1, career_title_intent=Jobs}",
                type, "careers", "career_title_intent", "Jobs");
        assertPage(VideoList.class, "frag_all_videos", "{video_list_intent=1, video_title_intent=Clips}",
                type, "videos", "video_title_intent", "Clips");
    }

    @Test
    public void withoutTypeShowsLuckyCampaignList() {
        assertPage(LuckyCampaignList.class, "lucky_frag", null);
        assertPage(LuckyCampaignList.class, "lucky_frag", null, "color_intent", "#112233");
        // A type of only spaces is treated like a missing one.
        assertPage(LuckyCampaignList.class, "lucky_frag", null, IntentFragActivity.INTENT_DATA_TYPE, "  ");
    }

    @Test
    public void statusBarTakesThemeColourElseIntentColourAndCrmOlive() {
        // Color.parseColor adds full alpha, so "#112233" reads back as 0xFF112233.
        assertEquals(0xFF112233, start("color_intent", "#112233").getWindow().getStatusBarColor());
        // The CRM page is expected to use its own fixed colour even when a colour extra is sent;
        // the key is written out here rather than taken from INTENT_DATA_TYPE.
        assertEquals(0xFF3D4958, start("data_type", "crm_page", "color_intent", "#112233").getWindow().getStatusBarColor());
        MainActivity.theme_color = "#445566";
        // Once theme_color is set it wins over the colour extra.
        assertEquals(0xFF445566, start("color_intent", "#112233").getWindow().getStatusBarColor());
    }

    @Test
    public void rotationKeepsOnePageAndTheCrmStatusBar() {
        Intent intent = new Intent().putExtra("data_type", "crm_page");
        IntentFragActivity activity = Robolectric.buildActivity(IntentFragActivity.class, intent)
                .setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("frag_crm_page", activity.getSupportFragmentManager().getFragments().get(0).getTag());
        assertEquals(0xFF3D4958, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void crmTokenFailureReturnsItsCodeAndFinishes() {
        IntentFragActivity activity = start();
        // Called directly; the activity is expected to set the custom result code with an intent
        // that has no extras and to finish.
        activity.onSetIntentResult();
        assertEquals(ActivityRequestCode.CRM_RETURN_TOKEN_FAILED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent().getExtras());
        assertTrue(activity.isFinishing());
    }
}
