/*
 * Drives a relax level through its header and its quest and achievement logic. The header is
 * checked by drawing a Frame and by tapping the rects its util exposes for gems, settings and
 * quests. Quests are followed through the level's quest holder: one arrives after ten moves and
 * counts dots of its colour. A finished quest pays one gem, and a quest with no progress ends
 * after ten moves. Quest and achievement banners are checked by their offset and alpha over time.
 */
package ua.fenvevia.hexagonSource.game

import android.view.View
import android.widget.TextView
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
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.quests.Quest
import ua.fenvevia.hexagonSource.model.quests.dots.DotsQuestTypeData

/** The header (score, gems, settings, quests), quests and the achievement banner. */
@RunWith(RobolectricTestRunner::class)
class HeaderAndQuestsTest {

    /**
     * The quest is null between quests.
     */
    private val AppDriver.quest: Quest? get() = level.questHolder!!.quest

    /**
     * The cast assumes a dots quest and fails for any other kind.
     */
    private fun AppDriver.questColor() = (quest!!.data as DotsQuestTypeData).dotColor

    /** Plays [count] two-dot moves of [color] along the board. */
    private fun AppDriver.play(count: Int, color: () -> DotColor) =
        repeat(count) { move(snake.subList(2 * it, 2 * it + 2), color()) }

    @Test
    fun headerShowsScoreAndGemsAndItsGemIconOpensTheGemsScreen() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        app.move(app.snake.take(3))
        val texts = Frame(app).texts
        // The drawn texts include the score of 3 after three dots and the starting 100 gems.
        assertTrue(texts.containsAll(listOf("3", "100")))
        app.tap(app.header.gemTapRect)
        assertEquals(R.id.gemFragment, app.destination)
    }

    @Test
    fun settingsRestartSwitchSoundAndVibrationShowTheTutorialAndLeave() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        // The finally block turns music back on, because the switch below changes shared global
        // state that later tests would inherit.
        try {
            app.move(app.snake.take(3))
            app.tap(app.header.settingsTapRect)
            // Each switch starts enabled, so one click turns it off.
            app.click(app.dialogView<View>(R.id.vibration_switch))
            app.click(app.dialogView<View>(R.id.music_switch))
            assertFalse(GlobalPreference.isVibrationEnabled())
            assertFalse(GlobalPreference.isMusicEnabled)
            assertFalse(MusicController.isEnabled)
            app.click(app.dialogView<View>(R.id.tutorial))
            assertEquals(app.activity.getString(R.string.tutorial_relax_title), app.dialogView<TextView>(R.id.title).text.toString())
            app.click(app.dialogView<View>(R.id.cancel_btn))

            app.tap(app.header.settingsTapRect)
            // Restart closes the dialog and clears the score from 3 to 0.
            app.click(app.dialogView<View>(R.id.restart)).idle(1500)
            assertNull(app.dialog)
            assertEquals(0L, app.score)

            app.tap(app.header.settingsTapRect)
            app.click(app.dialogView<View>(R.id.color_theme))
            assertEquals(R.id.colorThemeFragment, app.destination)
            app.back()
            app.tap(app.header.settingsTapRect)
            app.click(app.dialogView<View>(R.id.to_menu))
            assertEquals(R.id.mainMenuFragment, app.destination)
        } finally {
            MusicController.enableMusic(true)
        }
    }

    @Test
    fun aQuestComesAfterTenMovesCountsItsColourAndPaysAGemWithABanner() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        // Nine two-dot moves cover s[0] to s[17] and bring no quest yet.
        app.play(9) { DotColor.RED }
        assertNull(app.quest)
        app.move(app.snake.subList(18, 20), DotColor.RED)
        val quest = app.quest!!
        // The tenth move, which was red, already counts toward the new quest. So objectKilled is 2
        // if the quest colour is red and 0 otherwise.
        assertEquals(if (app.questColor() == DotColor.RED) 2 else 0, quest.objectKilled)
        val killed = quest.objectKilled

        app.tap(app.header.questsTapRect)
        assertTrue(app.texts(app.dialog!!.window!!.decorView).contains(quest.goalString))
        app.click(app.dialogView<View>(R.id.cancel_btn))

        // Three dots of the quest colour add 3, and two dots of another colour add nothing.
        app.move(app.snake.take(3), app.questColor())
        assertEquals(killed + 3, quest.objectKilled)
        app.move(app.snake.take(2), DotColor.values().first { it != app.questColor() })
        assertEquals(killed + 3, quest.objectKilled)

        // Fifteen more dots complete the quest. It pays one gem, taking the balance from 100 to
        // 101, and clears the quest.
        app.move(app.snake.take(15), app.questColor())
        assertNull(app.quest)
        assertEquals(101L, app.gems)
        assertEquals("+1", app.view<TextView>(R.id.quest_reward).text.toString())
        val banner = app.view<View>(R.id.quest_layout)
        // Right after the reward, the banner sits offset by its height at full alpha, and 2 s
        // later the offset is back to 0.
        assertEquals(app.activity.resources.getDimension(R.dimen.quest_height), banner.translationY)
        assertEquals(1f, banner.alpha)
        app.idle(2000)
        assertEquals(0f, banner.translationY)
    }

    @Test
    fun aQuestFailsAfterTenMovesWithoutItsColour() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        // Ten red moves bring the quest, and nine moves without its colour leave it one move.
        app.play(10) { DotColor.RED }
        val other = DotColor.values().first { it != app.questColor() }
        app.play(9) { other }
        assertEquals(1, app.quest!!.movesLeft)
        app.play(1) { other }
        assertNull(app.quest)
        // A failed quest pays nothing, and the next one is again ten moves away.
        assertEquals(10, app.level.questHolder!!.movesUntilNextQuest)
        assertEquals(100L, app.gems)
    }

    @Test
    fun passingAScoreGoalUnlocksItsAchievementWithABanner() {
        val app = AppDriver().launch().startGame(GameMode.RELAX)
        // 498 plus a 2-dot move reaches 500, which is enough to unlock relax_stock.
        app.level.scoreHolder!!.data.score = 498
        app.move(app.snake.take(2))
        assertTrue(Preference.getUnlockedAchievementsSet("relax_challenge")!!.contains("relax_stock"))
        val banner = app.view<View>(R.id.achievement_layout)
        assertEquals(app.activity.resources.getDimension(R.dimen.achievement_height), banner.translationY)
        assertTrue(app.texts(banner).any { it.contains(app.activity.getString(R.string.relax_stock)) })
        // 5000 ms gives the achievement banner time to return to offset 0.
        app.idle(5000)
        assertEquals(0f, banner.translationY)
    }
}
