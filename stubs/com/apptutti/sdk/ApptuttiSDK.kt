// Stand-in for the AppTutti SDK's ApptuttiSDK: ads are on, and a rewarded video loads and is
// watched to the end at once.
package com.apptutti.sdk

class ApptuttiSDK private constructor() {

    val isAdsEnabled = true

    fun rewardedVideoAd(listener: IAdsListener) {
        listener.onAdsLoaded()
        listener.onAdsComplete()
    }

    companion object {
        private val instance = ApptuttiSDK()

        fun getInstance() = instance
    }
}
