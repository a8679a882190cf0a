/*
 * Defines the contract for rewarded ads: initialise with a callback, check whether an ad is
 * loaded, then show it on an activity. Events come back through the callback: load, reward, close,
 * or a failure with an error code.
 */
package ua.fenvevia.hexagonSource.controller.ads

import android.app.Activity

interface AdsController {

    fun initRewardedAds(listener: AdsControllerCallback?)

    fun isLoaded(listener: AdsControllerCallback?): Boolean

    fun showRewardedAd(activity: Activity, listener: AdsControllerCallback?)

    interface AdsControllerCallback {
        // Rewarded ads

        fun onRewardedAdLoaded()

        fun onUserEarnedReward()

        fun onRewardedAdClosed()

        fun onRewardedAdFailedToLoad(errorCode: Int)
    }
}
