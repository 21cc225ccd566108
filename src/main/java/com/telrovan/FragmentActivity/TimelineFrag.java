package com.telrovan.FragmentActivity;

import androidx.fragment.app.Fragment;

/** Timeline page, added by IntentFragActivity; it holds only what its callers use. */
public class TimelineFrag extends Fragment {
}
