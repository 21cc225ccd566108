/*
 * Hosts one full-screen fragment chosen by the launching Intent. onCreate reads the
 * INTENT_DATA_TYPE string and, in a first switch, copies that page's own extras into fields. It
 * then picks a status-bar colour. On a fresh start it maps the same string to a case number in a
 * second switch, which builds the fragment, packs the saved fields into its arguments and adds it
 * to R.id.layout_fragment under a fixed tag. Any non-blank type that the second switch does not
 * list leaves the container empty. onSetIntentResult ends the screen with a fixed result code.
 */
package com.telrovan.RedirectActivities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrovan.FragmentActivity.FragmentLocate;
import com.telrovan.FragmentActivity.TimelineFrag;
import com.telrovan.MainActivity;
import com.telrovan.PublicClassCall.ActivityRequestCode;
import com.telrovan.PublicClassCall.StatusBarCustom;
import com.telrovan.PublicClassCall.Utils;
import com.telrovan.R;
import com.telrovan.RedirectActivities.CRMManage.CRMDashboard;
import com.telrovan.RedirectActivities.CRMManage.NativeNews2;
import com.telrovan.RedirectActivities.LuckyCampaign.FragShakeList;
import com.telrovan.RedirectActivities.LuckyCampaign.LuckyCampaignList;

/**
 * Extends the AndroidX FragmentActivity so that getSupportFragmentManager() can add the page
 * fragment.
 */
public class IntentFragActivity extends FragmentActivity {

    /**
     * Used only in onCreate. The transaction is begun once per fresh start and committed by at
     * most one branch, since a FragmentTransaction cannot be committed twice.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * Filled by the first switch. Each field is meaningful only for the data type that reads it
     * and otherwise keeps its Java default of 0 or null.
     */
    int list_mode;
    String color_string, data_type, query_from_intent, record_mode_title, cam_id, cam_title;
    /**
     * Created only when a global theme colour or a non-blank Intent colour exists; otherwise it
     * stays null.
     */
    StatusBarCustom sbCustom;
    /**
     * The launching Intent's extras, kept as a field because case 6 checks them again for the CRM
     * flag.
     */
    Bundle bundle;


    /**
     * Stays 0 unless a contact-us Intent carries intent_mode 1, or a location Intent carries any
     * intent_mode.
     */
    int contact_us_intent_mode = 0;
    /**
     * Replaced only when the contact-us Intent has intent_mode 1, so ContactUsNative gets
     * arguments only in that mode.
     */
    String branch_id_value = "";

    String news_title = "";

    String gallery_title = "";

    /**
     * Passed unchanged to TimelineFrag under INTENT_TIMELINE_MODE; getInt yields 0 when the key is
     * absent.
     */
    int timeline_mode = 0;
    /**
     * Replaced only when the location Intent contains INTENT_LOCATE_US_TITLE, and forwarded only
     * when non-blank.
     */
    String locate_us_alt_title = "";

    /**
     * Service and download fields are set only when their key is present. A missing key leaves ""
     * or 0, and the list fragment still receives every key.
     */
    String clicked_service_id = "";
    String service_title_intent = "";
    int service_list_mode = 0;

    String clicked_download_id = "";
    String download_title_intent = "";
    int download_list_mode = 0;

    String service_title = "";

    String career_title = "";

    String video_title = "";

    String download_title = "";

    /**
     * Holds the campaign list only after case 7. Case 8 and both fallback branches declare a local
     * of the same name, which leaves this field null.
     */
    LuckyCampaignList lcl;



    /**
     * Tags used when adding. A fragment can later be found with findFragmentByTag and the same
     * string. TAG_FRAG_LUCKY_CAM_LIST serves both the requested campaign list and the fallback
     * page.
     */
    public static final String TAG_FRAG_LUCKY_CAM_LIST = "lucky_frag";
    public static final String TAG_FRAG_LUCKY_CAM_RECORDS_LIST = "shake_frag";
    public static final String TAG_FRAG_USER_RECORDS_LIST = "shake_list_frag";


