package com.telrovan.RedirectActivities;

import androidx.fragment.app.Fragment;

/** Careers page, added by IntentFragActivity; it holds only what its callers use. */
public class JobVacancyList extends Fragment {
}
