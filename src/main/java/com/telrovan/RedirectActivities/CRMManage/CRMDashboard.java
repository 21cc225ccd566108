package com.telrovan.RedirectActivities.CRMManage;

import androidx.fragment.app.Fragment;

/** CRM dashboard page, added by IntentFragActivity; it holds only what its callers use. */
public class CRMDashboard extends Fragment {
}
