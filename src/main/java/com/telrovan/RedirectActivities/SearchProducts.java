package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Product search page, added by IntentFragActivity; it holds only what its callers use. */
public class SearchProducts extends Fragment {
}
