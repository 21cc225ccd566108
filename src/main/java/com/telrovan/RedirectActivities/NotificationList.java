package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Notification list page, added by IntentFragActivity; it holds only what its callers use. */
public class NotificationList extends Fragment {
}