    public static final String TAG_FRAG_ALL_SERVICES = "frag_all_services"; /*TAG frag for list*/
    public static final String TAG_FRAG_DOWNLOADS = "frag_all_downloads"; /*TAG frag for list*/
    public static final String TAG_FRAG_CAREERS = "frag_all_careers"; /*TAG frag for list*/
    public static final String TAG_FRAG_VIDEOS = "frag_all_videos"; /*TAG frag for list*/

    public static final String TAG_FRAG_NEWS_LIST = "frag_latest_news_list";

    public static final String TAG_FRAG_NEWS_LIST_2 = "frag_latest_news_list_2";

    public static final String TAG_FRAG_CONTACT_US = "frag_contact_us";

    public static final String TAG_FRAG_NOTIFICATION = "frag_notification";

    public static final String TAG_FRAG_GALLERY_LIST = "frag_gallery_list";

    public static final String TAG_FRAG_CRM_PAGE = "frag_crm_page";
    //----crm page



/*
    //tag for frag
*/
    public static final String TAG_FRAG_SEARCH_PRO = "frag_search_product";
    public static final String TAG_FRAG_RECORD = "frag_record";

    public static final String TAG_FRAG_TIMELINE = "frag_timeline";

    public static final String TAG_FRAG_LOCATION = "frag_location";

    /**
     * Read only for TYPE_LOCATION and forwarded to FragmentLocate under a different key,
     * intent_locate_alt_name.
     */
    public static final String INTENT_LOCATE_US_TITLE = "locate_us_title_intent";

    /**
     * Extra key whose string value selects the page; the TYPE_ constants are the values the two
     * switches recognise.
     */
    public static final String INTENT_DATA_TYPE = "data_type";
    /*intent for record list*/
    public static final String TYPE_RECORD_LIST = "record_list_intent";
    /*intent for product search page*/
    public static final String TYPE_SEARCH_PRO = "search_pro_intent";
    /*intent for timeline page*/
    public static final String TYPE_TIMELINE = "timeline_intent";
    /*intent for locate us page*/
    public static final String TYPE_LOCATION = "location_intent";

    public static final String TYPE_CRM_PAGE = "crm_page";
    /*intent for user contact us page*/
    public static final String TYPE_USER_CONTACT_US = "contact_us";
    /**
     * Read for every data type, not just campaign pages. It feeds the status bar and the shake
     * list's theme_color argument.
     */
    public static final String INTENT_CAM_COLOR_CODE = "color_intent";

    public static final String TYPE_NOTIFICATION = "notification_intent";

    //intent for list frag shake page
    public static final String TYPE_FRAG_CAM_LIST = "shake_cam_list";
    public static final String TYPE_FRAG_SHAKE_RECORD = "shake_record";

    /**
     * Read only for TYPE_USER_SHAKE_RECORD_LIST and passed to FragShakeList as intent_shake and
     * intent_record_cam_title.
     */
    public static final String INTENT_CAM_ID_FOR_SHAKE_RECORD = "intent_shake_record";

    public static final String INTENT_CAM_TITLE_FOR_SHAKE_RECORD = "intent_cam_title_for_record_list";

    /**
     * Maps to case 9, FragShakeList, whereas TYPE_FRAG_SHAKE_RECORD maps to case 8, the campaign
     * list in record mode.
     */
    public static final String TYPE_USER_SHAKE_RECORD_LIST = "user_shake_record";





    public static final String TYPE_LATEST_NEWS = "latest_news_intent";
    //gallery
    public static final String TYPE_GALLERY_PAGE = "gallery_page";


    public static final String INTENT_NEWS_TITLE = "news_title_intent";

    public static final String TYPE_LATEST_NEWS_2 = "latest_news_intent_2";
    public static final String INTENT_NEWS_TITLE_2 = "news_title_intent_2";
    /**
     * Only its presence is checked. When a news-2 Intent contains it, NativeNews2 gets the string
     * "1" under the same key.
     */
    public static final String INTENT_NEWS_FROM_CRM = "crm_news";

    public static final String INTENT_GALLERY_TITLE = "gallery_title_intent";


