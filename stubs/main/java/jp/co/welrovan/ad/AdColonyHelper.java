// Stand-in for the AdColony reward-movie network (through the game's ad layer), which is not rebuilt here:
// init hands back its zones (one per request code, see BaseHelper), each ready; show plays the zone's placeholder.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class AdColonyHelper extends BaseHelper {
    private static final String TAG = "AdColonyHelper";

    public List<String> init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener);
        List<String> zones = Arrays.asList("adcolony-zone-0", "adcolony-zone-1");
        for (String zone : zones) {
            load(zone);
        }
        return zones;
    }
}
