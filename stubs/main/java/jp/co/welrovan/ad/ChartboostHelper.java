// Stand-in for the Chartboost network (through the game's ad layer), which is not rebuilt here: cacheAd makes a
// location ready; show plays its placeholder, after which the location is not ready until cached again.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class ChartboostHelper extends BaseHelper {
    private static final String TAG = "ChartboostHelper";

    public void init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener);
    }

    public void cacheAd(String location) {
        load(location);
    }

    @Override
    public void show(String location, int req_code) {
        play(location, req_code, false);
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
