// Stand-in for Google Mobile Ads' AdRequest (play-services-ads 19.x).
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
