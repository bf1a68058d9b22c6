// Stand-in for the Rakuten Reward SDK's state type; the stand-in SDK reports no state changes, so it has no values.
package jp.co.rakuten.reward.rewardsdk.api.status;

public enum Status {
}
