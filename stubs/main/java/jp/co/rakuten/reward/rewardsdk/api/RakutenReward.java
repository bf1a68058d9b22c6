// Stand-in for the Rakuten Reward SDK's entry point: keeps the listener, records each action the user logs as an
// unclaimed mission (in the app's preferences, so per device), and shows a plain portal where the user claims them.
package jp.co.rakuten.reward.rewardsdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.rakuten.reward.rewardsdk.api.data.MissionAchievementData;
import jp.co.rakuten.reward.rewardsdk.api.data.RakutenRewardUser;
import jp.co.rakuten.reward.rewardsdk.api.listener.RakutenRewardListener;

public class RakutenReward {
    private static final String TAG = "RakutenReward";
    private static RakutenReward instance;

    private Activity activity;
    private RakutenRewardListener listener;

    public static synchronized RakutenReward getInstance() {
        if (instance == null) {
            instance = new RakutenReward();
        }
        return instance;
    }

    // Given by RakutenRewardLifecycle: the activity that shows the portal and whose app keeps the user's state.
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(RakutenRewardListener listener) {
        this.listener = listener;
    }

    public RakutenRewardUser getUser() {
        return new RakutenRewardUser(unclaimed().size());
    }

    /**
     * Every action becomes one unclaimed mission at once, kept in this app's preferences; the real
     * SDK sends the action to its service, which decides what is achieved.
     */
    public void logAction(String action) {
        List<String> missions = unclaimed();
        missions.add(action);
        save(missions);
        Log.i(TAG, "logAction " + action + ", unclaimed " + missions);
        listener.onUnclaimedAchievement(new MissionAchievementData());
        listener.onUserUpdated(getUser());
    }

    /**
     * A plain dialog stands for the real SDK's own portal screen; Claim only drops the listed
     * missions from the stored list.
     */
    public void openPortal() {
        final List<String> missions = unclaimed();
        Log.i(TAG, "openPortal, unclaimed " + missions);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rakuten Reward")
                .setMessage(missions.isEmpty() ? "No unclaimed missions" : TextUtils.join("\n", missions))
                .setNegativeButton("Close", null);
        if (!missions.isEmpty()) {
            builder.setPositiveButton("Claim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<String> rest = unclaimed();
                    for (String mission : missions) {
                        rest.remove(mission);
                    }
                    save(rest);
                    Log.i(TAG, "claimed " + missions + ", unclaimed " + rest);
                    listener.onUserUpdated(getUser());
                }
            });
        }
        builder.show();
    }

    private List<String> unclaimed() {
        String saved = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("unclaimed", "");
        return new ArrayList<String>(Arrays.asList(TextUtils.split(saved, "\n")));
    }

    private void save(List<String> missions) {
        activity.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                .putString("unclaimed", TextUtils.join("\n", missions)).apply();
    }
}
