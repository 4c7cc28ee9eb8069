/*
 * Posts one notification per push: it makes sure the high-importance channel exists, builds a tap
 * intent carrying the NotificationData, and derives one id used both as the notification id and as
 * the PendingIntent request code.
 */
package uk.co.elnero.android.core_data.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import uk.co.elnero.android.core_data.backend.models.NotificationData;

/**
 * Shows a push as a system notification; tapping it opens the given screen with the push's data
 * under "notification.action.notification.data".
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "home_notifications";
    public static final String DATA_KEY = "notification.action.notification.data";

    public static void showNotification(Context context, NotificationData data, int colorRes, int iconRes, Class<?> activity) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; creating a channel whose id already exists leaves the user's
            // settings for it unchanged.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Home", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, activity).putExtra(DATA_KEY, data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Example: category "alarm" and id "7" give "alarm:7".hashCode(), so a later push with the
        // same pair replaces the shown notification instead of adding another.
        int id = (data.getCategory() + ":" + data.getId()).hashCode();
        // FLAG_UPDATE_CURRENT puts the new push's extras into the existing intent when the request
        // code repeats; FLAG_IMMUTABLE is required for PendingIntents on newer Android.
        PendingIntent tap = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setColor(ContextCompat.getColor(context, colorRes))
                .setContentTitle(data.getTitle())
                .setContentText(data.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.getMessage()))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
