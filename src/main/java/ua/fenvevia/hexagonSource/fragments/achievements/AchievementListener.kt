/*
 * Callbacks that the adapters use to report taps on one achievement or on a mode's see-all link.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

interface AchievementListener {
    fun onAchievementClick(achievement: Achievement)
    fun onSeeAllClick(gameMode: GameMode)
}
