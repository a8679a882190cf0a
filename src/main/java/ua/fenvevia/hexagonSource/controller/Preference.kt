/*
 * Persists per-level game data, with each id naming its own SharedPreferences file that holds the
 * same set of keys. Grid states and cell-type, rotation, score and quest data go in as JSON
 * strings from each type's toJson and come back through that type's from factory, while scores,
 * counters and flags are stored as primitives. Every write uses commit, so it reaches disk before
 * the call returns. GameApplication.context has to be available before any call.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.Context
import android.content.SharedPreferences

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.fragments.viewmodel.GridState
import ua.fenvevia.hexagonSource.model.CellTypeData
import ua.fenvevia.hexagonSource.model.powerups.RotationData
import ua.fenvevia.hexagonSource.model.quests.Quest
import ua.fenvevia.hexagonSource.model.quests.QuestHolder
import ua.fenvevia.hexagonSource.model.score.ScoreData

object Preference {
    private const val CURRENT_QUEST = "CURRENT_QUEST"
    private const val CELL_TYPE_DATA = "CELL_TYPE_DATA"
    private const val ROTATION_DATA = "ROTATION_DATA"
    private const val SCORE_DATA = "SCORE_DATA"
    private const val PREVIOUS_GRID_STATE = "PREVIOUS_GRID_STATE"
    private const val GRID_STATE = "GRID_STATE"
    private const val BEST_SCORE = "BEST_SCORE"
    private const val LAST_SCORE = "LAST_SCORE"
    private const val MOVES_TO_NEXT_QUEST = "MOVES_TO_NEXT_QUEST"
    private const val LEVEL_TUTORIAL = "LEVEL_TUTORIAL"
    private const val UNLOCKED_ACHIEVEMENTS = "UNLOCKED_ACHIEVEMENTS"
    private const val CONTINUE_GAME_FEATURE = "CONTINUE_GAME_FEATURE"

    /**
     * Checks only the current grid key, so a stored previous state on its own still answers false.
     */
    fun isStateExist(id: String): Boolean {
        val sharedPreference = getSharedPreference(id)
        return sharedPreference.contains(GRID_STATE)
    }

    /**
     * Passes null to GridState.from when nothing was saved under this id; isStateExist tells
     * whether a saved string is there.
     */
    fun getState(id: String): GridState {
        val sharedPreference = getSharedPreference(id)
        return GridState.from(sharedPreference.getString(GRID_STATE, null))
    }

    /**
     * Reads the snapshot written by putPreviousGridState, which is kept apart from the current
     * state key.
     */
    fun getPreviousState(id: String): GridState {
        val sharedPreference = getSharedPreference(id)
        return GridState.from(sharedPreference.getString(PREVIOUS_GRID_STATE, null))
    }

    /**
     * Defaults to 0 for a level never scored; putBestScore overwrites without comparing, so the
     * caller decides whether a score is a new best.
     */
    fun getBestScore(id: String): Long {
        val sharedPreference = getSharedPreference(id)
        return sharedPreference.getLong(BEST_SCORE, 0)
    }

    fun putBestScore(id: String, best: Long) {
        val editor = getSharedPreference(id).edit()
        editor.putLong(BEST_SCORE, best)
        editor.commit()
    }

    /**
     * Uses the same 0 default as the best score but its own key.
     */
    fun getLastScore(id: String): Long {
        val sharedPreference = getSharedPreference(id)
        return sharedPreference.getLong(LAST_SCORE, 0)
    }

    fun putLastScore(id: String, last: Long) {
        val editor = getSharedPreference(id).edit()
        editor.putLong(LAST_SCORE, last)
        editor.commit()
    }

    /**
     * Replaces the whole current state JSON and leaves the previous-state key untouched, so saving
     * a snapshot there takes a separate call.
     */
    fun putGridState(id: String, state: GridState) {
        val editor = getSharedPreference(id).edit()
        editor.putString(GRID_STATE, state.toJson())
        editor.commit()
    }

    fun putPreviousGridState(id: String, state: GridState) {
        val editor = getSharedPreference(id).edit()
        editor.putString(PREVIOUS_GRID_STATE, state.toJson())
        editor.commit()
    }

    /**
     * Keyed by cell id rather than level id, so this data lives in a file named after the cell.
     */
    fun getCellTypeData(cellId: String): CellTypeData {
        val sharedPreference = getSharedPreference(cellId)
        return CellTypeData
                .from(sharedPreference.getString(CELL_TYPE_DATA, null))
    }

    fun putCellTypeData(cellId: String, data: CellTypeData) {
        val editor = getSharedPreference(cellId).edit()
        editor.putString(CELL_TYPE_DATA, data.toJson())
        editor.commit()
    }

    /**
     * Rotation and score data follow the same pattern: one JSON string per level, with null passed
     * to from when nothing is stored.
     */
    fun getRotationData(levelId: String): RotationData {
        val sharedPreference = getSharedPreference(levelId)
        return RotationData
                .from(sharedPreference.getString(ROTATION_DATA, null))
    }

    fun putRotationData(levelId: String, data: RotationData) {
        val editor = getSharedPreference(levelId).edit()
        editor.putString(ROTATION_DATA, data.toJson())
        editor.commit()
    }

    fun getScoreData(levelId: String): ScoreData {
        val sharedPreference = getSharedPreference(levelId)
        return ScoreData
                .from(sharedPreference.getString(SCORE_DATA, null))
    }

    fun putScoreData(levelId: String, data: ScoreData) {
        val editor = getSharedPreference(levelId).edit()
        editor.putString(SCORE_DATA, data.toJson())
        editor.commit()
    }

    /**
     * After putQuest was given null, the key is gone and Quest.from receives null.
     */
    fun getQuest(levelId: String): Quest? {
        val sharedPreference = getSharedPreference(levelId)
        return Quest.from(sharedPreference.getString(CURRENT_QUEST, null))
    }

    fun putQuest(levelId: String, quest: Quest?) {
        val editor = getSharedPreference(levelId).edit()
        // putString with a null value removes the entry instead of storing one.
        editor.putString(CURRENT_QUEST, quest?.toJson())
        editor.commit()
    }

    /**
     * With nothing stored, the countdown starts at the full QuestHolder.GAP_BETWEEN_QUESTS.
     */
    fun getMovesUntilNextQuest(levelId: String): Int {
        val sharedPreference = getSharedPreference(levelId)
        return sharedPreference.getInt(MOVES_TO_NEXT_QUEST, QuestHolder.GAP_BETWEEN_QUESTS)
    }

    fun putMovesUntilNextQuest(levelId: String, movesUntilNextQuest: Int) {
        val editor = getSharedPreference(levelId).edit()
        editor.putInt(MOVES_TO_NEXT_QUEST, movesUntilNextQuest)
        editor.commit()
    }

    /**
     * Stays false until putIsChallengeTutorialShown records otherwise for this level.
     */
    fun getIsChallengeTutorialShown(levelId: String): Boolean {
        val sharedPreference = getSharedPreference(levelId)
        return sharedPreference.getBoolean(LEVEL_TUTORIAL, false)
    }

    fun putIsChallengeTutorialShown(levelId: String, value: Boolean) {
        val editor = getSharedPreference(levelId).edit()
        editor.putBoolean(LEVEL_TUTORIAL, value)
        editor.commit()
    }

    /**
     * Replaces the whole set, so adding one id means reading the current set, copying it, adding
     * to the copy and writing it back.
     */
    fun putUnlockedAchievementsSet(levelId: String, achievements: Set<String>) {
        val editor = getSharedPreference(levelId).edit()
        editor.putStringSet(UNLOCKED_ACHIEVEMENTS, achievements)
        editor.commit()
    }

    /**
     * Returns an empty set for a level with nothing unlocked; the returned set belongs to
     * SharedPreferences and should be copied before any change.
     */
    fun getUnlockedAchievementsSet(levelId: String): Set<String>? {
        return getSharedPreference(levelId).getStringSet(UNLOCKED_ACHIEVEMENTS, mutableSetOf())
    }

    /**
     * Defaults to true, so the feature is offered until putContinueGameFeatureValue stores false.
     */
    fun getIsContinueGameFeatureAvailable(levelId: String): Boolean {
        return getSharedPreference(levelId).getBoolean(CONTINUE_GAME_FEATURE, true)
    }

    fun putContinueGameFeatureValue(levelId: String, value: Boolean) {
        val editor = getSharedPreference(levelId).edit()
        editor.putBoolean(CONTINUE_GAME_FEATURE, value)
        editor.commit()
    }

    /**
     * Opens the file named by id on each call; Android caches SharedPreferences by name, so
     * repeated calls reuse one instance.
     */
    private fun getSharedPreference(id: String): SharedPreferences =
            GameApplication.context.getSharedPreferences(id, Context.MODE_PRIVATE)
}
