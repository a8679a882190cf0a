/*
 * Callbacks a host implements to open settings, quests, the gems bonus or continue screens, and to
 * react to game end, finished quests and unlocked achievements.
 */
package ua.fenvevia.hexagonSource

import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.model.quests.Quest

interface FieldListener {
    fun openSettings()
    fun onGameFinished()
    fun openGemsBonusScreen()
    fun onQuestFinished(quest: Quest)
    fun onAchievementUnlock(achievement: Achievement)
    fun openContinueDialogue(levelId: String, score: Long)
    fun openQuests(quest: Quest?)

}
