/*
 * Extension helpers on AppDriver give game tests direct access to the running level, its score,
 * the gem wallet and each cell's HexagonData. A test can then paint cells, drag through them and
 * compare boards before and after. Private fields of the header, the footer, shaders and the field
 * are reached reflectively through read. Frame replays one draw pass of the game field onto its
 * own Canvas and keeps only the calls tests check. It also reads the field's animation data right
 * after that draw, so the two describe the same moment.
 */
package ua.fenvevia.hexagonSource.game

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.View
import org.hexworks.mixite.core.api.Hexagon
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.read
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.model.AnimationData
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.footer.challenge.ChallengeFooterDrawer
import ua.fenvevia.hexagonSource.model.footer.challenge.ChallengeFooterUtil
import ua.fenvevia.hexagonSource.model.header.challenge.ChallengeHeaderDrawer
import ua.fenvevia.hexagonSource.model.header.challenge.ChallengeHeaderUtil

/** Helpers of the game-screen tests: start a mode, paint and drag chains, tap header and footer. */

typealias Cell = Hexagon<HexagonData>

/**
 * Throws when no level is loaded, as on a game screen opened without a mode.
 */
val AppDriver.level: Level get() = field.gameViewModel.level!!
val AppDriver.score: Long get() = level.scoreHolder!!.data.score
/**
 * The setter writes straight to the field's gem controller, so a test can set an exact balance
 * before a power-up or a continue.
 */
var AppDriver.gems: Long
    get() = field.gemController.gemCount
    set(value) { field.gemController.gemCount = value }

/** All 37 cells as one path of neighbours: down the even columns, up the odd ones. */
val AppDriver.snake: List<Cell>
    get() = hexagons.sortedWith(compareBy({ it.gridX }, { if (it.gridX % 2 == 0) it.gridZ else -it.gridZ }))

/**
 * Overwrites type and colour in place on each cell's data, so the next move sees the painted
 * values without any redraw.
 */
fun AppDriver.paint(cells: List<Cell>, color: DotColor, type: CellType = CellType.COLOR) =
    cells.forEach { data(it).apply { cellType = type; this.color = color } }

/** Paints [cells] one colour and drags through them. */
fun AppDriver.move(cells: List<Cell>, color: DotColor = DotColor.RED, settleMs: Long = 1500): AppDriver {
    // Painting first gives every cell of the path the same colour, so the drag can join all of
    // them.
    paint(cells, color)
    return drag(cells, settleMs)
}

/**
 * The comparable state of a cell is its type, colour and countdown; state and health are left out.
 */
private fun HexagonData.cell() = Triple(cellType, color, countDown)

/**
 * Compared with savedBoard position by position, so it relies on the saved dataList following the
 * order of hexagons.
 */
fun AppDriver.board() = hexagons.map { data(it).cell() }

/** The board as saved for [levelId], in the same form as [board]. */
fun savedBoard(levelId: String) = Preference.getState(levelId).dataList.map { it.cell() }

fun AppDriver.cellsOf(type: CellType) = hexagons.filter { data(it).cellType == type }

/**
 * read takes the private drawer off the level's header, then its util, which holds the tap rects
 * tests aim at.
 */
val AppDriver.header: ChallengeHeaderUtil get() = read<ChallengeHeaderDrawer>(level.header, "drawer").util
/**
 * On the footer side, the private field holding the drawer is named footer.
 */
val AppDriver.footer: ChallengeFooterUtil get() = read<ChallengeFooterDrawer>(level.footer, "footer").util

/**
 * Taps the exact centre of the rect. For example, a rect from 0 to 100 by 0 to 40 is tapped at
 * (50, 20).
 */
fun AppDriver.tap(rect: Rect, settleMs: Long = 1500) = tap(rect.exactCenterX(), rect.exactCenterY(), settleMs)

/**
 * Reads the shader's colours as stored longs and converts each to an ARGB int, so a two-colour
 * gradient yields two ints in its own order.
 */
fun colorsOf(shader: Shader): List<Int> = read<LongArray>(shader, "mColorLongs").map { Color.toArgb(it) }

/** One frame of the field as its draw calls: texts, full-field rects' shaders, circles' top colours. */
class Frame(app: AppDriver) : Canvas(Bitmap.createBitmap(app.field.width, app.field.height, Bitmap.Config.ARGB_8888)) {
    val texts = ArrayList<String>()
    /**
     * Every rect drawn with a shader lands here, whatever its size. Rects drawn with plain paint
     * are ignored.
     */
    val cover = ArrayList<Shader>()
    /**
     * Only circles painted with a LinearGradient are recorded, each by its first colour.
     */
    val circles = ArrayList<Int>()
    val animation: AnimationData

    init {
        // The field draws onto this canvas synchronously, so the lists are filled before the
        // animation data is read for the same frame.
        app.field.draw(this)
        animation = read(app.field, "animation")
    }

    /**
     * Only the string is kept, so position and paint never affect comparisons.
     */
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        texts += text
    }

    override fun drawRect(r: Rect, paint: Paint) {
        paint.shader?.let { cover += it }
    }

    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        (paint.shader as? LinearGradient)?.let { circles += colorsOf(it)[0] }
    }
}
