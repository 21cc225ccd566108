package com.telrovan.RedirectActivities.LuckyCampaign;

import androidx.fragment.app.Fragment;

/** Lucky campaign list (also the shake record list) page, added by IntentFragActivity; it holds only what its callers use. */
public class LuckyCampaignList extends Fragment {
}
