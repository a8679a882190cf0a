// Stand-in for Google Mobile Ads' RewardedAdCallback (play-services-ads 19.x).
package com.google.android.gms.ads.rewarded

abstract class RewardedAdCallback {

    abstract fun onUserEarnedReward(item: RewardItem)

    open fun onRewardedAdClosed() {}
}
