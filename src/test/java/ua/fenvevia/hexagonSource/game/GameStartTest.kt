/*
 * Starts every GameMode and checks the fresh level: 37 cells, the allowed colours, and the type,
 * count and countdown of its objects. It also checks the tutorial that opens on the first start of
 * each mode and never again. Further cases cover continuing a saved bomb game from the main menu,
 * starting a mode from the pager menu, and a game screen opened with no mode.
 */
package ua.fenvevia.hexagonSource.game

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor

/** Starting a game in each mode, its tutorial, and coming back to a saved game. */
@RunWith(RobolectricTestRunner::class)
class GameStartTest {

    @Test
    fun eachModeStartsItsBoardAndShowsItsTutorialOnce() {
        val app = AppDriver().launch()
        // One driver goes through every mode in turn and returns with back after each.
        for (mode in GameMode.values()) {
            app.startGame(mode, tutorial = true)
            assertEquals(R.id.endlessFragment, app.destination)
            val cells = app.hexagons.map { app.data(it) }
            assertEquals(37, cells.size)
            // Rock never uses light blue, while the other modes may use any DotColor.
            val colors = DotColor.values().toList() - if (mode == GameMode.ROCK) listOf(DotColor.LIGHT_BLUE) else listOf()
            assertTrue(cells.all { it.color in colors })
            val objects = cells.filter { it.cellType != CellType.COLOR }
            // The expected object type, count and starting countdown for each mode. Relax has no
            // objects, and its plain dots carry countdown 0.
            val (type, count, countDown) = when (mode) {
                GameMode.BOMB -> Triple(CellType.BOMB, 3, 15)
                GameMode.ROCK -> Triple(CellType.STONE, 3, 20)
                GameMode.VIRUS -> Triple(CellType.VIRUS, 2, 20)
                GameMode.RELAX -> Triple(CellType.COLOR, 0, 0)
            }
            assertEquals(count, objects.size)
            assertTrue(objects.all { it.cellType == type && it.countDown == countDown })
            // Every stone starts in the level's top row.
            if (mode == GameMode.ROCK) assertTrue(app.level.topRow.containsAll(app.cellsOf(CellType.STONE)))

            val pager = app.dialogView<ViewPager>(R.id.view_pager)
            val button = app.dialogView<TextView>(R.id.action_button)
            val pages = pager.adapter!!.count
            // Relax has one tutorial page and the other modes three. With one page the tab strip
            // is invisible but still keeps its space.
            assertEquals(if (mode == GameMode.RELAX) 1 else 3, pages)
            assertEquals(if (pages == 1) View.INVISIBLE else View.VISIBLE, app.dialogView<View>(R.id.tabs).visibility)
            // Rock's tutorial is closed with the cancel button, which covers that path instead of
            // paging through.
            if (mode == GameMode.ROCK) {
                app.click(app.dialogView<View>(R.id.cancel_btn))
            } else {
                // Next moves one page per click. For 3 pages, two clicks reach the last page,
                // where the button reads Got it.
                repeat(pages - 1) {
                    assertEquals("Next", button.text)
                    app.click(button)
                }
                assertEquals(pages - 1, pager.currentItem)
                if (pages == 3) assertEquals(app.activity.getString(R.string.tutorial_power_ups_title), app.dialogView<TextView>(R.id.title).text.toString())
                assertEquals("Got it", button.text)
                app.click(button)
            }
            assertNull(app.dialog)
            app.back()
        }
        // A second bomb start asks for the tutorial again, but none opens because it was already
        // shown.
        app.startGame(GameMode.BOMB, tutorial = true)
        assertNull(app.dialog)
    }

    @Test
    fun continueOnTheMainMenuRestoresTheSavedBoardScoreAndObjects() {
        val app = AppDriver().launch()
        // Continue stays disabled until a game has been saved.
        assertFalse(app.view<View>(R.id.continue_game).isEnabled)
        // Three dots score 3, and the move is saved at once.
        app.startGame(GameMode.BOMB).move(app.snake.take(3))
        val board = app.board()
        val score = app.score
        assertEquals(3L, score)
        assertEquals(board, savedBoard("bomb_challenge"))

        app.back().back()
        assertEquals(R.id.mainMenuFragment, app.destination)
        assertTrue(app.view<View>(R.id.continue_game).isEnabled)
        app.click(R.id.continue_game)
        assertEquals(R.id.endlessFragment, app.destination)
        assertEquals(board, app.board())
        assertEquals(score, app.score)
        // The mode's level object carries the restored score as well, not only the screen.
        assertEquals(score, GameMode.BOMB.getLevel().scoreHolder!!.data.score)
    }

    @Test
    fun thePagerMenuStartsTheShownPagesMode() {
        val app = AppDriver().launch()
        app.navController.navigate(R.id.menuFragment)
        // The page index matches the mode's ordinal, so showing page VIRUS.ordinal makes play
        // start virus.
        app.idle().view<ViewPager>(R.id.menu_view_pager).currentItem = GameMode.VIRUS.ordinal
        app.click(R.id.play_button)
        assertEquals(R.id.endlessFragment, app.destination)
        assertEquals(GameMode.VIRUS, app.level.gameMode)
    }

    @Test
    fun aGameScreenWithNoModeChosenDrawsAnEmptyField() {
        val app = AppDriver().launch()
        // Navigating straight to the game screen leaves the level null, and drawing the field must
        // still complete.
        app.navController.navigate(R.id.endlessFragment)
        app.idle().field.draw(Canvas(Bitmap.createBitmap(app.field.width, app.field.height, Bitmap.Config.ARGB_8888)))
        assertNull(app.field.gameViewModel.level)
    }
}
