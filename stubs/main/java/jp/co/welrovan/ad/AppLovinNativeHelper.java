// Stand-in for AppLovin's native ads (through the game's ad layer), which are not rebuilt here: init puts a
// rectangle placeholder in the given root, hidden, in place of the one it had; show and hide show or hide it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AppLovinNativeHelper {
    private static final String TAG = "AppLovinNativeHelper";

    private Activity activity;
    private View rect = null;

    public AppLovinNativeHelper(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void init(LinearLayout root) {
        Log.i(TAG, "init");
        if (rect != null) {
            ((ViewGroup) rect.getParent()).removeView(rect);
        }
        rect = BaseHelper.box(activity, BaseHelper.COLOR_RECTANGLE);
        rect.setVisibility(View.GONE);
        root.addView(rect, new LinearLayout.LayoutParams(BaseHelper.dp(activity, 300), BaseHelper.dp(activity, 250)));
    }

    public void show() {
        Log.i(TAG, "show");
        rect.setVisibility(View.VISIBLE);
    }

    public void hide() {
        Log.i(TAG, "hide");
        rect.setVisibility(View.GONE);
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }
}
