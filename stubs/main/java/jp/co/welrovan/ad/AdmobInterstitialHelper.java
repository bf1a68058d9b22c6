// Stand-in for AdMob's interstitial ads (through the game's ad layer), which are not rebuilt here: init loads one;
// show puts its placeholder over the game until closed, after which none is ready until reloaded.
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

public class AdmobInterstitialHelper {
    private static final String TAG = "AdmobInterstitialHelper";

    private final Activity activity;
    private boolean loaded = false;

    public AdmobInterstitialHelper(Activity activity) {
        this.activity = activity;
    }

    public void initAdmobInterstatial(String unitId) {
        Log.i(TAG, "init " + unitId);
        loaded = true;
    }

    public boolean isReadyAdmobInterstatial() {
        return loaded;
    }

    public void forceReloadAdmobInterstatial() {
        Log.i(TAG, "reload");
        loaded = true;
    }

    public void showAdmobInterstatial() {
        Log.i(TAG, "show, loaded " + loaded);
        if (!loaded) {
            return;
        }
        loaded = false;
        BaseHelper.showOverGame(activity, BaseHelper.COLOR_INTERSTITIAL, new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "closed");
            }
        });
    }
}
