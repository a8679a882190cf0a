// Stand-in for the AppTutti SDK's IAdsListener.
package com.apptutti.sdk

interface IAdsListener {
    fun onAdsLoaded()
    fun onAdsComplete()
}
