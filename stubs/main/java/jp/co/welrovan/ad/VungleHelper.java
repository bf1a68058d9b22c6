// Stand-in for the Vungle reward-movie network (through the game's ad layer), which is not rebuilt here:
// after init one movie is ready; show plays a placeholder, and the network has its next movie ready after it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class VungleHelper extends BaseHelper {
    private static final String TAG = "VungleHelper";

    public void init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener, "Vungle");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
