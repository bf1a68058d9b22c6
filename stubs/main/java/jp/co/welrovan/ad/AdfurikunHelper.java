// Stand-in for the Adfurikun reward-movie network (through the game's ad layer), which is not rebuilt here:
// after init one movie is ready; show plays a placeholder, and the network has its next movie ready after it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class AdfurikunHelper extends BaseHelper {
    private static final String TAG = "AdfurikunHelper";

    public void init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener, "Adfurikun");
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
