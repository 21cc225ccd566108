package com.telrovan.RedirectActivities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.telrovan.PushService.MySMSBroadcastReceiver;
import com.telrovan.R;

/**
 * Account verification page: shows the SMS code that it is given, from the "verification_code"
 * extra or, while it is open, from its own SMS Retriever receiver.
 */
public class ShakeAccVerifyPage extends Activity implements MySMSBroadcastReceiver.onReceivingSMSInterface {

    EditText edit_code;
    MySMSBroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shake_acc_verify);
        edit_code = findViewById(R.id.edit_verification_code);
        showCode(getIntent());

        smsReceiver = new MySMSBroadcastReceiver();
        smsReceiver.onSetSMSRetrieval(this);
        registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        // Without Play services the returned task fails and the page goes on.
        SmsRetriever.getClient(this).startSmsRetriever();
    }

    /** The receiver starts this page SINGLE_TOP, so an open page gets the code here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showCode(intent);
    }

    private void showCode(Intent intent) {
        String code = intent.getStringExtra("verification_code");
        if (code != null) {
            edit_code.setText(code);
        }
    }

    @Override
    public void onOTPReceive(String strData) {
        edit_code.setText(strData);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }
}
