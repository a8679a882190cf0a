/*
 * Quest data that holds one dot color, which Gson stores under dot_color; its icon is that color's
 * circle resource.
 */
package ua.fenvevia.hexagonSource.model.quests.dots

import com.google.gson.annotations.SerializedName

import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.quests.QuestTypeData

data class DotsQuestTypeData(@SerializedName("dot_color")
                             val dotColor: HexagonData.DotColor) : QuestTypeData {
    override
    val iconRes: Int
        get() = dotColor.circle_resource_id

}
