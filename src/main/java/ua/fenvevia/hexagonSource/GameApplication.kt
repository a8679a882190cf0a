/*
 * Application subclass that, in onCreate, stores itself and a new Dagger ApplicationComponent in
 * static companion fields, so other code reaches them without an instance.
 */
package ua.fenvevia.hexagonSource

import android.app.Application
import android.content.Context
import ua.fenvevia.hexagonSource.controller.ads.AdsController
import ua.fenvevia.hexagonSource.controller.config.Config
import ua.fenvevia.hexagonSource.controller.iap.IAPController
import ua.fenvevia.hexagonSource.dagger.ApplicationComponent
import ua.fenvevia.hexagonSource.dagger.DaggerApplicationComponent

class GameApplication : Application() {

    companion object {
        /**
         * Reading context or appComponent before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        lateinit var appComponent: ApplicationComponent

        /**
         * These are never set here and stay null until other code assigns them.
         */
        var config: Config? = null
        var adsController: AdsController? = null
        var iapController: IAPController? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        appComponent = DaggerApplicationComponent.factory().create(this)
    }

}
