/*
 * Contract for an activity that can remove its banner ads.
 */
package ua.fenvevia.hexagonSource

interface AdsControlActivity {
    fun removeBannerAds()
}
