// Stand-in for the Rakuten Reward SDK's lifecycle hooks: logs each call and hands the activity to RakutenReward.
package jp.co.rakuten.reward.rewardsdk.api.activity;

import android.app.Activity;
import android.util.Log;

import jp.co.rakuten.reward.rewardsdk.api.RakutenReward;

public class RakutenRewardLifecycle {
    private static final String TAG = "RakutenReward";

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
        RakutenReward.getInstance().setActivity(activity);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
        RakutenReward.getInstance().setActivity(null);
    }
}
