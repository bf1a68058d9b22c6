// Stand-in for the AppLovin SDK's entry point, which is not rebuilt here: initializeSdk only logs.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";

    public static void initializeSdk(Context context) {
        Log.i(TAG, "initializeSdk " + context.getPackageName());
    }
}
