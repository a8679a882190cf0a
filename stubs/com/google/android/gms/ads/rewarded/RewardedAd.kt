// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads 19.x): it loads at once, and show()
// reports the reward and then the close, as a watched ad would; after that it is no longer loaded.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest

class RewardedAd(context: Context, adUnitId: String) {

    var isLoaded = false
        private set

    fun loadAd(request: AdRequest, callback: RewardedAdLoadCallback) {
        isLoaded = true
        callback.onRewardedAdLoaded()
    }

    fun show(activity: Activity, callback: RewardedAdCallback) {
        isLoaded = false
        callback.onUserEarnedReward(RewardItem())
        callback.onRewardedAdClosed()
    }
}
