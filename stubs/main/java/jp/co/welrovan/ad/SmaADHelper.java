// Stand-in for the SmaAD reward-movie network (through the game's ad layer), which is not rebuilt here:
// after init one movie is ready; show plays a placeholder, and the network has its next movie ready after it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class SmaADHelper extends BaseHelper {
    private static final String TAG = "SmaADHelper";

    public void init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener, "SmaAD");
    }
}
