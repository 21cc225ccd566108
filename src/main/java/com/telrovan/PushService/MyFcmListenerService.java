/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens Splashscreen. onMessageReceived reads the data payload keys into fields, fills in
 * defaults, and hands everything to sendNotification. sendNotification builds the launch intent,
 * the channel on Android O and above, and an optional big-picture style loaded through Picasso.
 * NOTIFICATION_ID persists on the service instance between messages, so a message without a usable
 * push_id reuses the previous id.
 */
package com.telrovan.PushService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telrovan.R;
import com.telrovan.Splashscreen;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Extra key for url_link in the Splashscreen launch intent; INTENT_PUSH_ID and
     * INTENT_DATA_TYPE below carry push_id and data_type the same way.
     */
    public static String INTENT_PUSH_URL = "intent_url";

    public static String INTENT_PUSH_ID = "intent_push_id";

    public static String INTENT_DATA_TYPE = "intent_data_type";

    /**
     * Id for notify() and request code for the PendingIntent. It starts at 0 and keeps the last
     * parsed push_id, so a missing or blank push_id reuses the earlier id and replaces that
     * notification.
     */
    int NOTIFICATION_ID = 0;

    String pic;

    CharSequence name;

    Intent intent_msgNotification;

    PendingIntent pendingIntent;

    NotificationManager mNotificationManager;
    String msg_Title = "";
    String url_link = "";
    String msg_ID = "";
    String picture = "";
    String data_type = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.i("title", "" + remoteMessage.getNotification().getTitle());
            Log.i("body", "" + remoteMessage.getNotification().getBody());
        } else {
            Log.i("notification", "empty");
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.i("payload", "" + remoteMessage.getData());
        } else {
            Log.i("data", "empty");
        }

        // Any value read below is null when its key is absent. Only pic and data_type get
        // defaults; msg_Title, url_link and msg_ID are passed on as they are.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            msg_Title = data.get("msg_data");
            url_link = data.get("url_link");
            msg_ID = data.get("push_id");
            picture = data.get("picture");
            data_type = data.get("type");

            if (msg_ID != null) {
                if (!msg_ID.trim().isEmpty()) {
                    // push_id must be a decimal integer such as "42". Any other text makes
                    // parseInt throw NumberFormatException, and no notification is built.
                    NOTIFICATION_ID = Integer.parseInt(msg_ID);
                }
            }

            // "0" marks that there is no picture, and sendNotification skips the image download
            // when it sees it. A null or empty picture therefore both map to "0".
            if (picture != null) {
                if (!picture.equals("")) {
                    pic = picture;
                } else {
                    pic = "0";
                }
            } else {
                pic = "0";
            }

            if (data_type == null) {
                // An absent type defaults to "2".
                data_type = "2";
            }

            sendNotification(data_type, msg_ID, msg_Title, url_link, NOTIFICATION_ID, pic);

        } else {
            // A message with no data payload still produces a notification: type "0", push id
            // "-1", the app name as text, a fixed link and notification id -1.
            sendNotification("0", "-1", getResources().getString(R.string.app_name), "https://m.shop.example", -1, "0");
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param data_type       type of the push, passed on to the opened activity
     * @param push_id         id of the push, passed on to the opened activity
     * @param message         FCM message body received.
     * @param url_link        link passed on to the opened activity
     * @param NOTIFICATION_ID id of the notification and request code of its intent
     * @param pic             picture url, or "0" for none
     */
    private void sendNotification(String data_type, String push_id, String message, String url_link, int NOTIFICATION_ID, String pic) {
        //Obatin ApplicationName
        name = getResources().getString(R.string.app_name);
        //Defined Vibration Pattern
        long[] pattern = {0, 100, 200, 300};
        //Initialize the NotificationManager
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        //Intent To Force Open the Application
        intent_msgNotification = new Intent(this, Splashscreen.class);
        intent_msgNotification.putExtra(INTENT_PUSH_ID, push_id);
        intent_msgNotification.putExtra(INTENT_DATA_TYPE, data_type);
        intent_msgNotification.putExtra(INTENT_PUSH_URL, url_link);
        // CLEAR_TOP: if Splashscreen is already in the task, the activities above it are closed
        // and it receives this intent.
        intent_msgNotification.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //Based On the NOTIFICATION_ID Unique notification message and intent will handle
        pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent_msgNotification, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder;
        //Check if user using Oreo or above(NotifcationChannal were introduced in oreo)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "telrovan_app";
            // IMPORTANCE_HIGH lets the notification appear as a heads-up on O and above, and the
            // app name is the channel name users see in settings.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            // The "default" id given to the builder is replaced by setChannelId below, so the
            // notification posts to telrovan_app.
            mBuilder = new NotificationCompat.Builder(this, "default")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setChannelId(CHANNEL_ID)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // Creating a channel whose id already exists does not reset the importance or sound
            // the user has set, so repeating this on every message keeps those settings.
            mNotificationManager.createNotificationChannel(mChannel);
        } else {
            mBuilder = new NotificationCompat.Builder(this, "default")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // get() downloads and decodes the image synchronously on the calling thread, so the
        // notification is posted only after the download finishes or fails.
        if (!pic.equals("0")) {
            try {
                NotificationCompat.BigPictureStyle bigS = new NotificationCompat.BigPictureStyle();
                RequestCreator load = Picasso.get().load(pic);
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                double ratio = (0.30);
                // The image fits a box as wide as the screen and 30% of its height. On a 1080×2400
                // screen that box is 1080×720, and centerInside keeps the aspect ratio inside it.
                int value = (int) (height * ratio);
                bigS.bigPicture(load.resize(width, value).centerInside().get()).setSummaryText(message);
                mBuilder.setStyle(bigS);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mBuilder.setContentIntent(pendingIntent);

        // Notifying with an id that is already shown replaces that notification instead of adding
        // a second one.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

}
