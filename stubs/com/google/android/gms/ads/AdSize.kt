// Stand-in for Google Mobile Ads' AdSize (play-services-ads 19.x): the size of a banner that shows
// nothing.
package com.google.android.gms.ads

import android.content.Context

class AdSize private constructor() {

    companion object {
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize()
    }
}
