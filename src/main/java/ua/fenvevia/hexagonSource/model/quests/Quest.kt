/*
 * Holds one quest's goal, reward and running counters. It builds display strings from app
 * resources and turns itself to and from JSON with a Gson that knows the QuestTypeData subtypes.
 * Before a move changes the counters through onMove or progress, the caller snapshots them with
 * savePreviousState, so undo can roll back exactly one step. isDone and isFailed are independent
 * checks, so a quest can satisfy both at once.
 */
package ua.fenvevia.hexagonSource.model.quests

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R

class Quest(
    @SerializedName("quest_type")
    val type: QuestType,
    @SerializedName("quest_type_data")
    val data: QuestTypeData,
    @SerializedName("reward_type")
    val rewardType: RewardType,
    @SerializedName("reward_quantity")
    val rewardQuantity: Int,
    @SerializedName("max_moves")
    val moves: Int,
    @SerializedName("max_objects")
    val objectCount: Int
) {

    @SerializedName("moves_left")
    var movesLeft: Int = moves
    @SerializedName("object_killed")
    var objectKilled: Int = 0

    @SerializedName("previous_moves_left")
    var previousMovesLeft: Int = moves
    @SerializedName("previous_object_killed")
    var previousObjectKilled: Int = 0

    val description: String
        get() = GameApplication.context.getString(type.descriptionResId)

    val rewardString: String
        get() = GameApplication.context.getString(R.string.quest_reward, rewardQuantity)

    val timeLeftString: String
        get() = GameApplication.context.getString(R.string.quest_times_left, movesLeft)

    val goalString: String
        get() = GameApplication.context.getString(R.string.quest_goal, objectKilled, objectCount)

    /**
     * Percent with integer division: 3 of 7 gives 300 / 7 = 42. An objectCount of 0 throws
     * ArithmeticException.
     */
    val progress: Int
        get() = (objectKilled * 100) / objectCount


    override fun toString(): String {
        return "Quest(type=$type, data=$data, rewardType=$rewardType, rewardQuantity=$rewardQuantity, moves=$moves, objectCount=$objectCount, movesLeft=$movesLeft, objectKilled=$objectKilled, previousMovesLeft=$previousMovesLeft, previousObjectKilled=$previousObjectKilled)"
    }

    /**
     * Only the last snapshot is kept, so calling undo twice in a row restores the same values
     * again.
     */
    fun undo() {
        movesLeft = previousMovesLeft
        objectKilled = previousObjectKilled
    }

    fun savePreviousState() {
        previousMovesLeft = movesLeft
        previousObjectKilled = objectKilled
    }

    fun progress() {
        objectKilled++
    }

    fun onMove() {
        movesLeft--
    }

    fun isDone(): Boolean {
        return objectKilled >= objectCount
    }

    /**
     * With moves = 10, this turns true after the tenth onMove call.
     */
    fun isFailed(): Boolean {
        return movesLeft <= 0
    }

    fun toJson(): String {
        return gson.toJson(this)
    }

    enum class QuestType(val descriptionResId: Int) {
        DOTS(R.string.dots_quest_description)
    }

    enum class RewardType {
        GEMS
    }

    companion object {
        /**
         * The registered factory lets data be written and read as its concrete subtype rather than
         * the bare interface.
         */
        val gson: Gson = GsonBuilder()
            .setPrettyPrinting()
            .registerTypeAdapterFactory(QuestTypeData.adapter)
            .create()

        fun from(json: String?): Quest? {
            // A missing stored quest maps to null instead of a parse attempt.
            if (json == null) return null
            return gson.fromJson(json, Quest::class.java)
        }
    }

}
