// Stand-in for the IGAWorks SDK's IgawCommon: keeps the user id it is given and logs the session calls.
package com.igaworks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IgawCommon {
    private static final String TAG = "IgawCommon";

    /** The last user id set. */
    public static String userId;

    public static void setUserId(Context context, String id) {
        userId = id;
        Log.i(TAG, "setUserId " + id);
    }

    public static void startSession(Activity activity) {
        Log.d(TAG, "startSession");
    }

    public static void endSession() {
        Log.d(TAG, "endSession");
    }
}
