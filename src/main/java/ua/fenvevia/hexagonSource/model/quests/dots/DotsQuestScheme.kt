/*
 * Describes a dots quest that uses one randomly chosen dot color and has a fixed goal of 15.
 */
package ua.fenvevia.hexagonSource.model.quests.dots

import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.quests.Quest
import ua.fenvevia.hexagonSource.model.quests.QuestScheme
import ua.fenvevia.hexagonSource.model.quests.QuestTypeData

class DotsQuestScheme(val dots: List<HexagonData.DotColor>) : QuestScheme {

    override
    val questType: Quest.QuestType
        get() = Quest.QuestType.DOTS

    override
    /**
     * Each read picks a new random color, and an empty dots list throws.
     */
    val questData: QuestTypeData
        get() = DotsQuestTypeData(dots.random())

    override
    val goalQuantity: Int
        get() = 15

}
