// Stand-in for the IGAWorks SDK's IgawLiveOps: logs the calls it is given.
package com.igaworks.liveops;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IgawLiveOps {
    private static final String TAG = "IgawLiveOps";

    public static void initialize(Context context) {
        Log.d(TAG, "initialize");
    }

    public static void resume(Activity activity) {
        Log.d(TAG, "resume");
    }
}
