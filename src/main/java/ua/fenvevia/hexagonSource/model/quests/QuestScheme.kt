/*
 * A quest template, read by QuestHolder when it builds a random quest.
 */
package ua.fenvevia.hexagonSource.model.quests

interface QuestScheme {

    val questType: Quest.QuestType
    val questData: QuestTypeData
    val goalQuantity: Int

}
