package com.telrovan.RedirectActivities.CRMManage;

import androidx.fragment.app.Fragment;

/** Second news list page, added by IntentFragActivity; it holds only what its callers use. */
public class NativeNews2 extends Fragment {
}
