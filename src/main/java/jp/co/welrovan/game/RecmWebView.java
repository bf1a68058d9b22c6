/*
 * Shows a full-screen WebView over the activity's content and closes it through the back path.
 * loadurl creates the view once on the UI thread and reuses it for later URLs; goBack walks its
 * history and, when none is left, detaches and destroys it and clears the shared static fields so
 * the next loadurl builds a new one.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RecmWebView {
    private static final String TAG = "RecmWebView";

    public static boolean is_show = false;
    static WebView mWebView;

    public static void loadurl(final Activity activity, final String url) {
        Log.i(TAG, "loadurl: " + url);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView == null) {
                    mWebView = new WebView(activity);
                    mWebView.setBackgroundColor(Color.WHITE);
                    mWebView.getSettings().setJavaScriptEnabled(true);
                    mWebView.setWebViewClient(new WebViewClient());
                    activity.addContentView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                mWebView.loadUrl(url);
                // is_show is set after the load call, so callers can read whether the overlay is
                // up.
                is_show = true;
            }
        });
    }

    //戻る履歴がなければ閉じる(UIスレッドから呼ぶ)
    public static void goBack() {
        if (mWebView == null) {
            return;
        }
        if (mWebView.canGoBack()) {
            Log.i(TAG, "goBack");
            mWebView.goBack();
        } else {
            Log.i(TAG, "close");
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
            is_show = false;
        }
    }
}
