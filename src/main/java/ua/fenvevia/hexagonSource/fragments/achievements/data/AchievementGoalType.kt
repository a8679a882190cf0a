/*
 * Kinds of achievement goal, each supplying its own long and short locked-text string ids to
 * Achievement.
 */
package ua.fenvevia.hexagonSource.fragments.achievements.data

import ua.fenvevia.hexagonSource.R

enum class AchievementGoalType {

    SCORE {
        override fun getLockedTextId(): Int = R.string.score_locked_achievements
        override fun getShortTextId(): Int = R.string.score_short_locked_achievements
    };

    abstract fun getLockedTextId(): Int
    abstract fun getShortTextId(): Int

}
