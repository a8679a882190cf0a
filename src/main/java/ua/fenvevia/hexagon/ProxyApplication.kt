/*
 * Connects the SDK's application lifecycle to the game. On base-context attach it stores the
 * context and builds the Dagger application component on GameApplication; the other hooks do
 * nothing.
 */
package ua.fenvevia.hexagon

import android.content.Context
import android.content.res.Configuration

import com.apptutti.sdk.IApplicationListener

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.dagger.DaggerApplicationComponent

class ProxyApplication : IApplicationListener {
    override fun onProxyCreate() {
    }

    override fun onProxyAttachBaseContext(context: Context) {
        GameApplication.context = context
        GameApplication.appComponent = DaggerApplicationComponent.factory().create(context)
    }

    override fun onProxyConfigurationChanged(configuration: Configuration) {
    }

    override fun onTerminate() {
    }

}
