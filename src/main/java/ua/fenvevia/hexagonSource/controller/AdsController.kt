/*
 * Rewarded-ad contract: callers register an AdsControllerCallback through initRewardedAds before
 * calling showRewardedAd, and the results come back through that callback.
 */
package ua.fenvevia.hexagonSource.controller

import android.app.Activity

interface AdsController {

    fun initRewardedAds(listener: AdsControllerCallback)

    fun showRewardedAd(activity: Activity)

    interface AdsControllerCallback {
        fun onRewardedAdLoaded()

        fun onRewardedAdFailedToLoad(errorCode: Int)

        fun onRewardedAdClosed()

        fun onUserEarnedReward()
    }
}
