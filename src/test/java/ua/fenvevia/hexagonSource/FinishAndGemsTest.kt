/*
 * Drives the finish screen and the gems screen through AppDriver. openGems starts a mode and taps
 * the centre of the header's gem rectangle. The private finish helper stores last and best scores
 * for bomb_challenge and then ends the game through FieldView.finishAction. The tests compare
 * shown texts, progress values, started intents and destinations. One test seeds GEMS_PREFERENCE
 * before launch to set bonus timers and counts.
 */
package ua.fenvevia.hexagonSource

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.GameFragment
import ua.fenvevia.hexagonSource.fragments.finish.FinishFragment
import ua.fenvevia.hexagonSource.fragments.gem.GemFragment
import ua.fenvevia.hexagonSource.model.header.challenge.ChallengeHeaderDrawer

/** Plays the mode at [position] and taps the gem icon in the game's header. */
internal fun AppDriver.openGems(position: Int = 3): AppDriver {
    startGame(GameMode.values()[position])
    val header = (fragment as GameFragment).gameViewModel.level!!.header
    // The rectangle is read from the header's private drawer, so the tap lands where the icon is
    // drawn. The 100 ms settle lets the navigation run.
    val rect = read<ChallengeHeaderDrawer>(header, "drawer").util.gemTapRect
    return tap(rect.exactCenterX(), rect.exactCenterY(), 100)
}

internal fun AppDriver.text(id: Int) = view<TextView>(id).text.toString()

/** The finish screen and the gems screen. */
@RunWith(RobolectricTestRunner::class)
class FinishAndGemsTest {

    /** Ends the running game the way its game-over dialog does, with these stored scores. */
    private fun AppDriver.finish(last: Long, best: Long): AppDriver {
        Preference.putLastScore("bomb_challenge", last)
        Preference.putBestScore("bomb_challenge", best)
        // The scores are stored before finishAction so that they are in place when the finish
        // screen opens.
        field.finishAction()
        return idle()
    }

    private val AppDriver.finishModel get() = (fragment as FinishFragment).binding.viewmodel!!

    @Test
    fun finishScreenShowsScoreAgainstBestAndLeadsOn() {
        val app = AppDriver().launch().startGame(GameMode.BOMB).finish(120, 300)
        assertEquals(R.id.finishFragment, app.destination)
        val shown = app.texts()
        // A score of 120 against a best of 300 leaves 180 points, which appears in the distance
        // sentence.
        assertTrue(shown.toString(), shown.containsAll(listOf("120", "300", "180 points to your best score")))
        assertFalse(shown.contains("New record!"))
        // The score bar at 40 is 120 of 300, and the best bar stays full at 100.
        assertEquals(40f, app.finishModel.scoreProgress.get())
        assertEquals(100f, app.finishModel.bestScoreProgress.get())

        app.click(R.id.share2)
        // Share starts a chooser around a text intent, and that text begins with the best score,
        // 300, and the mode name.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Best score - 300 for Bombs. Try it: "))

        app.click(R.id.restart_game)
        assertEquals(R.id.endlessFragment, app.destination)
        // Two seconds let the restarted game settle before it is ended again and the menu button
        // is used.
        app.idle(2000).finish(120, 300).click(R.id.menu)
        assertEquals(R.id.mainMenuFragment, app.destination)
    }

    @Test
    fun finishRecordBarsAndShare() {
        // A last score equal to the best counts as a record: the record line replaces the distance
        // line and the score bar fills.
        val app = AppDriver().launch().startGame(GameMode.BOMB).finish(300, 300)
        assertTrue(app.texts().contains("New record!"))
        assertFalse(app.texts().any { it.endsWith("points to your best score") })
        assertEquals(100f, app.finishModel.scoreProgress.get())
        assertTrue(app.view<View>(R.id.share1).isShown)

        // The global switch is flipped before restarting, so the next finish screen reads it and
        // hides both share buttons.
        GameApplication.config!!.isShareEnabled = false
        app.click(R.id.restart_game).idle(2000).finish(300, 300)
        assertFalse(app.view<View>(R.id.share1).isShown)
        assertFalse(app.view<View>(R.id.share2).isShown)
    }

    @Test
    fun gemsScreenCollectsDailyAndAdBonus() {
        val app = AppDriver().launch().openGems()
        assertEquals(R.id.gemFragment, app.destination)
        // With nothing stored the screen shows 100 gems, 0 of 30 earned in game and no countdown.
        assertEquals("100", app.text(R.id.total_gem_value))
        assertEquals("0/30", app.text(R.id.textView2))
        assertFalse(app.view<View>(R.id.next_in).isShown)

        app.click(R.id.daily_button_active)
        // The daily bonus adds 30 and its button becomes a 23:59 countdown. The ad bonus below
        // adds 30 more, giving 160.
        assertEquals("130", app.text(R.id.total_gem_value))
        assertFalse(app.view<View>(R.id.daily_button_active).isShown)
        assertEquals("23:59", app.text(R.id.daily_button_passive))

        assertEquals("Watch an ad for a bonus", app.text(R.id.ads_bonus_description))
        app.click(R.id.ads_button_active)
        assertEquals("160", app.text(R.id.total_gem_value))
        assertEquals("23:59", app.text(R.id.ads_button_passive))
        assertFalse(app.view<View>(R.id.ads_button_active).isShown)

        app.click(R.id.back)
        assertEquals(R.id.endlessFragment, app.destination)
    }

    @Test
    fun gemBonusesWaitTheirTimeAndDotsBonusStopsAtItsLimit() {
        val now = System.currentTimeMillis()
        // This seeds a daily bonus taken 10 seconds short of a day ago, an ad bonus taken just
        // over a day ago, 29 of 30 in-game gems and 60 dots.
        GameApplication.context.getSharedPreferences("GEMS_PREFERENCE", Context.MODE_PRIVATE).edit()
            .putLong("DAILY_BONUS_USAGE_DATE", now - 24 * 3600_000L + 10_000L)
            .putLong("ADS_BONUS_USAGE_DATE", now - 24 * 3600_000L - 1000)
            .putInt("GEMS_IN_GAME_EARNED", 29)
            .putInt("DOTS_DESTROYED", 60)
            .commit()
        val app = AppDriver().launch().openGems()
        // Ten seconds left shows as 00:00. The daily button stays hidden until idle lets those
        // seconds pass.
        assertEquals("00:00", app.text(R.id.daily_button_passive))
        assertFalse(app.view<View>(R.id.daily_button_active).isShown)
        assertTrue(app.view<View>(R.id.ads_button_active).isShown)
        assertEquals("29/30", app.text(R.id.textView2))

        app.idle(10_000L)
        assertTrue(app.view<View>(R.id.daily_button_active).isShown)

        val gems = (app.fragment as GemFragment).viewmodel
        // From the 60 seeded dots, 9 more bring no gem and the tenth brings one: 101 gems, 30/30
        // and a 23:59 wait. Another 70 dots then add nothing at the limit.
        gems.onDotsDestroyed(9)
        assertEquals("29/30", app.idle().text(R.id.textView2))
        assertEquals("100", app.text(R.id.total_gem_value))
        gems.onDotsDestroyed(1)
        app.idle()
        assertEquals("101", app.text(R.id.total_gem_value))
        assertEquals("30/30", app.text(R.id.textView2))
        assertEquals("23:59", app.text(R.id.next_in_value))
        gems.onDotsDestroyed(70)
        assertEquals("101", app.idle().text(R.id.total_gem_value))
    }
}
