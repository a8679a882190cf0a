// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (play-services-ads 19.x).
package com.google.android.gms.ads.rewarded

abstract class RewardedAdLoadCallback {

    open fun onRewardedAdLoaded() {}

    open fun onRewardedAdFailedToLoad(errorCode: Int) {}
}
