/*
 * Plays moves on a started level and checks what follows: score, falling dots, countdowns, the
 * saved state, loops and the shuffle when no move is left. Each test paints the cells it needs
 * over a random board, so results depend only on the painted cells. Two helpers build a board with
 * no legal move and detect a move by cube distance. The shuffle tests check the vibration and the
 * dot colours mid-blend, with the Choreographer paused and stepped 16 ms at a time.
 */
package ua.fenvevia.hexagonSource.game

import android.content.Context
import android.os.Vibrator
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.controller.field.AnimationController.AnimationState
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.HexagonData.State

/** Moves on the field: chains, loops, and the shuffle when no move is left. */
@RunWith(RobolectricTestRunner::class)
class GameMovesTest {

    @Test
    fun aDraggedChainGoesScoresFallsRefillsCountsDownAndIsSaved() {
        val app = AppDriver().launch().startGame(GameMode.BOMB)
        // These are three adjacent cells at the bottom of column 3, since z grows downward. The
        // four cells above them, at z -1 to 2, should drop three places to z 2 to 5.
        val chain = listOf(app.cell(3, 5), app.cell(3, 4), app.cell(3, 3))
        app.paint(chain, DotColor.RED)
        // A joinable blue pair away from column 3 leaves the board at least one move after the
        // chain.
        app.paint(listOf(app.cell(0, 4), app.cell(0, 5)), DotColor.BLUE)
        val above = (-1..2).map { app.data(app.cell(3, it)).let { d -> d.cellType to d.color } }
        // Countdowns are sorted because bombs can fall with the column, so positions cannot be
        // matched one to one.
        val bombs = app.cellsOf(CellType.BOMB).map { app.data(it).countDown }.sorted()

        app.drag(chain)

        // The score is one point per dot, so three dots give 3.
        assertEquals(3L, app.score)
        assertEquals(above, (2..5).map { app.data(app.cell(3, it)).let { d -> d.cellType to d.color } })
        assertTrue(app.hexagons.all { app.data(it).state == State.IDLE })
        // Each bomb loses exactly one from its countdown per move.
        assertEquals(bombs.map { it - 1 }, app.cellsOf(CellType.BOMB).map { app.data(it).countDown }.sorted())
        val board = app.board()
        // The score and the board are saved under the bomb mode's key as part of the move, with no
        // navigation needed.
        assertEquals(3L, Preference.getScoreData("bomb_challenge").score)
        assertEquals(board, savedBoard("bomb_challenge"))
    }

    @Test
    fun onlyAdjacentDotsOfTheStartColourJoinAndSteppingBackUnjoins() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        val s = app.snake
        val board = app.board()
        // A single dot is not a move, so the score and the board stay unchanged.
        app.drag(listOf(s[0]))
        assertEquals(0L, app.score)
        assertEquals(board, app.board())

        app.paint(s.subList(0, 3), DotColor.RED)
        // s[0] and s[2] share a colour but are two steps apart in one column, so dragging between
        // them joins nothing.
        app.drag(listOf(s[0], s[2]))
        assertEquals(0L, app.score)

        app.paint(s.subList(10, 12), DotColor.RED)
        app.paint(listOf(s[12]), DotColor.BLUE)
        // The blue s[12] stops the chain after two red dots, so the score goes from 0 to 2.
        app.drag(s.subList(10, 13))
        assertEquals(2L, app.score)

