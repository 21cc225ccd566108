/*
 * Feeds SMS Retriever broadcasts to the app and checks what the SMS receiver does with them: a
 * successful message holding a code starts ShakeAccVerifyPage carrying the first six digits, and
 * an open page shows later codes through its own registered receiver and through new intents.
 * Messages with too few digits and timeouts start nothing.
 */
package com.telrovan.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.telrovan.R;
import com.telrovan.RedirectActivities.ShakeAccVerifyPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MySMSBroadcastReceiverTest {

    Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts as Play services' SMS Retriever does. */
    private void retrieved(int status, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(status));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        app.sendBroadcast(intent);
        // Broadcast delivery is posted to the main looper; idling it runs the receivers before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(ShakeAccVerifyPage page) {
        return ((EditText) page.findViewById(R.id.edit_verification_code)).getText().toString();
    }

    @Test
    public void smsCodeOpensVerificationPage() {
        // The message holds seven digits in a row, yet only the first six, "123456", are expected
        // as the code.
        retrieved(CommonStatusCodes.SUCCESS, "Your code is 1234567, valid 5 min");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShakeAccVerifyPage.class.getName(), opened.getComponent().getClassName());
        assertEquals("123456", opened.getStringExtra("verification_code"));
        // NEW_TASK is required to start an activity from a non-activity context; SINGLE_TOP lets
        // an open page take the code through onNewIntent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, opened.getFlags());
        assertEquals("123456", shown(Robolectric.buildActivity(ShakeAccVerifyPage.class, opened).setup().get()));
    }

    @Test
    public void openPageTakesLaterCodes() {
        // Counted before the page exists, so the final check proves that destroying the page
        // unregisters its receiver.
        int manifestReceivers = shadowOf(app).getRegisteredReceivers().size();
        ActivityController<ShakeAccVerifyPage> page = Robolectric.buildActivity(ShakeAccVerifyPage.class).setup();
        retrieved(CommonStatusCodes.SUCCESS, "Code 654321");
        assertEquals("654321", shown(page.get()));
        page.newIntent(new Intent().putExtra("verification_code", "777888"));
        assertEquals("777888", shown(page.get()));
        page.destroy();
        assertEquals(manifestReceivers, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void noCodeOrTimeoutOpensNothing() {
        // Five digits are not enough for a code, and a TIMEOUT status carries no message, so
        // neither broadcast starts a page.
        retrieved(CommonStatusCodes.SUCCESS, "Code 12345 only");
        retrieved(CommonStatusCodes.TIMEOUT, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
