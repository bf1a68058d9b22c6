// Stand-in for the Rakuten Reward SDK's mission achievement, which the listener is told of; nobody reads its content.
package jp.co.rakuten.reward.rewardsdk.api.data;

public class MissionAchievementData {
}
