/*
 * Holds observable data for one game mode: that mode's achievements and a localized title. Both
 * are filled once, in init, so an instance reflects the mode only as it was at construction.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

class AchievementsViewModel(
    context: Context,
    val mode: GameMode
) {

    //Achievements of the mode
    val achievements = ObservableArrayList<Achievement>()

    //Mode Title
    val title = ObservableField<String>()

    init {
        fetchAchievements()
        // The title joins two string resources with a space, with the mode's name first and the
        // achievements label second.
        title.set(context.getString(mode.title_mode) + " " + context.getString(R.string.achievements))

    }

    private fun fetchAchievements() {
        val achievements = mode.getAchievements()
        // Clearing before addAll means the observable list holds exactly the mode's current
        // achievements.
        this.achievements.clear()
        this.achievements.addAll(achievements)
    }
}
