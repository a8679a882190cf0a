// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads 19.x).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
