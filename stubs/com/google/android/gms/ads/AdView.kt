// Stand-in for Google Mobile Ads' AdView (play-services-ads 19.x): a banner view that loads nothing,
// so, like an empty frame, it takes no room.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null

    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {}

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}
