/*
 * Feeds MyFirebaseMessagingService a data message and a new token under Robolectric, then reads
 * the results from the shadow NotificationManager and from shared preferences. The message's
 * title, body, image link, type and JSON data must reach the posted notification and the intent
 * its tap fires. The token must land in both preference files.
 */
package com.prinenor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.prinenor.activities.HomeActivity;
import com.prinenor.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** X6: a pushed message becomes a notification whose tap opens HomeActivity; a new token is stored. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageBuildsNotificationWithImageAndTapOpensHome() {
        // The image link is built on the base address Backend.start returns, so the service
        // fetches the picture from that server.
        String base = Backend.start();
        Bundle data = new Bundle();
        data.putString("title", "Exam date");
        data.putString("body", "The exam is on Monday");
        data.putString("link", base + "notice.png");
        data.putString("type", "exam");
        // The id inside this JSON string comes back as the notification_id extra of the tap
        // intent.
        data.putString("data", "{\"id\":\"42\"}");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is checked; if the message posts none, get(0) throws.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Exam date", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("The exam is on Monday", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertNotNull("image fetched from the link", notification.extras.get(NotificationCompat.EXTRA_PICTURE));
        // The saved intent of the notification's PendingIntent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("exam", tap.getStringExtra("notification_type"));
        assertEquals("42", tap.getStringExtra("notification_id"));
    }

    @Test
    public void newTokenIsStoredForBothSessions() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("tok-1");
        Context app = RuntimeEnvironment.getApplication();
        // Each of the two preference files keeps the token under its own key, so both are checked.
        assertEquals("tok-1", app.getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE)
                .getString("com.prinenor.cpfirebase_token", null));
        assertEquals("tok-1", app.getSharedPreferences("com.prinenor.learner_v1NonCleareable", Context.MODE_PRIVATE)
                .getString("com.prinenor.learner_v1firebase_token", null));
    }
}
