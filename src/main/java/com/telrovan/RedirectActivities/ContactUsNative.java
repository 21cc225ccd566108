package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Contact-us page, added by IntentFragActivity; it holds only what its callers use. */
public class ContactUsNative extends Fragment {
}
