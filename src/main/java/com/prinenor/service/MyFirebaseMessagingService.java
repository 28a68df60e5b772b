/*
 * Turns each incoming push message into a system notification that opens HomeActivity, and stores
 * refreshed push tokens in shared preferences. onMessageReceived reads title, body, link and type
 * from the data map and lets a notification payload override them. It then builds a PendingIntent
 * carrying type and id, makes sure the channel exists, optionally downloads the linked image as a
 * big picture, and posts the notification under a time-derived id. onNewToken runs independently
 * and only writes the token.
 */
package com.prinenor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("iiiRes....","Message Received");
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String url = remoteMessage.getData().get("link");
        String type = remoteMessage.getData().get("type");
        String id;
        try {
            // The id comes from a JSON object in the data field. optString gives an empty string
            // when the key is absent, while a missing or malformed field throws and lands in the
            // catch.
            id = new JSONObject(remoteMessage.getData().get("data")).optString("id");
        } catch (Exception e) {
            e.printStackTrace();
            Date date = new Date();
            // The fallback id is built from minutes, seconds and milliseconds. At 07:42.315 the
            // text is 0742315 and parseInt gives 742315; the largest possible value, 5959999, fits
            // in an int.
            id = String.valueOf(Integer.parseInt(new SimpleDateFormat("mmssSS", Locale.getDefault()).format(date)));
        }
        // Title and body from a notification payload replace the data values even when null. The
        // link replaces url only when the payload sets one.
        if (remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
            title = remoteMessage.getNotification().getTitle();
            if (remoteMessage.getNotification().getLink() != null) {
                url = remoteMessage.getNotification().getLink().toString();
            }
        }
        Log.d("iiiRes....", "Message Notification Body: " + "title : " + title + "body : " + body + "url : " + url + "type : " + type + "id : " + id);

        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already on the stack and hands it the
        // extras through onNewIntent instead of starting a second copy.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notification_type", type);
        intent.putExtra("notification_id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags;
        // From Android 12 every PendingIntent must state its mutability explicitly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        else {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // A time-based request code keeps each notification's PendingIntent distinct, so
        // UPDATE_CURRENT does not overwrite the type and id of one already shown.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.notification_channel_id));
        String channelId = getResources().getString(R.string.notification_channel_id);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating one whose id already exists keeps the
        // user's changed settings, so repeating this for each message does not reset them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            notificationManager.createNotificationChannel(channel);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSound(soundUri);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(true);
        int notificationIcon = R.mipmap.ic_launcher;
        builder.setSmallIcon(notificationIcon);
        Bitmap image = null;
        // The image is fetched synchronously, which is allowed because onMessageReceived runs off
        // the main thread. Any failure leaves image null, so the large icon is cleared and the
        // style shows no picture.
        if (url != null) {
            // Download the linked image to show in the notification
            HttpURLConnection urlConnection = null;
            try {
                URL webUrl = new URL(url);
                urlConnection = (HttpURLConnection) webUrl.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.connect();
                try (InputStream in = urlConnection.getInputStream()) {
                    image = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Log.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            builder.setLargeIcon(image);
            NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
            if (image != null) {
                s.bigPicture(image);
            }
            builder.setStyle(s);
        }
        builder.setContentIntent(pendingIntent);
        Date date = new Date();
        // This uses the same mmssSS scheme as the fallback id, so a message posted on identical
        // mmssSS digits replaces the earlier notification.
        int jservice_id = Integer.parseInt(new SimpleDateFormat("mmssSS", Locale.getDefault()).format(date));
        notificationManager.notify(jservice_id, builder.build());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            System.out.println("Firebase token refreshed");
            getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
            // The token is written to two preference files, each under its own key. Exceptions are
            // only printed, so the callback never fails on storage errors.
            getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE).edit().putString("com.prinenor.cpfirebase_token", token).apply();
            getSharedPreferences("com.prinenor.learner_v1Cache", MODE_PRIVATE);
            getSharedPreferences("com.prinenor.learner_v1NonCleareable", MODE_PRIVATE).edit().putString("com.prinenor.learner_v1firebase_token", token).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
