/*
 * Marks quest-type data with an icon. Its Gson factory registers DotsQuestTypeData so that the
 * concrete subtype survives a JSON round trip.
 */
package ua.fenvevia.hexagonSource.model.quests

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import ua.fenvevia.hexagonSource.model.quests.dots.DotsQuestTypeData

interface QuestTypeData {

    val iconRes: Int

    companion object {
        val adapter: RuntimeTypeAdapterFactory<QuestTypeData> = RuntimeTypeAdapterFactory.of(
            QuestTypeData::class.java
        ).registerSubtype(DotsQuestTypeData::class.java)
    }

}
