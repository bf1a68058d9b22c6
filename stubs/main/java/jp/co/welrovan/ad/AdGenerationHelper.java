// Stand-in for the AdGeneration network (through the game's ad layer), which is not rebuilt here: each init puts a
// placeholder in the given container and hides the container; showRectangle shows or hides the container by tag.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public class AdGenerationHelper {
    private static final String TAG = "AdGenerationHelper";

    private final Activity activity;
    private final HashMap<Integer, RelativeLayout> containers = new HashMap<Integer, RelativeLayout>();

    public AdGenerationHelper(Activity activity) {
        this.activity = activity;
    }

    public void initRectangle(String locationId, RelativeLayout container, int tag) {
        put(locationId, container, tag, BaseHelper.COLOR_RECTANGLE, 300, 250);
    }

    public void initBannerHeader(String locationId, RelativeLayout container, int tag) {
        put(locationId, container, tag, BaseHelper.COLOR_BANNER, 320, 50);
    }

    public void initBannerFooter(String locationId, RelativeLayout container, int tag) {
        put(locationId, container, tag, BaseHelper.COLOR_BANNER, 320, 50);
    }

    private void put(String locationId, RelativeLayout container, int tag, int color, int width, int height) {
        Log.i(TAG, "init " + locationId + " tag " + tag);
        container.addView(BaseHelper.box(activity, color), 0,
            new RelativeLayout.LayoutParams(BaseHelper.dp(activity, width), BaseHelper.dp(activity, height)));
        container.setVisibility(View.GONE);
        containers.put(tag, container);
    }

    public void showRectangle(boolean isShow, String locationId, int tag) {
        Log.i(TAG, "show " + isShow + " " + locationId + " tag " + tag);
        RelativeLayout container = containers.get(tag);
        if (container != null) {
            container.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void clean() {
        Log.i(TAG, "clean");
    }
}
