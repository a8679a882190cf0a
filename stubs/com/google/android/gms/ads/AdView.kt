// Stand-in for Google Mobile Ads' AdView (play-services-ads 19.x): a banner view that loads nothing.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {

    var adUnitId: String? = null

    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {}

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}
