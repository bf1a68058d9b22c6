// Stand-in for the AMoAd SDK's web ad support, which is not rebuilt here: it logs what it is asked through
// AMoAdLogger and lets the icon's web view load its pages itself.
package com.amoad;

import android.content.Context;
import android.webkit.WebView;

public class AMoAdWeb {
    private static final String TAG = "AMoAdWeb";

    public static void prepareAd(Context context) {
        AMoAdLogger.getInstance().log(TAG, "prepareAd " + context.getPackageName());
    }

    public static boolean shouldOverrideUrlLoading(WebView view, String url) {
        AMoAdLogger.getInstance().log(TAG, "load " + url);
        return false;
    }
}
