/*
 * Turns a fired local-push alarm into a status-bar notification: the label and message extras set
 * by LocalPushManager become the notification's tag and text, and tapping it opens MainActivity
 * with the onLaunchFromMessage extra.
 */
package jp.co.welrovan.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import jp.co.welrovan.adv.slg.princeofbeauty.R;

public class LocalPushReceiver extends BroadcastReceiver {
    private static final String TAG = "LocalPushReceiver";
    private static final String CHANNEL_ID = "local_push";
    static final String EXTRA_LABEL = "label";
    static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String label = intent.getStringExtra(EXTRA_LABEL);
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        Log.i(TAG, "onReceive: " + label + " " + message);

        Intent launchIntent = new Intent(context, MainActivity.class);
        launchIntent.putExtra(MainActivity.onLaunchFromMessage, true);
        // The launch PendingIntent has request code 0 and the same intent on every receive, so all
        // notifications share one, refreshed by FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API level O notifications need a channel; creating it on each receive is harmless
        // because re-creating an existing channel id does not replace it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setAutoCancel(true);
        // The tag is the label with id 0, so a new alarm for a label replaces that label's shown
        // notification while other labels' notifications stay.
        manager.notify(label, 0, builder.build());
    }
}
