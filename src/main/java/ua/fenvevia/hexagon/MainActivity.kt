/*
 * Hosts the game screen and wires the ad and billing services into the shared GameApplication
 * state. On each creation it builds a new ads component from the application component and injects
 * both controllers. It publishes them, along with the loaded config, on GameApplication before
 * super.onCreate restores fragments. It then inflates the data-bound layout and adds an adaptive
 * banner unless the no-ads preference is set. Lifecycle callbacks resume, pause and destroy the
 * banner, start and stop music with visibility, and release billing on destroy.
 */
package ua.fenvevia.hexagon

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import javax.inject.Inject
import ua.fenvevia.hexagon.config.PlayStoreShareFeature
import ua.fenvevia.hexagon.controller.GoogleAdsController
import ua.fenvevia.hexagon.controller.GoogleIAPController
import ua.fenvevia.hexagon.dagger.DaggerAdsComponent
import ua.fenvevia.hexagonSource.AdsControlActivity
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.config.Config
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(), AdsControlActivity {

    private lateinit var adView : AdView
    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var adsController : GoogleAdsController

    @Inject
    lateinit var iapController : GoogleIAPController

    override fun onCreate(savedInstanceState: Bundle?) {
        println("IAP Recreate Main Activity")
        val appComponent = GameApplication.appComponent

        val adsComponent = DaggerAdsComponent.factory().create(appComponent)
        adsComponent.inject(this);


        GameApplication.adsController = adsController
        // If loadConfig returns null, the published config is null and no share feature is
        // attached.
        GameApplication.config = Config.loadConfig()?.also {
            it.share  = PlayStoreShareFeature()
        }


        // Binds the billing controller to this activity instance and starts its billing manager;
        // onDestroy releases it again.
        iapController.create(this)

        GameApplication.iapController = iapController

        println("IAP Recreate Main Activity Billing Controller = ${iapController}")


        // Fragments restored by super.onCreate (after a recreate) read the controllers and config
        // published above.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        initBanner()
    }

    override fun onResume() {
        // adView is always assigned in initBanner during onCreate, so it is set by the time
        // resume, pause and destroy run.
        adView.resume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        MusicController.startPlayback()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        MusicController.stopPlayBack()
    }

    override fun onDestroy() {
        println("IAP Destroying Main Activity")
        adView.destroy()
        iapController.release()
        super.onDestroy()
    }

    private fun initBanner() {
        // The view is always created so lifecycle callbacks can use it, even when ads are disabled
        adView = AdView(this)
        // With no-ads enabled the view is never attached or loaded, so the lifecycle calls only
        // touch an idle view.
        if (GlobalPreference.isNoAdsEnabled())
            return
        binding.bannerContainer.addView(adView)
        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        val adRequest = AdRequest.Builder().build()
        // The size has to be set before loadAd is called.
        adView.adSize = this.adSize
        // Initialization gets an empty completion callback, and the load is issued right away
        // without waiting for it.
        MobileAds.initialize(this) {}
        adView.loadAd(adRequest)
    }

    /**
     * Converts the screen width from pixels to dp, for example 1080 px at density 2.625 gives 411
     * dp, and asks for an anchored adaptive banner of that width in the current orientation.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidth = (outMetrics.widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )
        }

    /**
     * Only detaches the banner from the container; adView itself keeps receiving the lifecycle
     * calls.
     */
    override fun removeBannerAds() {
        binding.bannerContainer.removeAllViews()
    }

}
