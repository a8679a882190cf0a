/*
 * Pushes a bound achievement list into the RecyclerView's adapter, which has to be an
 * AchievementsRecyclerViewAdapter already set before binding runs.
 */
package ua.fenvevia.hexagonSource.common.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.fenvevia.hexagonSource.fragments.achievements.AchievementsRecyclerViewAdapter
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

@BindingAdapter("app:achievements")
fun RecyclerView.setAchievements(achievements: List<Achievement>) {
    (adapter as AchievementsRecyclerViewAdapter)?.apply {
        setAchievementList(achievements)
    }
}
