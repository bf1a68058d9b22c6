// Stand-in for the Vungle reward-movie network (through the game's ad layer), which is not rebuilt here:
// after init one movie is ready; show plays a placeholder, and the network has its next movie ready after it.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class VungleHelper extends BaseHelper {
    private static final String TAG = "VungleHelper";
    private static final String ZONE = "Vungle";

    public void init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener);
        load(ZONE);
    }

    public int getState() {
        return stateOf(ZONE);
    }

    public boolean isReady() {
        return stateOf(ZONE) == STATE_READY;
    }

    public void show(int req_code) {
        play(ZONE, req_code, true);
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
