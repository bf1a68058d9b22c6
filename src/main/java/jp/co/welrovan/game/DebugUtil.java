/*
 * Records once, from the FLAG_DEBUGGABLE bit of the application flags, whether the installed app
 * is debuggable, and logs the result.
 */
package jp.co.welrovan.game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class DebugUtil {
    private static final String TAG = "DebugUtil";

    public static boolean isDebuggable = false;

    public static void init(Context context) {
        isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Log.i(TAG, "isDebuggable = " + isDebuggable);
    }
}
