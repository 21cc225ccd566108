package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Latest news page, added by IntentFragActivity; it holds only what its callers use. */
public class NativeNewsList extends Fragment {
}
