// Stand-in for Google Mobile Ads' RewardItem (play-services-ads 19.x).
package com.google.android.gms.ads.rewarded

class RewardItem internal constructor()
