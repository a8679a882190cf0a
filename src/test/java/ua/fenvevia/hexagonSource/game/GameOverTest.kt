/*
 * Starts rock, virus and bomb levels, replaces the random objects with hand-placed ones, then
 * plays moves and checks how stones, viruses and bomb countdowns react. When a countdown reaches
 * zero, the continue dialog opens. Its ad and gem variants are told apart by the data binding on
 * its done button, and each is followed either to a continued game or to the finish screen. Scores
 * and the continue flag are read back from Preference under the mode's key.
 */
package ua.fenvevia.hexagonSource.game

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.fenvevia.hexagonSource.AppDriver
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.databinding.DialogueContinueGameByAdsBinding
import ua.fenvevia.hexagonSource.databinding.DialogueContinueGameByGemsBinding
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor

/** Bombs, stones and viruses, their countdowns, and the end of a game. */
@RunWith(RobolectricTestRunner::class)
class GameOverTest {

    /**
     * Setting every bomb to 1 makes the next move take each bomb to 0 and end the game.
     */
    private fun AppDriver.setCountDowns(value: Int) = cellsOf(CellType.BOMB).forEach { data(it).countDown = value }

    /**
     * The binding class behind the done button shows which continue dialog opened.
     */
    private fun AppDriver.continueBinding() = DataBindingUtil.findBinding<ViewDataBinding>(dialogView(R.id.done))

    @Test
    fun stonesFallOffTheBottomForPointsWhileCountdownsDrop() {
        val app = AppDriver().launch().startGame(GameMode.ROCK)
        // The random stones become plain dots, so only the two placed below exist.
        app.cellsOf(CellType.STONE).forEach { app.data(it).cellType = CellType.COLOR }
        val falling = app.cell(3, 4)
        val staying = app.cell(6, -1)
        app.paint(listOf(falling, staying), DotColor.GREEN, CellType.STONE)
        app.data(falling).countDown = 20
        app.data(staying).countDown = 20

        // Clearing (2, 5) and (3, 5) lets the stone at (3, 4) fall off the bottom. The two dots
        // give 2 points and the stone gives the other 20, making 22. The longer 3000 ms settle
        // leaves time for the fall.
        app.move(listOf(app.cell(2, 5), app.cell(3, 5)), DotColor.BLUE, 3000)
        assertEquals(22L, app.score)
        assertEquals(listOf(staying), app.cellsOf(CellType.STONE))
        // The stone still on the board has its countdown lowered by one, from 20 to 19.
        assertEquals(19, app.data(staying).countDown)
    }

    @Test
    fun virusesLoseHealthNextToAChainAndMoveOneStep() {
        val app = AppDriver().launch().startGame(GameMode.VIRUS)
        // The random viruses become plain dots, so only the two placed below exist.
        app.cellsOf(CellType.VIRUS).forEach { app.data(it).cellType = CellType.COLOR }
        val strong = app.cell(2, 3)
        val weak = app.cell(4, 2)
        app.paint(listOf(strong, weak), DotColor.GREEN, CellType.VIRUS)
        app.data(strong).apply { health = 3; countDown = 20 }
        app.data(weak).apply { health = 1; countDown = 20 }

        // The chain at (3, 2) and (3, 3) touches both viruses. The weak one, at health 1, dies for
        // 30 points beside the 2 for the dots. The strong one drops from 3 to 2 health and steps
        // one cell away.
        app.move(listOf(app.cell(3, 2), app.cell(3, 3)), DotColor.BLUE)
        assertEquals(2L + 30, app.score)
        val virus = app.cellsOf(CellType.VIRUS).single()
        assertEquals(1, app.grid.getDistanceBetween(strong, virus))
        assertEquals(2, app.data(virus).health)
        assertEquals(19, app.data(virus).countDown)
    }

    @Test
    fun aCountdownAtZeroEndsTheGameUnlessContinuedByAnAd() {
        val app = AppDriver().launch().startGame(GameMode.BOMB)
        app.setCountDowns(1)
        app.move(app.snake.take(2))
        // Without the no-ads bonus, the continue is offered through an ad.
        assertTrue(app.continueBinding() is DialogueContinueGameByAdsBinding)
        app.click(app.dialogView<View>(R.id.done))
        assertNull(app.dialog)
        // Continuing resets each bomb countdown to 5 and uses up the continue for this mode.
        assertTrue(app.cellsOf(CellType.BOMB).all { app.data(it).countDown == 5 })
        assertFalse(Preference.getIsContinueGameFeatureAvailable("bomb_challenge"))

        app.setCountDowns(1)
        app.move(app.snake.take(2))
        // With the continue spent, the next zero goes straight to the finish screen. The last
        // score of 4 is two moves of 2 dots.
        assertNull(app.dialog)
        assertEquals(R.id.finishFragment, app.destination)
        assertEquals(4L, Preference.getLastScore("bomb_challenge"))
    }

    @Test
    fun continueByGemsCostsTwentyIsRefusedBelowAndClosingFinishes() {
        val app = AppDriver().launch().startGame(GameMode.BOMB)
        // With the no-ads bonus, the continue is paid in gems instead of through an ad.
        GlobalPreference.putNoAdsBonus(true)
        app.setCountDowns(1)
        app.move(app.snake.take(2))
        assertTrue(app.continueBinding() is DialogueContinueGameByGemsBinding)
        app.click(app.dialogView<View>(R.id.done))
        assertNull(app.dialog)
        // The continue costs 20 gems, taking the balance from 100 to 80.
        assertEquals(80L, app.gems)
        assertTrue(app.cellsOf(CellType.BOMB).all { app.data(it).countDown == 5 })

        app.tap(app.header.settingsTapRect)
        // After a restart the score is 0 and the continue offer comes back, since the dialog below
        // opens again.
        app.click(app.dialogView<View>(R.id.restart)).idle(2000)
        assertEquals(0L, app.score)
        // 19 is one gem below the price, so the done button must be disabled.
        app.gems = 19
        // The controller is taken before the game ends, so the balance can be read from it after
        // navigating away.
        val wallet = app.field.gemController
        app.setCountDowns(1)
        app.move(app.snake.take(2))
        assertFalse(app.dialogView<View>(R.id.done).isEnabled)
        app.click(app.dialogView<View>(R.id.close))
        assertEquals(R.id.finishFragment, app.destination)
        assertEquals(19L, wallet.gemCount)
        // Closing charges nothing. The saved last score is the single 2-dot move made after the
        // restart.
        assertEquals(2L, Preference.getLastScore("bomb_challenge"))
    }
}