    /*+++++++++++++++++++++++++timeline++++++++++++++++++++++++*/
    public static final String INTENT_TIMELINE_MODE = "timeline_mode";

    public static final String TYPE_NATIVE_SERVICES = "all_services";

    /**
     * None of the page-mode keys for services, downloads, careers or videos is read from the
     * Intent; this activity always sets them to 1 in the fragment arguments.
     */
    public static final String INTENT_SERVICES_PAGE_MODE = "service_page_mode";
    public static final String INTENT_SERVICES_LIST_MODE = "service_list_mode";
    public static final String INTENT_SERVICES_LIST_ID = "service_id_intent";
    public static final String INTENT_SERVICES_GROUP_NAME = "service_under_group_name_intent";
    public static final String INTENT_SERVICES_TITLE = "services_title_intent";
    public static final String TYPE_NATIVE_DOWNLOADS = "downloads";
    public static final String INTENT_DOWNLOAD_PAGE_MODE = "download_page_mode";
    public static final String INTENT_DOWNLOAD_LIST_MODE = "download_list_mode";
    public static final String INTENT_DOWNLOAD_LIST_ID = "download_id_intent";
    public static final String INTENT_DOWNLOAD_GROUP_NAME = "download_under_group_name_intent";
    public static final String INTENT_DOWNLOAD_TITLE = "download_title_intent";

    public static final String TYPE_NATIVE_CAREERS = "careers";
    public static final String INTENT_CAREER_PAGE_MODE = "career_list_intent";
    public static final String INTENT_CAREER_TITLE = "career_title_intent";

    public static final String TYPE_NATIVE_VIDEOS = "videos";
    public static final String INTENT_VIDEO_PAGE_MODE = "video_list_intent";
    public static final String INTENT_VIDEO_TITLE = "video_title_intent";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.layout_fragment, the container every branch below adds
        // into.
        setContentView(R.layout.layout_load_frag);


