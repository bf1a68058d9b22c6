// Stand-in for AdMob's native ads (through the game's ad layer), which are not rebuilt here: init puts a
// rectangle placeholder in the given root, hidden; show and hide show or hide it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class AdmobNativeHelper {
    private static final String TAG = "AdmobNativeHelper";

    private final Activity activity;
    private View rect = null;

    public AdmobNativeHelper(Activity activity) {
        this.activity = activity;
    }

    public void init(String unitId, LinearLayout root) {
        Log.i(TAG, "init " + unitId);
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
