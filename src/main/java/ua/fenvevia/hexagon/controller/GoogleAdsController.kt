/*
 * Manages a single rewarded ad for the shared AdsController interface, holding at most one
 * RewardedAd and one callback listener. Construction starts a load with no listener, and
 * initRewardedAds replaces both the ad and the listener before starting a new load. Every public
 * method stores its listener argument first, so load, reward and close events go to the most
 * recent caller. Passing null silences those events.
 */
package ua.fenvevia.hexagon.controller

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import javax.inject.Inject
import ua.fenvevia.hexagon.dagger.AdsScope
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.ads.AdsController
import ua.fenvevia.hexagonSource.controller.ads.AdsController.AdsControllerCallback

/**
 * Scoped to the ads component, so each component instance gets one controller.
 */
@AdsScope
class GoogleAdsController @Inject constructor() : AdsController {

    private var listener: AdsControllerCallback? = null
    private var rewardedAd: RewardedAd? = null

    init {
        initRewardedAds(null);
    }

    override fun initRewardedAds(listener: AdsControllerCallback?) {
        this.listener = listener
        rewardedAd = RewardedAd(
            GameApplication.context,
            "YOUR_REWARDED_AD_UNIT_ID"
        )
        // Callbacks read the listener field when the event fires, not the argument, so a later
        // call that swaps the listener redirects a pending load result.
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                println("Trololo GoogleAdsController onRewardedAdLoaded")
                this@GoogleAdsController.listener?.onRewardedAdLoaded()
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                println("Trololo GoogleAdsController onRewardedAdFailedToLoad errorCode = $errorCode")
                this@GoogleAdsController.listener?.onRewardedAdFailedToLoad(errorCode);
            }
        }
        rewardedAd?.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }

    override fun showRewardedAd(activity : Activity, listener: AdsControllerCallback?) {
        this.listener = listener
        // Covers both a missing ad and one still loading; in either case it returns without
        // notifying the listener.
        if (rewardedAd?.isLoaded != true)
            return
        rewardedAd?.show(
            activity,
            object : RewardedAdCallback() {
                override fun onUserEarnedReward(item: RewardItem) {
                    this@GoogleAdsController.listener?.onUserEarnedReward()
                }

                override fun onRewardedAdClosed() {
                    super.onRewardedAdClosed()
                    this@GoogleAdsController.listener?.onRewardedAdClosed()
                }
            })
    }

    /**
     * Also replaces the listener, so a caller checking readiness will receive the pending load
     * callback.
     */
    override fun isLoaded(listener: AdsControllerCallback?): Boolean {
        this.listener = listener
        return rewardedAd?.isLoaded == true
    }

}