        // getExtras() is null when the Intent has no extras. That case skips all reading and later
        // shows the campaign list.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            data_type = bundle.getString(INTENT_DATA_TYPE);
            if (bundle.containsKey(INTENT_DATA_TYPE)) {
                // A blank or null value skips the first switch, and later takes the campaign-list
                // fallback.
                if (data_type != null && !data_type.trim().isEmpty()) {
                    // Types with no extras of their own, such as notification, CRM and the two
                    // campaign lists, fall through to default.
                    switch (data_type) {
                        case TYPE_SEARCH_PRO:
                            query_from_intent = bundle.getString("intent_query");
                            break;
                        case TYPE_RECORD_LIST:
                            // getInt returns 0 when record_list is absent, and getString returns
                            // null for a missing record_title.
                            list_mode = bundle.getInt("record_list");
                            record_mode_title = bundle.getString("record_title");
                            break;
                        case TYPE_USER_SHAKE_RECORD_LIST:
                            //shake
                            cam_id = bundle.getString(INTENT_CAM_ID_FOR_SHAKE_RECORD);
                            cam_title = bundle.getString(INTENT_CAM_TITLE_FOR_SHAKE_RECORD);
                            break;
                        case TYPE_LOCATION:
                            // Any intent_mode is kept here, unlike the contact-us case, which
                            // keeps only mode 1.
                            contact_us_intent_mode = bundle.getInt("intent_mode");
                            if (bundle.containsKey(INTENT_LOCATE_US_TITLE)) {
                                locate_us_alt_title = bundle.getString(INTENT_LOCATE_US_TITLE);
                            }
                            break;
                        case TYPE_USER_CONTACT_US:
                            // Only mode 1 is honoured. With intent_mode 2, for example, the mode
                            // stays 0 and branch_id_value stays "", so ContactUsNative is added
                            // without arguments.
                            if (bundle.getInt("intent_mode") == 1) {
                                contact_us_intent_mode = bundle.getInt("intent_mode");
                                branch_id_value = bundle.getString("branch_id_intent");
                            }
                            break;
                        case TYPE_LATEST_NEWS:
                            // Both news pages share news_title but read it from different keys,
                            // and the value is null when the key is absent.
                            news_title = bundle.getString(INTENT_NEWS_TITLE);
                            break;
                        case TYPE_LATEST_NEWS_2:
                            news_title = bundle.getString(INTENT_NEWS_TITLE_2);
                            break;
                        case TYPE_GALLERY_PAGE:
                            gallery_title = bundle.getString(INTENT_GALLERY_TITLE);
                            break;
                        case TYPE_TIMELINE:
                            timeline_mode = bundle.getInt(INTENT_TIMELINE_MODE);
                            break;
                        case TYPE_NATIVE_SERVICES:
                            if (bundle.containsKey(INTENT_SERVICES_LIST_ID)) {
                                clicked_service_id = bundle.getString(INTENT_SERVICES_LIST_ID);
                            }
                            if (bundle.containsKey(INTENT_SERVICES_LIST_MODE)) {
                                service_list_mode = bundle.getInt(INTENT_SERVICES_LIST_MODE);
                            }
                            if (bundle.containsKey(INTENT_SERVICES_GROUP_NAME)) {
                                service_title_intent = bundle.getString(INTENT_SERVICES_GROUP_NAME);
                            }
                            if (bundle.containsKey(INTENT_SERVICES_TITLE)) {
                                service_title = bundle.getString(INTENT_SERVICES_TITLE);
                            }
                            break;
                        case TYPE_NATIVE_DOWNLOADS:
                            if (bundle.containsKey(INTENT_DOWNLOAD_LIST_ID)) {
                                clicked_download_id = bundle.getString(INTENT_DOWNLOAD_LIST_ID);
                            }
                            if (bundle.containsKey(INTENT_DOWNLOAD_LIST_MODE)) {
                                download_list_mode = bundle.getInt(INTENT_DOWNLOAD_LIST_MODE);
                            }
                            if (bundle.containsKey(INTENT_DOWNLOAD_GROUP_NAME)) {
                                download_title_intent = bundle.getString(INTENT_DOWNLOAD_GROUP_NAME);
                            }
                            if (bundle.containsKey(INTENT_DOWNLOAD_TITLE)) {
                                download_title = bundle.getString(INTENT_DOWNLOAD_TITLE);
                            }
                            break;
                        case TYPE_NATIVE_VIDEOS:
                            video_title = bundle.getString(INTENT_VIDEO_TITLE);
                            break;
                        case TYPE_NATIVE_CAREERS:
                            career_title = bundle.getString(INTENT_CAREER_TITLE);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Read outside the switch so that any page type may carry a colour.
            if (bundle.containsKey(INTENT_CAM_COLOR_CODE)) {
                color_string = bundle.getString(INTENT_CAM_COLOR_CODE);
            }
        }


        // A global theme colour takes precedence over the Intent's colour. With neither, no
        // StatusBarCustom is made.
        if (MainActivity.theme_color != null) {
            sbCustom = new StatusBarCustom(this);
        } else {
            if (color_string != null && !color_string.trim().isEmpty()) {
                sbCustom = new StatusBarCustom(this, color_string);
            }
        }



        fragmentManager = getSupportFragmentManager();
        // After a recreation such as rotation the fragment manager restores the page itself, so
        // none is added again; only the CRM page's colour, which the new window lacks, is set.
        if (savedInstanceState != null) {
            if (TYPE_CRM_PAGE.equals(data_type)) {
                Utils.darkStatusBar(IntentFragActivity.this, R.color.olive_3D4958);
            }
            return;
        }
        // Reached only on a fresh start, so each branch below adds a new fragment once.
        fragmentTransaction = fragmentManager.beginTransaction();


        // map the requested page type to the fragment to load; without a type the campaign list is shown
        int type = -1;
        if (bundle != null && bundle.containsKey(INTENT_DATA_TYPE)) {
            if (data_type != null && !data_type.trim().isEmpty()) {
                // A non-blank string not listed here leaves type at -1. That value matches no case
                // below, so no fragment is added.
                switch (data_type) {
                    case TYPE_SEARCH_PRO:
                        type = 0;
                        break;
                    case TYPE_FRAG_SHAKE_RECORD:
                        type = 8;
                        break;
                    case TYPE_USER_CONTACT_US:
                        type = 10;
                        break;
                    case TYPE_LOCATION:
                        type = 3;
                        break;
                    case TYPE_NOTIFICATION:
                        type = 4;
                        break;
                    case TYPE_LATEST_NEWS:
                        type = 5;
                        break;
                    case TYPE_NATIVE_DOWNLOADS:
                        type = 14;
                        break;
                    case TYPE_NATIVE_VIDEOS:
                        type = 16;
                        break;
                    case TYPE_NATIVE_CAREERS:
                        type = 15;
                        break;
                    case TYPE_LATEST_NEWS_2:
                        type = 6;
                        break;
                    case TYPE_FRAG_CAM_LIST:
                        //open cam list
                        type = 7;
                        break;
                    case TYPE_USER_SHAKE_RECORD_LIST:
                        type = 9;
                        break;
                    case TYPE_CRM_PAGE:
                        type = 12;
                        break;
                    case TYPE_GALLERY_PAGE:
                        type = 11;
                        break;
                    case TYPE_TIMELINE:
                        type = 2;
                        break;
                    case TYPE_RECORD_LIST:
                        type = 1;
                        break;
                    case TYPE_NATIVE_SERVICES:
                        type = 13;
                        break;

                }

                // Each case builds its fragment, attaches arguments and commits. commit()
                // schedules the add, so the fragment is not yet attached when onCreate returns.
                switch (type) {
                    case 0:
                        SearchProducts frag = new SearchProducts();

                        // Arguments are attached only when a query was passed; otherwise
                        // SearchProducts gets none.
                        if (query_from_intent != null) {
                            Bundle bundle_query = new Bundle();
                            bundle_query.putString("intent_query", query_from_intent);
                            frag.setArguments(bundle_query);
                        }

                        fragmentTransaction.add(R.id.layout_fragment, frag, TAG_FRAG_SEARCH_PRO).commit();
                        break;
                    case 1:
                        // Sent even when the Intent lacked these extras, in which case list_mode
                        // is 0 and record_mode_title is null.
                        Bundle bundle_record = new Bundle();

                        bundle_record.putInt("record_list", list_mode);
                        bundle_record.putString("record_title", record_mode_title);

                        RecordGetListPage frag_list = new RecordGetListPage();
                        frag_list.setArguments(bundle_record);
                        fragmentTransaction.add(R.id.layout_fragment, frag_list, TAG_FRAG_RECORD).commit();
                        break;
                    case 2:
                        TimelineFrag frag_mode = new TimelineFrag();
                        Bundle bundle_mode = new Bundle();
                        bundle_mode.putInt(INTENT_TIMELINE_MODE, timeline_mode);
                        frag_mode.setArguments(bundle_mode);
                        fragmentTransaction.add(R.id.layout_fragment, frag_mode, TAG_FRAG_TIMELINE).commit();
                        break;
                    case 3:
                        FragmentLocate frag_location = new FragmentLocate();
                        // With mode 0, the default when intent_mode is absent, FragmentLocate gets
                        // no arguments, so any alternate title is dropped too.
                        if (contact_us_intent_mode != 0) {
                            Bundle bundle_ = new Bundle();
                            bundle_.putInt("intent_mode", contact_us_intent_mode);
                            if (!locate_us_alt_title.trim().isEmpty()) {
                                bundle_.putString("intent_locate_alt_name", locate_us_alt_title);
                            }
                            frag_location.setArguments(bundle_);
                        }
                        fragmentTransaction.add(R.id.layout_fragment, frag_location, TAG_FRAG_LOCATION).commit();
                        break;
                    case 4:
                        NotificationList frag_not = new NotificationList();
                        fragmentTransaction.add(R.id.layout_fragment, frag_not, TAG_FRAG_NOTIFICATION).commit();
                        break;
                    case 5:
                        NativeNewsList frag_news = new NativeNewsList();
                        Bundle bundle_news = new Bundle();
                        bundle_news.putString("intent_frag_news_tab_title", news_title);
                        // Both news fragments receive intent_frag_news = 1 alongside the tab
                        // title.
                        bundle_news.putInt("intent_frag_news", 1);
                        frag_news.setArguments(bundle_news);
                        fragmentTransaction.add(R.id.layout_fragment, frag_news, TAG_FRAG_NEWS_LIST).commit();
                        break;
                    case 6:
                        NativeNews2 frag_news2 = new NativeNews2();
                        Bundle bundle_news2 = new Bundle();
                        bundle_news2.putString("intent_frag_news_tab_title", news_title);
                        bundle_news2.putInt("intent_frag_news", 1);

                        // bundle is non-null here, because this branch is reached only when it
                        // contains INTENT_DATA_TYPE.
                        if (bundle.containsKey(INTENT_NEWS_FROM_CRM)) {
                            bundle_news2.putString(INTENT_NEWS_FROM_CRM, "1");
                        }

                        frag_news2.setArguments(bundle_news2);
                        fragmentTransaction.add(R.id.layout_fragment, frag_news2, TAG_FRAG_NEWS_LIST_2).commit();
                        break;
                    // Cases 7 and 8 add the same LuckyCampaignList class. Case 8 differs only by
                    // the intent_shake_mode argument and its own tag.
                    case 7:
                        //open cam list
                        lcl = new LuckyCampaignList();
                        fragmentTransaction.add(R.id.layout_fragment, lcl, TAG_FRAG_LUCKY_CAM_LIST).commit();
                        break;
                    case 8:
                        //open cam list
                        LuckyCampaignList lcl = new LuckyCampaignList();
                        Bundle shake_bundle = new Bundle();
                        shake_bundle.putString("intent_shake_mode", "shake_record");
                        lcl.setArguments(shake_bundle);
                        fragmentTransaction.add(R.id.layout_fragment, lcl, TAG_FRAG_LUCKY_CAM_RECORDS_LIST).commit();
                        break;
                    case 9:
                        FragShakeList frag_shake_list = new FragShakeList();
                        Bundle bundl = new Bundle();
                        bundl.putString("intent_shake", cam_id);
                        bundl.putString("intent_record_cam_title", cam_title);
                        // color_string is null here when the Intent carried no colour.
                        bundl.putString("theme_color", color_string);
                        frag_shake_list.setArguments(bundl);
                        fragmentTransaction.add(R.id.layout_fragment, frag_shake_list, TAG_FRAG_USER_RECORDS_LIST).commit();
                        break;
                    case 10:
                        ContactUsNative frag_cont = new ContactUsNative();

                        // branch_id_value is non-blank only after a contact-us Intent with mode 1,
                        // so the literal 1 matches the stored mode.
                        if (!branch_id_value.trim().isEmpty()) {
                            Bundle bundle_cont = new Bundle();
                            bundle_cont.putString("branch_id_intent", branch_id_value);
                            bundle_cont.putInt("intent_mode", 1);
                            frag_cont.setArguments(bundle_cont);
                        }

                        fragmentTransaction.add(R.id.layout_fragment, frag_cont, TAG_FRAG_CONTACT_US).commit();
                        break;
                    case 11:
                        NativeGalleryList galleryfrag = new NativeGalleryList();

                        Bundle bgallery = new Bundle();
                        // The gallery always gets 1 plus the title, which is null when
                        // INTENT_GALLERY_TITLE was absent.
                        bgallery.putInt("intent_frag_gallery", 1);
                        bgallery.putString("intent_gallery_title", gallery_title);

                        galleryfrag.setArguments(bgallery);
                        fragmentTransaction.add(R.id.layout_fragment, galleryfrag, TAG_FRAG_GALLERY_LIST).commit();

                        break;
                    case 12:
                        //---for crm
                        CRMDashboard frag_crm = new CRMDashboard();
                        fragmentTransaction.add(R.id.layout_fragment, frag_crm, TAG_FRAG_CRM_PAGE).commit();
                        // Runs after the StatusBarCustom step above. The restore path repeats this
                        // call, since this branch is skipped on recreation.
                        Utils.darkStatusBar(IntentFragActivity.this, R.color.olive_3D4958);
                        break;
                    case 13:
                        ServiceGroupNList services = new ServiceGroupNList();
                        Bundle bserv = new Bundle();

                        // Example: a services Intent with only INTENT_SERVICES_TITLE gives
                        // arguments with id "", page mode 1, list mode 0, group name "" and that
                        // title.
                        bserv.putString(INTENT_SERVICES_LIST_ID, clicked_service_id);
                        bserv.putInt(INTENT_SERVICES_PAGE_MODE, 1);
                        bserv.putInt(INTENT_SERVICES_LIST_MODE, service_list_mode);
                        bserv.putString(INTENT_SERVICES_GROUP_NAME, service_title_intent);
                        bserv.putString(INTENT_SERVICES_TITLE, service_title);

                        services.setArguments(bserv);
                        fragmentTransaction.add(R.id.layout_fragment, services, TAG_FRAG_ALL_SERVICES).commit();
                        break;
                    case 14:
                        DownloadGroupNList dl = new DownloadGroupNList();
                        Bundle bdownload = new Bundle();

                        // Same shape as services: missing keys reach DownloadGroupNList as "" and
                        // 0, and the page mode is fixed at 1.
                        bdownload.putString(INTENT_DOWNLOAD_LIST_ID, clicked_download_id);
                        bdownload.putInt(INTENT_DOWNLOAD_PAGE_MODE, 1);
                        bdownload.putInt(INTENT_DOWNLOAD_LIST_MODE, download_list_mode);
                        bdownload.putString(INTENT_DOWNLOAD_GROUP_NAME, download_title_intent);
                        bdownload.putString(INTENT_DOWNLOAD_TITLE, download_title);

                        dl.setArguments(bdownload);
                        fragmentTransaction.add(R.id.layout_fragment, dl, TAG_FRAG_DOWNLOADS).commit();

                        break;
                    case 15:
                        JobVacancyList jvl = new JobVacancyList();
                        Bundle bcareer = new Bundle();

                        // Career and video pages get page mode 1 and a title that is null when its
                        // key was absent.
                        bcareer.putInt(INTENT_CAREER_PAGE_MODE, 1);
                        bcareer.putString(INTENT_CAREER_TITLE, career_title);

                        jvl.setArguments(bcareer);
                        fragmentTransaction.add(R.id.layout_fragment, jvl, TAG_FRAG_CAREERS).commit();
                        break;
                    case 16:
                        VideoList vl = new VideoList();
                        Bundle bvideo = new Bundle();

                        bvideo.putInt(INTENT_VIDEO_PAGE_MODE, 1);
                        bvideo.putString(INTENT_VIDEO_TITLE, video_title);

                        vl.setArguments(bvideo);
                        fragmentTransaction.add(R.id.layout_fragment, vl, TAG_FRAG_VIDEOS).commit();
                        break;
                }
            } else {
                // Reached when INTENT_DATA_TYPE is present but null or blank.
                LuckyCampaignList lcl = new LuckyCampaignList();
                fragmentTransaction.add(R.id.layout_fragment, lcl, TAG_FRAG_LUCKY_CAM_LIST).commit();
            }
        } else {
            // Reached when there are no extras or no INTENT_DATA_TYPE key.
            LuckyCampaignList lcl = new LuckyCampaignList();
            fragmentTransaction.add(R.id.layout_fragment, lcl, TAG_FRAG_LUCKY_CAM_LIST).commit();
        }
    }


    /**
     * Ends the screen with ActivityRequestCode.CRM_RETURN_TOKEN_FAILED and an Intent that carries
     * no extras. The caller receives this only if it started the activity for a result.
     */
    public void onSetIntentResult() {
        Intent data = new Intent();
        setResult(ActivityRequestCode.CRM_RETURN_TOKEN_FAILED, data);
        finish();
    }
}