        app.paint(s.subList(20, 23), DotColor.GREEN)
        // Stepping back onto s[21] unjoins s[22], so the move counts two dots and the score goes
        // from 2 to 4.
        app.drag(s.subList(20, 23) + s[21])
        assertEquals(4L, app.score)
    }

    @Test
    fun closingALoopTakesEveryDotOfItsColourUnderItsTint() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        // These are the six neighbours of (3, 2), in order around it. Dragging through them and
        // back to the first closes a loop.
        val ring = listOf(1 to -1, 1 to 0, 0 to 1, -1 to 1, -1 to 0, 0 to -1).map { (dx, dz) -> app.cell(3 + dx, 2 + dz) }
        // Every other red dot is turned green, so that only the painted cells are red.
        app.hexagons.filter { app.data(it).color == DotColor.RED }.forEach { app.data(it).color = DotColor.GREEN }
        app.paint(listOf(app.cell(3, 2)), DotColor.BLUE)
        // This makes eight red dots in all: the ring of six plus two far cells that touch neither
        // the ring nor each other.
        app.paint(ring + app.cell(0, 2) + app.cell(6, -1), DotColor.RED)
        val tint = ContextCompat.getColor(app.activity, DotColor.RED.colorForegroundId)

        (ring + ring[0]).forEachIndexed { i, cell ->
            val (x, y) = app.centerOf(cell)
            // Touches are sent without an UP, so the loop is held closed but not yet released
            // while the frame below is drawn.
            app.touch(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y)
        }
        // While held, the field draws one shader rect whose last colour is red's foreground tint.
        val looped = Frame(app)
        assertEquals(DotColor.RED, looped.animation.foregroundColor)
        assertEquals(tint, colorsOf(looped.cover.single()).last())

        val (x, y) = app.centerOf(ring[0])
        app.touch(MotionEvent.ACTION_UP, x, y)
        app.idle(1500)
        // Releasing takes all eight red dots for 8 points, and the tint rect is no longer drawn.
        assertEquals(8L, app.score)
        assertTrue(Frame(app).cover.isEmpty())
    }

    /** Colours each cell so that no two neighbours match: 2x + z mod 3. */
    private fun AppDriver.leaveNoMove(colors: List<DotColor>) =
        hexagons.forEach { paint(listOf(it), colors[Math.floorMod(2 * it.gridX + it.gridZ, 3)]) }

    /**
     * Two cells are neighbours when the three coordinate differences sum to 2, which is a cube
     * distance of 1. A cell is never paired with itself, since its sum is 0.
     */
    private fun AppDriver.hasMove() = hexagons.any { a ->
        hexagons.any { b -> data(a).color == data(b).color && Math.abs(a.gridX - b.gridX) + Math.abs(a.gridZ - b.gridZ) + Math.abs(a.gridY - b.gridY) == 2 }
    }

    @Test
    fun withNoMoveLeftTheBoardShuffles() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        app.leaveNoMove(listOf(DotColor.RED, DotColor.BLUE, DotColor.GREEN))
        assertTrue(!app.hasMove())
        // The shadowed vibrator records the length of the last vibration.
        val vibrator = shadowOf(app.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        // With no move left, the tap on clockwise rotation ends in a shuffle. It gives a 700 ms
        // vibration, at least one move afterwards, and every dot settled at its target colour.
        app.tap(app.footer.clockWiseRect.centerX(), app.footer.clockWiseRect.centerY(), 2000)
        assertEquals(700L, vibrator.milliseconds)
        assertTrue(app.hasMove())
        assertTrue(app.hexagons.all { app.data(it).color == app.data(it).colorTo })
    }

    @Test
    fun theShuffleBlendsEachDotFromItsColourToItsNewOne() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        val old = listOf(DotColor.RED, DotColor.BLUE, DotColor.GREEN)
        app.leaveNoMove(old)
        // Yellow is the only colour left to draw from, so every dot blends toward yellow and the
        // target is known.
        app.level.listOfColor = arrayListOf(DotColor.YELLOW)
        val res = app.activity.resources
        // While paused, frames run only when idle advances the clock, so each Frame below shows a
        // chosen point of the animation.
        ShadowChoreographer.setPaused(true)
        app.tap(app.footer.clockWiseRect.centerX(), app.footer.clockWiseRect.centerY())

        // Steps 16 ms at a time for up to 150 frames and keeps the first frame in the mix stage
        // past 0.91 progress. first throws if no such frame turns up.
        val frame = generateSequence { app.idle(16); Frame(app) }.take(150)
            .first { it.animation.animationState == AnimationState.MIX && it.animation.mixAnimationProgress > 0.91f }
        val p = frame.animation.mixAnimationProgress
        assertTrue(p < 0.94f)
        // The colour blend covers only the last tenth of progress, scaled by (p - 0.9) * 10. For
        // example, p = 0.92 gives a 0.2 blend toward yellow.
        val expected = old.map { ColorUtils.blendARGB(it.getStartCircleColor(res), DotColor.YELLOW.getStartCircleColor(res), (p - 0.9f) * 10) }
        val drawn = frame.circles.distinct()
        // One distinct circle colour is expected for each of the three old colours partway to
        // yellow.
        assertEquals(3, drawn.size)
        expected.forEach { e ->
            assertTrue("$e in $drawn", drawn.any { d -> (0..3).all { Math.abs((d shr (8 * it) and 255) - (e shr (8 * it) and 255)) <= 1 } })
        }
    }
}
