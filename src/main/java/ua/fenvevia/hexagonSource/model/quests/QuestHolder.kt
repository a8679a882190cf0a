/*
 * Runs one level's quest cycle. While no quest is active it counts moves down, and when the count
 * reaches zero it creates a random quest from the schemes. Matching cleared hexagons advance that
 * quest, and it ends once it is done or has failed. The quest and the countdown are loaded from
 * Preference for levelId at construction and written back by saveState, which onMove and reset
 * call. onMove snapshots the quest before changing it, so undo steps back one move.
 */
package ua.fenvevia.hexagonSource.model.quests

import java.util.LinkedList

import org.hexworks.mixite.core.api.Hexagon

import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.quests.dots.DotsQuestTypeData

class QuestHolder(val schemes: List<QuestScheme>, val levelId: String) {

    var quest: Quest? = Preference.getQuest(levelId)
    var movesUntilNextQuest: Int = Preference.getMovesUntilNextQuest(levelId)

    fun undo() {
        // A move with a quest active left the counter as it was.
        if (quest == null) movesUntilNextQuest++
        quest?.undo()
    }

    fun reset() {
        movesUntilNextQuest = GAP_BETWEEN_QUESTS
        quest = null
        saveState()
    }

    fun savePreviousState() {
        quest?.savePreviousState()
    }

    /**
     * Adds one progress step per COLOR hexagon whose color matches a DOTS quest's dot color. Other
     * cell types, a null list or no active quest add nothing.
     */
    fun progressQuest(hexagonList: LinkedList<Hexagon<HexagonData>>?) {
        quest?.let {
            hexagonList?.forEach { hexagon ->
                val data = hexagon.satelliteData.get()
                when (data.cellType) {
                    HexagonData.CellType.COLOR -> {
                        if (it.type == Quest.QuestType.DOTS && it.data is DotsQuestTypeData && it.data.dotColor == data.color) {
                            it.progress()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        println("Progress quest = $quest")
    }

    fun onMove(listener: Level.LevelListener?) {
        // This snapshot, taken before the move, is what a later undo restores.
        savePreviousState()
        if (quest != null) {
            quest?.onMove()
        } else {
            movesUntilNextQuest--
            if (movesUntilNextQuest <= 0) {
                listener?.onNewQuest()
                createQuest()
            }
        }
        saveState()
        println("Quest onMove quest = ${quest?.toString()}")
    }

    fun checkState(listener: Level.LevelListener?) {
        quest?.let {
            when {
                // Done is tested before failed, so reaching the goal on the last allowed move
                // counts as finished.
                it.isDone() -> {
                    println("Quest DONE quest = ${quest?.toString()}")
                    listener?.onQuestFinished(it)
                    onQuestFinished()
                }
                it.isFailed() -> {
                    println("Quest Failed quest = ${quest?.toString()}")
                    listener?.onQuestFailed()
                    onQuestFinished()
                }
            }
        }
    }

    /**
     * Nothing is persisted here; the cleared quest is stored by the next saveState.
     */
    private fun onQuestFinished() {
        quest = null
        movesUntilNextQuest = GAP_BETWEEN_QUESTS
    }

    private fun createQuest() {
        // random() throws NoSuchElementException if schemes is empty.
        val scheme = schemes.random()
        quest = Quest(
            scheme.questType,
            scheme.questData,
            Quest.RewardType.GEMS,
            1,
            GAP_BETWEEN_QUESTS,
            scheme.goalQuantity
        )
        movesUntilNextQuest = GAP_BETWEEN_QUESTS
    }

    fun saveState() {
        Preference.putQuest(levelId, quest)
        Preference.putMovesUntilNextQuest(levelId, movesUntilNextQuest)
    }

    companion object {
        const val GAP_BETWEEN_QUESTS = 10
    }
}
