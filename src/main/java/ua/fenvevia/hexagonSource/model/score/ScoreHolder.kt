/*
 * Tracks a level's score and unlocks score-based achievements as the score rises. The score data
 * and achievements load from Preference and GameMode when the object is built, and the ScoreScheme
 * works out the points for hexagons. Undo restores only the value last stored by
 * saveAsPreviousScore, so that call must come before the change that undo should reverse. Each
 * score change checks the achievements, saves newly unlocked ids and notifies the listener.
 */
package ua.fenvevia.hexagonSource.model.score

import java.util.LinkedList

import org.hexworks.mixite.core.api.Hexagon

import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.achievements.data.AchievementGoalType
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.Level

class ScoreHolder(private val scheme: ScoreScheme, val levelId: String) {
    var data: ScoreData = Preference.getScoreData(levelId)
    var achievements: List<Achievement> = GameMode.getById(levelId).getAchievements()

    fun undo() {
        // Goes back only one step, because a second undo restores the same value again.
        data.score = data.previousScore
    }

    fun reset() {
        data.reset()
    }

    fun saveAsPreviousScore() {
        data.previousScore = data.score
    }

    fun calculateAndUpdateScore(hexagonList: LinkedList<Hexagon<HexagonData>>,
                                listener: Level.LevelListener?): Int {
        val deltaScore = scheme.calculateScore(hexagonList)
        data.score += deltaScore
        // Runs after the addition, so the new total counts toward the goals.
        checkAchievements(listener)
        return deltaScore
    }

    fun updateScore(scoreDelta: Int,
                    listener: Level.LevelListener?): Int {
        data.score += scoreDelta
        checkAchievements(listener)
        return scoreDelta
    }

    /**
     * Scores the hexagons without changing the total or checking achievements.
     */
    fun calculateScoreFor(hexagonList: LinkedList<Hexagon<HexagonData>>): Int {
        return scheme.calculateScore(hexagonList)
    }

    fun calculateScoreFor(hexagon: Hexagon<HexagonData>): Int {
        return scheme.calculateScore(hexagon)
    }

    private fun checkAchievements(listener: Level.LevelListener?) {
        achievements.forEach { achievement ->
            if (!achievement.isUnlocked) {
                if (achievement.goal.goalType == AchievementGoalType.SCORE) {
                    // Unlocks once the total reaches the goal; for example, a goal of 100 unlocks
                    // at a score of 100.
                    if (achievement.goal.goalValue <= data.score) {
                        // Marking it first means later checks skip this achievement.
                        achievement.isUnlocked = true
                        unlockAchievement(achievement)
                        listener?.onAchievementUnlocked(achievement)
                    }
                }
            }
        }
    }

    private fun unlockAchievement(achievement: Achievement) {
        val unlockedAchievementsList: Set<String>? = Preference.getUnlockedAchievementsSet(levelId)
        // The new id goes first, then the stored ids follow; the set drops any duplicate.
        val set = LinkedHashSet<String>()
        set.add(achievement.achievementId)
        unlockedAchievementsList?.let { set.addAll(it) }
        Preference.putUnlockedAchievementsSet(levelId, set)
    }

}
