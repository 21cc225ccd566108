package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Record list page, added by IntentFragActivity; it holds only what its callers use. */
public class RecordGetListPage extends Fragment {
}
