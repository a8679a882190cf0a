/*
 * Models one achievement: which game mode it belongs to, its goal and whether it is unlocked. It
 * turns these into display strings through an Android Context. The description and the long locked
 * text format goal.goalValue into string resources, and the locked texts are taken from the goal
 * type.
 */
package ua.fenvevia.hexagonSource.fragments.achievements.data

import android.content.Context

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.fragments.GameMode

class Achievement(
        val achievementId: String,
        val iconId: Int,
        val titleId: Int,
        val gameMode: GameMode,
        val goal: AchievementGoal
) {

    /**
     * Starts locked and is set by callers; in this class only getState reads it.
     */
    var isUnlocked = false

    fun getDescription(context: Context): String {
        val gameModeName = context.getString(gameMode.title_mode)
        return context.getString(R.string.score_description_achievements, goal.goalValue, gameModeName)
    }

    fun getState(context: Context): String {
        return if (isUnlocked) context.getString(R.string.score_short_unlocked_achievements)
        else context.getString(R.string.score_short_locked_achievements)
    }

    fun getLockedText(context: Context): String {
        return context.getString(goal.goalType.getLockedTextId(), goal.goalValue)
    }

    fun getShortLockedText(context: Context): String {
        return context.getString(goal.goalType.getShortTextId())
    }

}
