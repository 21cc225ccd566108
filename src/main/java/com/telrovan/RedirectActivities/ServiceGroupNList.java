package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Services page, added by IntentFragActivity; it holds only what its callers use. */
public class ServiceGroupNList extends Fragment {
}
