package com.telrovan.RedirectActivities.LuckyCampaign;

import androidx.fragment.app.Fragment;

/** User's shake records page, added by IntentFragActivity; it holds only what its callers use. */
public class FragShakeList extends Fragment {
}
