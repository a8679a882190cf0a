/*
 * Taps the footer's power-up and rotation rects on started levels, then checks the gem cost, the
 * board and the counters. Undo costs 5 gems and restores the board, score, object counters and
 * quest. Hammer costs 10 and removes one dot once a joinable cell is tapped. Rotations turn every
 * dot 60 degrees about the centre cell, and in rock they spend rotations earned from points.
 * assertTurned checks each turn geometrically, and icon tints are read from the drawables' private
 * bitmap state.
 */
package ua.fenvevia.hexagonSource.game

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.read
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.CellTypeHolder
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.Level.LevelState
import ua.fenvevia.hexagonSource.model.powerups.PowerUps

/** Undo, hammer and the rotations, tapped on the footer. */
@RunWith(RobolectricTestRunner::class)
class PowerUpsTest {

    /**
     * The footer maps each power-up to its tap rect, and !! fails if a rect is missing.
     */
    private fun AppDriver.tapUndo() = tap(footer.powerUpsTapRects[PowerUps.UNDO]!!)
    private fun AppDriver.tapHammer() = tap(footer.powerUpsTapRects[PowerUps.HAMMER]!!)
    private fun AppDriver.rotate(clockwise: Boolean) =
        (if (clockwise) footer.clockWiseRect else footer.counterClockWiseRect).let { tap(it.centerX(), it.centerY(), 2000) }

    /**
     * Maps each cell to its HexagonData instance, so the same instances can be found in their new
     * cells after a turn.
     */
    private fun AppDriver.dataByCell() = hexagons.associateWith { data(it) }

    /** Each dot now sits where its old cell's centre goes when turned by [degrees] clockwise on screen. */
    private fun AppDriver.assertTurned(before: Map<Cell, HexagonData>, degrees: Double) {
        // The pivot is the screen centre of the grid's centre cell.
        val (cx, cy) = centerOf(cell(grid.centerX, grid.centerZ))
        val a = Math.toRadians(degrees)
        before.forEach { (cell, data) ->
            val (x, y) = centerOf(cell)
            // A plain 2D rotation about the pivot; since screen y grows downward, a positive angle
            // turns clockwise. For example, a cell 10 px right of the pivot turned 60 degrees
            // lands about 5 px right and 8.66 px below it.
            val tx = cx + (x - cx) * Math.cos(a) - (y - cy) * Math.sin(a)
            val ty = cy + (x - cx) * Math.sin(a) + (y - cy) * Math.cos(a)
            // Taking the nearest cell absorbs rounding in the drawn centres.
            val target = hexagons.minByOrNull { centerOf(it).let { (px, py) -> Math.hypot(px - tx, py - ty) } }!!
            // assertSame requires the very same instance, so the dot itself moved rather than
            // being copied.
            assertSame(data, data(target))
        }
    }

    @Test
    fun undoForFiveGemsTakesBackTheLastMove() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        app.paint(app.snake.take(3), DotColor.RED)
        val before = app.board()
        // The snake's first three cells are neighbours painted red, so one drag scores 3.
        app.drag(app.snake.take(3))
        assertEquals(3L, app.score)

