// Stand-in for the AdMob reward-movie network (through the game's ad layer), which is not rebuilt here:
// after init one movie is ready; show plays a placeholder, and the network has its next movie ready after it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class AdmobRewardVideoHelper extends BaseHelper {
    private static final String TAG = "AdmobRewardVideoHelper";

    public void init(String unitId, Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init " + unitId);
        attach(activity, listener, "AdMob");
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
