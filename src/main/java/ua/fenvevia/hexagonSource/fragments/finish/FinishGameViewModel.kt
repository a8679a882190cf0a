/*
 * Computes the finish screen's state once, at construction, from the last and best scores stored
 * for the level. The results go into data-binding observables that the layout reads.
 */
package ua.fenvevia.hexagonSource.fragments.finish

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableLong
import kotlin.math.max
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.model.Level

class FinishGameViewModel(val level: Level){
    val isNewRecord = ObservableBoolean()
    val score = ObservableLong()
    val previousScore = ObservableLong()
    val scoreProgress = ObservableFloat()
    val bestScoreProgress = ObservableFloat()

    val moreScore = ObservableField<String>()

    init {
        score.set(Preference.getLastScore(level.levelId))
        previousScore.set(Preference.getBestScore(level.levelId))
        // A tie counts as a new record. In that branch bestScoreProgress stays at 0 and moreScore
        // stays null.
        if (score.get() >= previousScore.get()) {
            isNewRecord.set(true)
            scoreProgress.set(100f)
        } else {
            bestScoreProgress.set(100f)
            // Gives the score as a percentage of the best. For example, a score of 30 against a
            // best of 120 gives 3000 / 120 = 25.
            val scorePercent = (score.get() * 100).toFloat() / previousScore.get()
            // Sets a floor of 5, so a tiny score still shows a bar. For example, 4 against 200
            // gives 2, which is raised to 5.
            scoreProgress.set(max(scorePercent, 5f))
            // Formats the remaining gap into finish_more_score. For example, a best of 120 and a
            // score of 30 give 90.
            moreScore.set(
                GameApplication.context.getString(
                    R.string.finish_more_score,
                    previousScore.get() - score.get()
                )
            )
        }
        clearField()
    }

    private fun clearField() {
    }
}
