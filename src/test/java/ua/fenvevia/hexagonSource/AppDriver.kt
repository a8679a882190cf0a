package ua.fenvevia.hexagonSource

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.hexworks.mixite.core.api.Hexagon
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import ua.fenvevia.hexagon.MainActivity
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.field.FieldController
import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.HexagonData

/** A private field of [owner], read as the tests need it. */
@Suppress("UNCHECKED_CAST")
fun <T> read(owner: Any, name: String): T =
    owner.javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(owner) } as T

/**
 * Runs the app as a user would under Robolectric: starts MainActivity, lets time pass, finds the
 * shown screen and dialog, clicks views and touches the field.
 */
class AppDriver {

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Starts GameApplication's MainActivity, as the launcher does, and lets it settle. */
    fun launch(): AppDriver {
        // Robolectric decodes no audio: it is told that the sounds are playable media, an hour long,
        // as a looping clip that ends doubles its pending events at each end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // GlobalPreference is an object: point it at this test's application.
        GlobalPreference.commonPreferences = GameApplication.context
            .getSharedPreferences("COMMON_PREFERENCE_NAME", Context.MODE_PRIVATE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return this
    }

    /** Runs what is due on the main thread, after letting [ms] milliseconds pass. */
    fun idle(ms: Long = 100): AppDriver {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val destination: Int get() = navController.currentDestination!!.id

    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last()

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun back(): AppDriver {
        activity.onBackPressedDispatcher.onBackPressed()
        return idle()
    }

    /** From the main menu (or the mode list), opens [mode]; closes its tutorial unless [tutorial]. */
    fun startGame(mode: GameMode, tutorial: Boolean = false): AppDriver {
        if (destination == R.id.mainMenuFragment) click(R.id.new_game)
        click(row(R.id.game_mods, mode.ordinal).findViewById<View>(R.id.layout))
        if (!tutorial) click(dialogView<View>(R.id.cancel_btn))
        return this
    }

    fun click(view: View): AppDriver {
        view.performClick()
        return idle()
    }

    fun click(id: Int): AppDriver = click(view<View>(id))

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun <T : View> dialogView(id: Int): T = dialog!!.findViewById(id)

    // The game field

    val field: FieldView get() = view(R.id.field)

    val grid: FieldController get() = read(this.field, "field")

    val size: SizeUtil get() = read(this.field, "size")

    val hexagons: List<Hexagon<HexagonData>> get() = grid.hexagons.toList()

    fun data(hexagon: Hexagon<HexagonData>): HexagonData = hexagon.satelliteData.get()

    fun cell(x: Int, z: Int): Hexagon<HexagonData> = hexagons.first { it.gridX == x && it.gridZ == z }

    fun centerOf(hexagon: Hexagon<HexagonData>) = Pair(
        (hexagon.centerX + size.fieldSideMargin).toFloat(),
        (hexagon.centerY + size.topFieldMargin).toFloat()
    )

    fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        field.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Drags a finger through the centres of [path], then lifts it, and lets the move finish. */
    fun drag(path: List<Hexagon<HexagonData>>, settleMs: Long = 3000): AppDriver {
        path.forEachIndexed { i, hexagon ->
            val (x, y) = centerOf(hexagon)
            touch(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y)
        }
        val (x, y) = centerOf(path.last())
        touch(MotionEvent.ACTION_UP, x, y)
        return idle(settleMs)
    }

    /** A tap (down and up at one point) on the field, as on the header, footer or a cell. */
    fun tap(x: Float, y: Float, settleMs: Long = 0): AppDriver {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
        return idle(settleMs)
    }

    /** The texts of the shown TextViews under [root] (the whole window by default), in tree order. */
    fun texts(root: View = activity.window.decorView): List<String> =
        if (!root.isShown) emptyList()
        else if (root is android.widget.TextView) listOf(root.text.toString())
        else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else emptyList()

    /** The row at [position] of the RecyclerView [list], scrolled into view. */
    fun row(list: Int, position: Int): View {
        val recycler = view<androidx.recyclerview.widget.RecyclerView>(list)
        recycler.scrollToPosition(position)
        idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
