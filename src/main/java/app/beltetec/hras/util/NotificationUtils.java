package app.beltetec.hras.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Posts the push messages' notifications, on the same "Default" channel and with the same sound as
 * MyFirebaseMessagingService.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "Default";

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Shows title and message; a tap opens intent. timeStamp ("yyyy-MM-dd HH:mm:ss") is the time
     * shown on the notification, the time of posting when it does not parse. An empty message
     * posts nothing.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(AppConstants.NOTIFICATION_GENERAL, title, message, timeStamp, intent);
    }

    /**
     * The same under the given notification id: each reminder (AppReceiver) keeps its own, and a
     * later one of the same kind replaces it.
     */
    public void showNotificationMessage(int id, String title, String message, String timeStamp, Intent intent) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, flags);
        Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.notification);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Default channel", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(getTimeMilliSec(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setSound(sound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        notificationManager.notify(id, builder.build());
    }

    private static long getTimeMilliSec(String timeStamp) {
        if (timeStamp != null) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeStamp);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException e) {
                // shown with the posting time
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * Reads what handleIntent needs from a received message's extras. FCM puts the notification
     * fields under "gcm.n." (older senders "gcm.notification."); a message that names no channel is
     * shown on the "Default" one.
     */
    public static FcmData parseFCMDataFromBundle(Bundle extras) {
        String channelID = extras.getString("gcm.n.android_channel_id");
        if (TextUtils.isEmpty(channelID)) {
            channelID = extras.getString("gcm.notification.android_channel_id");
        }
        return new FcmData(TextUtils.isEmpty(channelID) ? CHANNEL_ID : channelID);
    }

    /**
     * The fields parseFCMDataFromBundle takes from a message.
     */
    public static class FcmData {
        private final String channelID;

        FcmData(String channelID) {
            this.channelID = channelID;
        }

        public String getChannelID() {
            return channelID;
        }
    }
}
