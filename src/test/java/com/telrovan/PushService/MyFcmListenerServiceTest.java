/*
 * Drives the push message service through Robolectric and checks the notification it posts: its
 * channel, title and text, its id taken from push_id, a big picture fetched from a picture URL,
 * and the tap intent that opens Splashscreen with the push id, data type and URL as string extras.
 * Each test builds a data bundle, delivers it on a separate thread, then reads the posted
 * notification back from the shadow NotificationManager by its id.
 */
package com.telrovan.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.telrovan.Splashscreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    Context app = RuntimeEnvironment.getApplication();
    MyFcmListenerService service;

    @Before
    public void setUp() {
        // A device creates the manifest's providers at process start: Picasso's hands it the Context.
        app.getContentResolver().acquireContentProviderClient("com.telrovan.com.squareup.picasso").close();
        // create() runs the service's onCreate, so the service is attached to the application
        // context before any message arrives.
        service = Robolectric.buildService(MyFcmListenerService.class).create().get();
    }

    /** Delivers a message as the FCM host does: off the main thread. */
    private void receive(String... data) throws InterruptedException {
        Bundle bundle = new Bundle();
        // Arguments come in key, value pairs: receive("msg_data", "Hi", "push_id", "3") gives the
        // bundle {msg_data=Hi, push_id=3}; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        Thread host = new Thread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        host.start();
        // join blocks until onMessageReceived returns, so the notification is already posted when
        // the test reads it.
        host.join();
    }

    private Notification posted(int id) {
        // Returns null when no notification with this id was posted, so a wrong id fails later
        // with a NullPointerException rather than with an assertion message.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void dataMessagePostsNotificationOpeningSplashscreen() throws Exception {
        receive("msg_data", "Sale today", "url_link", "https://example.org/sale", "push_id", "42");
        Notification n = posted(42);
        assertEquals("telrovan_app", n.getChannelId());
        assertEquals("Telrovan", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sale today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Splashscreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("42", tap.getStringExtra("intent_push_id"));
        // A message without a type field is expected to carry data type "2" in the tap intent,
        // while the picture test's type "5" is passed through unchanged.
        assertEquals("2", tap.getStringExtra("intent_data_type"));
        assertEquals("https://example.org/sale", tap.getStringExtra("intent_url"));
        // Only CLEAR_TOP is expected, so any further flag on the tap intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags());
    }

    @Test
    public void pictureUrlGivesBigPicture() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder that holds src.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/ic_launcher.png"));
        // Port 0 lets the system pick a free port, which is read back below to build the picture
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            receive("msg_data", "New arrivals", "push_id", "7", "type", "5",
                    "picture", "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png");
        } finally {
            // Stopping right after receive is enough because receive waits for the handler,
            // including any download it makes.
            server.stop(0);
        }
        Notification n = posted(7);
        // EXTRA_PICTURE is set by a big-picture style, and its summary text is expected to hold
        // the message text.
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("New arrivals", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals("5", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("intent_data_type"));
    }

    @Test
    public void blankPushIdReusesPreviousNotification() throws Exception {
        receive("msg_data", "First", "push_id", "9");
        // A push_id of only a space is expected to fall back to the last id used, 9, so the second
        // notification replaces the first instead of adding another.
        receive("msg_data", "Second", "push_id", " ");
        assertEquals("Second", posted(9).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void messageWithoutDataPostsFixedNotification() throws Exception {
        receive();
        // With no data at all the notification is posted under id -1 and, as the next lines
        // expect, with fixed text, data type "0" and a fixed URL.
        Notification n = posted(-1);
        assertEquals("Telrovan", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("-1", tap.getStringExtra("intent_push_id"));
        assertEquals("0", tap.getStringExtra("intent_data_type"));
        assertEquals("https://m.shop.example", tap.getStringExtra("intent_url"));
    }
}
