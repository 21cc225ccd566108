package com.telrovan.FragmentActivity;

import androidx.fragment.app.Fragment;

/** Locate-us page, added by IntentFragActivity; it holds only what its callers use. */
public class FragmentLocate extends Fragment {
}
