package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Videos page, added by IntentFragActivity; it holds only what its callers use. */
public class VideoList extends Fragment {
}
