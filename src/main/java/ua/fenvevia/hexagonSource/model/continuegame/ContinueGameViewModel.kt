/*
 * Builds the observable texts for a continue-game screen from a level id and a score. At
 * construction it picks the nearest locked score achievement and fills achievementStr. It then
 * compares the score with the stored best score and sets either isBestRecord or bestScoreStr.
 * Every field is set only in init and is never recomputed.
 */
package ua.fenvevia.hexagonSource.model.continuegame

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.achievements.data.AchievementGoalType

class ContinueGameViewModel(val context: Context, val levelId: String, val score: Long) {

    val achievement = ObservableField<Achievement>()
    val achievementStr = ObservableField<SpannableStringBuilder>()
    val isBestRecord = ObservableBoolean()
    val bestScoreStr = ObservableField<String>()

    init {
        getClosestAchievement()

        val bestScore = Preference.getBestScore(levelId)
        // An exact match with the stored best sets isBestRecord; any other score gets the gap text
        // instead.
        if (score == bestScore) {
            isBestRecord.set(true)
        } else {
            // Points needed to beat the best score: a best of 120 and a score of 100 give 21.
            val additionalPoints = bestScore - score + 1
            bestScoreStr.set(GameApplication.context.getString(R.string.continue_game_more_score, additionalPoints))
        }
    }

    /**
     * Get closest achievement.
     */
    private fun getClosestAchievement() {
        // Goal minus score for the chosen achievement; it only has meaning once closest is set.
        var minDiff = 0f
        var closest: Achievement? = null
        val achievements = GameMode.getById(levelId).getAchievements()
        for (achievement in achievements) {
            // Only locked achievements with a SCORE goal are candidates.
            if (achievement.isUnlocked || achievement.goal.goalType != AchievementGoalType.SCORE) {
                continue
            }
            if (closest == null) {
                closest = achievement
                minDiff = (achievement.goal.goalValue - score).toFloat()
            } else {
                val diff: Float = (achievement.goal.goalValue - score).toFloat()
                // The smallest goal minus score wins. With a score of 50, goals of 80 and 60 give
                // 30 and 10, so 60 is kept; on a tie the earlier one stays.
                if (diff < minDiff) {
                    closest = achievement
                    minDiff = diff
                }
            }
        }
        this.achievement.set(closest)
        this.achievement.let {
            // With no candidate, achievementStr stays unset.
            if (it.get() == null) {
                return
            }

            val text = SpannableStringBuilder().apply {
                append(
                    GameApplication.context.getString(R.string.continue_game_closest_achievements, minDiff.toInt())
                )
                // Quotes the achievement title and bolds the whole span.
                val spannableString = SpannableString(" \"${context.getString(it.get()!!.titleId)}.\"")
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                append(spannableString)
            }
            achievementStr.set(text)
        }

    }

}
