/*
 * Adapts the AppTutti SDK to AdsController. initRewardedAds keeps the callback and reports at once
 * whether ads are loaded or failed, based only on the SDK's ads-enabled flag. showRewardedAd asks
 * the SDK for a rewarded video, and its completion is sent to the stored callback.
 */
package ua.fenvevia.hexagon.controller

import android.app.Activity

import com.apptutti.sdk.ApptuttiSDK
import com.apptutti.sdk.IAdsListener

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.fenvevia.hexagon.dagger.AdsScope
import ua.fenvevia.hexagonSource.controller.AdsController

@AdsScope
class AppTuttiAdsController @Inject constructor() : AdsController {

    /**
     * Null until initRewardedAds runs, so a completion that arrives before then reaches no
     * callback.
     */
    private var listener: AdsController.AdsControllerCallback? = null

    override fun initRewardedAds(listener: AdsController.AdsControllerCallback) {
        println("Call initRewardedAds with listener = $listener")
        this.listener = listener

        with(ApptuttiSDK.getInstance()) {
            if (isAdsEnabled) {
                listener.onRewardedAdLoaded()
            } else {
                // Nothing is really loaded here, so the failure is reported with code 0.
                listener.onRewardedAdFailedToLoad(0)
            }
        }
    }

    override fun showRewardedAd(activity: Activity) {
        val listenerAppTutti = object : IAdsListener {
            override fun onAdsLoaded() {
            }

            override fun onAdsComplete() {
                println("AppTutti onAdsComplete listener = $listener")
                GlobalScope.launch {
                    // Callbacks touch the UI, so deliver them on the main thread
                    withContext(Dispatchers.Main) {
                        // The reward is granted before the close callback, in that order.
                        listener?.onUserEarnedReward()
                        listener?.onRewardedAdClosed()
                    }

                }
            }
        }
        ApptuttiSDK.getInstance().rewardedVideoAd(listenerAppTutti)
    }
}
