/*
 * Schedules and cancels one-shot wake-up alarms that broadcast to LocalPushReceiver, keyed by a
 * label. createIntent gives each label its own data Uri, so setLocalPush and resetLocalPush build
 * matching PendingIntents for a label and differ in whether one is made or only looked up. The
 * manager is a lazily built singleton holding the application context.
 */
package jp.co.welrovan.game;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class LocalPushManager {
    private static final String TAG = "LocalPushManager";

    private static LocalPushManager instance;

    private Context context;

    private LocalPushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalPushManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalPushManager(context);
        }
        return instance;
    }

    //ラベルごとに一つ(同じラベルは置き換え)
    public void setLocalPush(String label, String message, long timeMillis) {
        Log.i(TAG, "setLocalPush: " + label + " at " + timeMillis);
        Intent intent = createIntent(label);
        intent.putExtra(LocalPushReceiver.EXTRA_LABEL, label);
        intent.putExtra(LocalPushReceiver.EXTRA_MESSAGE, message);
        // Intents with equal data match, so for a reused label FLAG_UPDATE_CURRENT returns the
        // existing PendingIntent with the new extras, and setting an alarm with it replaces the
        // earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
    }

    public void resetLocalPush(String label) {
        // FLAG_NO_CREATE returns null instead of making a PendingIntent when none exists for the
        // label, so an unknown label is a no-op.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, createIntent(label),
            PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent == null) {
            Log.i(TAG, "resetLocalPush: none for " + label);
            return;
        }
        Log.i(TAG, "resetLocalPush: " + label);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well makes a later lookup for this label return null.
        pendingIntent.cancel();
    }

    private Intent createIntent(String label) {
        Intent intent = new Intent(context, LocalPushReceiver.class);
        intent.setData(Uri.fromParts("localpush", label, null));
        return intent;
    }
}
