package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Downloads page, added by IntentFragActivity; it holds only what its callers use. */
public class DownloadGroupNList extends Fragment {
}
