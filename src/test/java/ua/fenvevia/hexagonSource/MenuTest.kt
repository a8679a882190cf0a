/*
 * Covers the main menu's paths under Robolectric. These are music against the lifecycle and the
 * setting, the mode list with its achievements link, the achievement list with its info dialog and
 * see-all screen, and the rate-us dialog. Tests seed Preference or SharedPreferences before
 * launching AppDriver. They then check row texts, NavController destinations, shown dialogs and
 * intents recorded by the shadow activity.
 */
package ua.fenvevia.hexagonSource

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.fenvevia.hexagon.musicPlayer
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.fragments.GameMode

/** The main menu's jobs: music, new game, continue, achievements, rate us. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /**
     * Looks up the TextView under a given row rather than the whole activity, since rows share the
     * same ids.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun musicFollowsTheSettingAndTheActivity() {
        val app = AppDriver().launch()
        assertTrue(musicPlayer().isPlaying)
        // Pausing and stopping the activity stops the player.
        app.controller.pause().stop()
        assertFalse(musicPlayer().isPlaying)
        MusicController.enableMusic(false)
        // With music off, bringing the activity back keeps it silent; switching music on starts
        // the player at once.
        app.controller.restart().start().resume()
        assertFalse(musicPlayer().isPlaying)
        MusicController.enableMusic(true)
        assertTrue(musicPlayer().isPlaying)
    }

    @Test
    fun newGameListsModesAndStartsOne() {
        // Seeds rock_challenge with a best of 1300 and 2 unlocked achievements before the list
        // reads them.
        Preference.putBestScore("rock_challenge", 1300)
        Preference.putUnlockedAchievementsSet("rock_challenge", setOf("stone_stock", "stone_common"))
        val app = AppDriver().launch().click(R.id.new_game)
        assertEquals(R.id.newGameFragment, app.destination)
        assertEquals(4, app.view<RecyclerView>(R.id.game_mods).adapter!!.itemCount)
        val rock = app.row(R.id.game_mods, 1)
        assertEquals("Stones", rock.text(R.id.textView13))
        assertEquals("Best score: 1300", rock.text(R.id.best_score))
        // Two of five achievements show as 2/5 and as a ring at 40 percent.
        assertEquals("2/5", rock.text(R.id.achievements_count))
        assertEquals(40f, rock.findViewById<CircularProgressBar>(R.id.progress).progress)
        // Row 3 has nothing stored, so its best score reads 0.
        assertEquals("Best score: 0", app.row(R.id.game_mods, 3).text(R.id.best_score))

        app.click(rock.findViewById<View>(R.id.achievements))
        assertEquals(R.id.achievementListFragment, app.destination)
        app.click(R.id.back)
        assertEquals(R.id.newGameFragment, app.destination)

        app.click(app.row(R.id.game_mods, 1).findViewById<View>(R.id.layout))
        assertEquals(R.id.endlessFragment, app.destination)
        // Opening a mode records it as the last played mode and builds a field of 37 cells.
        assertEquals(GameMode.ROCK, GlobalPreference.getLastPlayedMode())
        assertEquals(37, app.hexagons.size)

        // Back from the game skips the mode list and lands on the main menu.
        app.back()
        assertEquals(R.id.mainMenuFragment, app.destination)
    }

    @Test
    fun achievementsShowEveryModeAndOpenInfoAndSeeAll() {
        Preference.putUnlockedAchievementsSet("virus_challenge", setOf("virus_stock"))
        val app = AppDriver().launch().click(R.id.achievements)
        assertEquals(R.id.achievementListFragment, app.destination)
        assertEquals(4, app.view<RecyclerView>(R.id.achievements).adapter!!.itemCount)
        val virus = app.row(R.id.achievements, 2)
        assertEquals("Viruses Achievements:", virus.text(R.id.achievements_label))
        // One of five shows as 20 percent, and the first row, with nothing unlocked, shows 0
        // percent.
        assertEquals("Unlocked: 1/5", virus.text(R.id.unlocked_label))
        assertEquals("(20%)", virus.text(R.id.unlocked_label_percentage))
        assertEquals("(0%)", app.row(R.id.achievements, 0).text(R.id.unlocked_label_percentage))

        val first = virus.findViewById<RecyclerView>(R.id.mode_achievements).findViewHolderForAdapterPosition(0)!!.itemView
        app.click(first.findViewById<View>(R.id.content_layout))
        // The info texts are read from the dialog's own window, which the activity's view tree
        // does not contain.
        val info = app.texts(app.dialog!!.window!!.decorView)
        assertTrue(info.toString(), info.containsAll(listOf("Virus Beginner", "Score 1000 points in Viruses.", "Unlocked")))
        app.click(app.dialogView<View>(R.id.cancel_btn))
        assertNull(app.dialog)

        app.click(virus.findViewById<View>(R.id.see_all))
        assertEquals(R.id.achievementsFragment, app.destination)
        // See all passes the mode's level id as the levelId argument.
        assertEquals("virus_challenge", app.navController.currentBackStackEntry!!.arguments!!.getString("levelId"))
        assertTrue(app.texts().contains("Viruses Achievements"))
        assertEquals(5, app.view<RecyclerView>(R.id.achievement_list).adapter!!.itemCount)
        // Back returns to the list, whose own back button then leads to the menu.
        app.back().click(R.id.back)
        assertEquals(R.id.mainMenuFragment, app.destination)
    }

    @Test
    fun rateUsAsksForStarsThenOpensTheStore() {
        val app = AppDriver().launch().click(R.id.rate_us_layout)
        val done = app.dialogView<View>(R.id.done)
        // Done stays disabled until a rating is set.
        assertFalse(done.isEnabled)
        app.dialogView<RatingBar>(R.id.rate_us).rating = 4f
        assertTrue(done.isEnabled)
        // done is looked up again after the first click. The second click starts the store intent
        // and closes the dialog.
        app.click(done).click(app.dialogView<View>(R.id.done))
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=ua.fenvevia.hexagon", intent.dataString)
        assertNull(app.dialog)
    }

    @Test
    fun rateUsRules() {
        GameApplication.context.getSharedPreferences("RATE_US_PREFERENCE_NAME", Context.MODE_PRIVATE)
            .edit().putInt("ASKED_TO_SHOWN", 18).commit()
        val app = AppDriver().launch()
        assertNull("19th showing", app.dialog)
        app.click(R.id.new_game).click(R.id.back)
        assertTrue("20th showing", app.dialogView<View>(R.id.rate_us).isShown)
        // below 4 stars the flow ends
        app.dialogView<RatingBar>(R.id.rate_us).rating = 3f
        // A rating of 3 closes the dialog, and the 21st showing of the menu then asks nothing.
        app.click(app.dialogView<View>(R.id.done))
        assertNull(app.dialog)
        app.click(R.id.new_game).click(R.id.back)
        assertNull("21st showing", app.dialog)

        // no store app: the web page
        shadowOf(app.activity.application).checkActivities(true)
        val web = "http://play.google.com/store/apps/details?id=ua.fenvevia.hexagon"
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // The dialog can still be opened by hand after the automatic prompt has stopped.
        app.click(R.id.rate_us_layout)
        app.dialogView<RatingBar>(R.id.rate_us).rating = 5f
        app.click(app.dialogView<View>(R.id.done)).click(app.dialogView<View>(R.id.done))
        assertEquals(web, shadowOf(app.activity).nextStartedActivity.dataString)
    }
}