        // Undo costs 5 gems, taking the balance from 100 to 95. It restores the board and score
        // from before the drag.
        app.tapUndo()
        assertEquals(95L, app.gems)
        assertEquals(0L, app.score)
        assertEquals(before, app.board())
        // A second undo, with nothing left to take back, charges nothing.
        app.tapUndo()
        assertEquals(95L, app.gems)
    }

    @Test
    fun undoAlsoTakesBackTheObjectCountersAndTheQuest() {
        val app = AppDriver().launch().startGame(GameMode.BOMB)
        // The bomb counter comes from the level's private typesHolder map. Its move value is
        // compared across the undo.
        val bombs = read<EnumMap<CellType, CellTypeHolder>>(app.level, "typesHolder")[CellType.BOMB]!!.data
        val quests = app.level.questHolder!!
        // The next quest is one move away, so a quest starts during the two moves below.
        quests.movesUntilNextQuest = 1
        repeat(2) { app.move(app.snake.take(2)) }
        val quest = quests.quest!!
        val (move, movesLeft) = bombs.move to quest.movesLeft

        // This is the move the undo takes back.
        app.move(app.snake.take(3))
        app.tapUndo()
        assertEquals(move, bombs.move)
        assertEquals(movesLeft, quest.movesLeft)
        assertEquals(10, quests.movesUntilNextQuest)
    }

    @Test
    fun hammerForTenGemsRemovesOneJoinableDot() {
        val app = AppDriver().launch().startGame(GameMode.ROCK)
        val stone = app.cellsOf(CellType.STONE).first()
        val countDowns = app.cellsOf(CellType.STONE).map { app.data(it).countDown }
        // Tapping hammer only arms it: the level enters HAMMER and no gems are taken yet.
        app.tapHammer()
        assertEquals(LevelState.HAMMER, app.level.state)

        // A stone cannot be hammered, so the state, the stone and the 100 gems stay.
        app.centerOf(stone).let { (x, y) -> app.tap(x, y, 1500) }
        assertEquals(LevelState.HAMMER, app.level.state)
        assertEquals(CellType.STONE, app.data(stone).cellType)
        assertEquals(100L, app.gems)

        val dot = app.cell(3, 5)
        app.paint(listOf(dot), DotColor.RED)
        // The red dot at (3, 5) is removed for 10 gems and 1 point, and the level returns to
        // NORMAL.
        app.centerOf(dot).let { (x, y) -> app.tap(x, y, 1500) }
        assertEquals(LevelState.NORMAL, app.level.state)
        assertEquals(90L, app.gems)
        assertEquals(1L, app.score)
        // Stone countdowns stay where they were after the hammer.
        assertEquals(countDowns, app.cellsOf(CellType.STONE).map { app.data(it).countDown })
    }

    @Test
    fun rotationsTurnTheBoardAndRockCountsThem() {
        val app = AppDriver().launch().startGame(GameMode.ROCK)
        app.cellsOf(CellType.STONE).forEach { app.data(it).cellType = CellType.COLOR }
        // Rock starts this level with 3 rotations. One clockwise turn leaves 2, and one
        // counterclockwise turn leaves 1.
        val rotations = app.level.rotationHolder!!.data

        val start = app.dataByCell()
        app.rotate(clockwise = true)
        assertEquals(2, rotations.rotateCount)
        app.assertTurned(start, 60.0)

        val turned = app.dataByCell()
        app.rotate(clockwise = false)
        assertEquals(1, rotations.rotateCount)
        app.assertTurned(turned, -60.0)
    }

    @Test
    fun powerUpsNeedTheirGemsAndRotationIsUnlimitedOutsideRock() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        app.move(app.snake.take(2))
        // 4 gems is below undo's 5, so the score stays 2. 9 gems is below hammer's 10, so hammer
        // is not armed and nothing is charged.
        app.gems = 4
        app.tapUndo()
        assertEquals(2L, app.score)
        app.gems = 9
        app.tapHammer()
        assertEquals(LevelState.NORMAL, app.level.state)
        assertEquals(9L, app.gems)

        val start = app.dataByCell()
        // Four clockwise turns add up to 240 degrees, and outside rock no count limits them.
        repeat(4) { app.rotate(clockwise = true) }
        app.assertTurned(start, 240.0)
    }

    @Test
    fun rockEarnsARotationPastOneHundredPointsAndStopsAtZero() {
        val app = AppDriver().launch().startGame(GameMode.ROCK)
        app.cellsOf(CellType.STONE).forEach { app.data(it).cellType = CellType.COLOR }
        val rotations = app.level.rotationHolder!!.data
        // 99 points plus a 2-dot move makes 101. That earns one rotation, taking the count from 3
        // to 4, and carries 1 point over.
        rotations.points = 99
        app.move(app.snake.take(2))
        assertEquals(4, rotations.rotateCount)
        assertEquals(1, rotations.points)

        // Four turns in alternating directions spend all 4. A fifth tap then leaves every dot in
        // its cell.
        repeat(4) { app.rotate(clockwise = it % 2 == 0) }
        assertEquals(0, rotations.rotateCount)
        val board = app.dataByCell()
        app.rotate(clockwise = true)
        assertEquals(0, rotations.rotateCount)
        board.forEach { (cell, data) -> assertSame(data, app.data(cell)) }
    }

    @Test
    fun activeAndDisabledFooterIconsKeepTheirOwnColours() {
        val app = AppDriver().launch().startGame(GameMode.ROCK)
        // Reads the tint of the icon's bitmap drawable from the mTint ColorStateList in its
        // private state.
        fun tint(icon: Drawable?) = read<ColorStateList>(read<Any>(icon!!, "mBitmapState"), "mTint").defaultColor
        val active = app.activity.getColor(R.color.light_active_icon)
        val inactive = app.activity.getColor(R.color.inactive_state)
        // Active icons use light_active_icon, disabled ones inactive_state, and the armed hammer
        // hyperactive_state. Each icon must keep its own tint.
        assertEquals(active, tint(app.footer.clockWiseIcon))
        assertEquals(inactive, tint(app.footer.clockwiseDisabledIcon))
        assertEquals(active, tint(app.footer.powerUpsIcons[PowerUps.UNDO]))
        assertEquals(inactive, tint(app.footer.inactiveUndo))
        assertEquals(active, tint(app.footer.powerUpsIcons[PowerUps.HAMMER]))
        assertEquals(app.activity.getColor(R.color.hyperactive_state), tint(app.footer.activeHammer))
    }
}
