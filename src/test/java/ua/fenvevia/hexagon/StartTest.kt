/*
 * Launches the app under Robolectric and checks its first screen. It expects the main menu
 * destination, a shown new game button, the menu's labels and icon names, an AdView in the banner
 * and playing music. musicPlayer reads MusicController's private player field by reflection, and
 * MenuTest imports it as well.
 */
package ua.fenvevia.hexagon

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.music.MusicController

/** The theme music's player, made when music is on. */
fun musicPlayer() = MusicController::class.java.getDeclaredField("player")
    .let { it.isAccessible = true; it.get(MusicController) as MediaPlayer }

/**
 * The README's start command: GameApplication, then MainActivity, shows the main menu, the banner
 * and plays the music; what is on screen is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startsOnTheMainMenu() {
        val app = AppDriver().launch()
        val shown = ArrayList<String>()
        // walk returns at any view that is not VISIBLE, so nothing under a hidden group is listed.
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) shown.add(v.text.toString())
            else if (v.id != View.NO_ID && v !is ViewGroup) shown.add("[" + v.resources.getResourceEntryName(v.id) + "]")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(app.activity.window.decorView)
        println("On screen: " + shown.joinToString(" | "))
        assertEquals(R.id.mainMenuFragment, app.destination)
        assertTrue(app.view<View>(R.id.new_game).isShown)
        assertTrue(shown.containsAll(listOf("Continue", "New game", "Achievements", "[color_theme]", "[rate_us]", "[no_ads]")))
        assertTrue(app.view<ViewGroup>(R.id.banner_container).getChildAt(0) is AdView)
        // The player comes from the reflected field, so this checks the sound itself, not a
        // setting.
        assertTrue(musicPlayer().isPlaying)
    }
}
