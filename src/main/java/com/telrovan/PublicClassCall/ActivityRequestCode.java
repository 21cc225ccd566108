package com.telrovan.PublicClassCall;

import android.app.Activity;

/**
 * Result codes that the app's activities hand back to their callers, apart from RESULT_OK and
 * RESULT_CANCELED.
 */
public class ActivityRequestCode {

    public static final int CRM_RETURN_TOKEN_FAILED = Activity.RESULT_FIRST_USER;
}
