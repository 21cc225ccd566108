package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Gallery page, added by IntentFragActivity; it holds only what its callers use. */
public class NativeGalleryList extends Fragment {
}
