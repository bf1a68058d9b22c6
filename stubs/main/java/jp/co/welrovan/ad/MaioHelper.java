// Stand-in for the Maio reward-movie network (through the game's ad layer), which is not rebuilt here:
// init hands back its zones (a high and a low priority one per request code, see BaseHelper), each ready;
// show plays the zone's placeholder.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class MaioHelper extends BaseHelper {
    private static final String TAG = "MaioHelper";

    public List<String> init(Activity activity, MovieAdFinishListener listener) {
        Log.i(TAG, "init");
        attach(activity, listener);
        List<String> zones = Arrays.asList("maio-zone-high-0", "maio-zone-high-1",
            "maio-zone-low-0", "maio-zone-low-1");
        for (String zone : zones) {
            load(zone);
        }
        return zones;
    }
}
