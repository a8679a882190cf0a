/*
 * Builds the app through ProxyApplication, with a plain Application as the test app, and checks
 * that it sets the shared GameApplication context and creates a new app component. It then checks
 * that an ordinary launch still opens the main menu and that the new-game button navigates.
 */
package ua.fenvevia.hexagonSource

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.fenvevia.hexagon.ProxyApplication

/** The other store's entry: its SDK's own Application hands its base context to ProxyApplication. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProxyApplicationTest {

    @Test
    fun proxyEntryStartsTheSameMainMenu() {
        // runCatching is needed because no component may exist yet in this process. In that case
        // before is null, and assertNotSame still holds once the proxy builds a component.
        val before = runCatching { GameApplication.appComponent }.getOrNull()
        val base = RuntimeEnvironment.getApplication().baseContext
        ProxyApplication().onProxyAttachBaseContext(base)
        assertSame(base, GameApplication.context)
        assertNotSame(before, GameApplication.appComponent)

        val app = AppDriver().launch()
        assertEquals(R.id.mainMenuFragment, app.destination)
        app.click(R.id.new_game)
        assertEquals(R.id.newGameFragment, app.destination)
    }
}
