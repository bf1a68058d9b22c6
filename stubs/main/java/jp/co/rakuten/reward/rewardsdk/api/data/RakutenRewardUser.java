// Stand-in for the Rakuten Reward SDK's user: the number of missions the user has achieved and not yet claimed.
package jp.co.rakuten.reward.rewardsdk.api.data;

public class RakutenRewardUser {
    private final int unclaimed;

    public RakutenRewardUser(int unclaimed) {
        this.unclaimed = unclaimed;
    }

    public int getUnclaimed() {
        return unclaimed;
    }
}
