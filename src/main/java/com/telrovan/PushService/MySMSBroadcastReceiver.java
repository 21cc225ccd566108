/*
 * Receives SMS Retriever broadcasts and, when a retrieved message contains six consecutive digits,
 * delivers that code to an optional listener and to ShakeAccVerifyPage. A screen that wants the
 * code registers itself through onSetSMSRetrieval; without a listener the code reaches only the
 * verification page. A TIMEOUT status is only logged, and other status codes are ignored.
 */
package com.telrovan.PushService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.telrovan.RedirectActivities.ShakeAccVerifyPage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Stays null until onSetSMSRetrieval is called; the null check in onReceive makes registering
     * optional.
     */
    onReceivingSMSInterface orSMSInterface ;

    public void onSetSMSRetrieval(onReceivingSMSInterface view){
        this.orSMSInterface = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = null;
            if (extras != null) {
                status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            }
            if (status != null) {
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String strDataText = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // Extract the six-digit code from the message and pass it on
                        // to the listener and the verification page.
                        Pattern pattern = Pattern.compile("\\d{6}");

                        //check whether data is available or not
                        try {
                            if(strDataText !=null) {
                                Matcher matcher = pattern.matcher(strDataText);
                                // find() returns the first run of six digits anywhere in the text.
                                // For "Code: 12345678" it yields "123456", while a message with at
                                // most five digits in a row matches nothing.
                                if (matcher.find()) {

                                    if(orSMSInterface!=null){
                                        orSMSInterface.onOTPReceive(matcher.group(0));
                                    }

                                    Intent i = new Intent(context, ShakeAccVerifyPage.class);
                                    // NEW_TASK is required because a receiver's context is not an
                                    // Activity. SINGLE_TOP reuses the page if it is already on
                                    // top, and then the code arrives through onNewIntent.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    i.putExtra("verification_code",matcher.group(0));
                                    context.startActivity(i);
                                    Log.i("msg_status", "code_received");
                                } else {
                                    Log.i("msg_status", "no_msg");
                                }
                            }
                        }catch (Exception e){
                            // Any exception while matching, calling the listener or starting the
                            // page is only printed, and the broadcast then ends quietly.
                            e.printStackTrace();
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        // Waiting for SMS timed out
                        Log.i("msg_status", "timeout");
                        break;
                }
            }
        }
    }
    /**
     * Callback for a screen that wants the extracted six-digit code directly.
     */
    public interface onReceivingSMSInterface{
        public void onOTPReceive(String strData);
    }
}
