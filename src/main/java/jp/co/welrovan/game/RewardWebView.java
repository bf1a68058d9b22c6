package jp.co.welrovan.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RewardWebView {
    private static final String TAG = "RewardWebView";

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
                    mWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.d(TAG, "shouldOverrideUrlLoading:" + url);
                            if (url.equals("native://close")) {
                                close();
                                MainActivity.onCloseFromRewardWebView();
                            } else if (url.equals("native://reload")) {
                                view.reload();
                                MainActivity.onReloadFromRewardWebView();
                            } else if (url.equals("native://reward_complete")) {
                                MainActivity.onRewardCompleteFromRewardWebView();
                            } else if (url.startsWith("native://")) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("native", "http"))));
                                MainActivity.onGotoDLPageFromRewardWebView();
                            } else if (url.startsWith("natives://")) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("natives", "https"))));
                                MainActivity.onGotoDLPageFromRewardWebView();
                            } else {
                                // Returning false lets the WebView load ordinary URLs itself; true
                                // means the link was handled here.
                                return false;
                            }
                            return true;
                        }
                    });
                    activity.addContentView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                mWebView.loadUrl(url);
                is_show = true;
            }
        });
    }

    private static void close() {
        Log.i(TAG, "close");
        //自身のコールバック中なのでdestroyはせず外すだけ
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // Clearing mWebView lets the next loadurl create a fresh view.
        mWebView = null;
        is_show = false;
    }
}
