/*
 * Pairs a goal kind with the numeric target an achievement must reach.
 */
package ua.fenvevia.hexagonSource.fragments.achievements.data

data class AchievementGoal(
    var goalType: AchievementGoalType,
    var goalValue: Long
) {
}
