package ua.fenvevia.hexagon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.R

/**
 * The README's start command: GameApplication, then MainActivity, shows the main menu; what is on
 * screen is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startsOnTheMainMenu() {
        val app = AppDriver().launch()
        val shown = ArrayList<String>()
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
    }
}
