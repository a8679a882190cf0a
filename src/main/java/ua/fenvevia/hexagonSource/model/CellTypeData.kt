/*
 * Stores per-cell type counters that Gson reads and writes under snake_case keys. Each counter is
 * paired with a previous value, so one step can be undone. saveAsPreviousState copies the current
 * values into the previous ones, undo copies them back, and reset zeroes both sets.
 */
package ua.fenvevia.hexagonSource.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class CellTypeData {

    @SerializedName("current_move")
    var move: Int = 0

    @SerializedName("previous_current_move")
    var previousMove: Int = 0

    @SerializedName("keep_object")
    var keepObject: Float = 0f

    @SerializedName("previous_keep_object")
    var previousKeepObject: Float = 0f

    @SerializedName("object_count_down")
    var objectCountDown: Int = 0

    @SerializedName("previous_object_count_down")
    var previousObjectCountDown: Int = 0

    @SerializedName("max_health")
    var maxHealth: Int = 0

    @SerializedName("previous_max_health")
    var previousMaxHealth: Int = 0

    companion object {

        /**
         * A null string gives a fresh all-zero instance without parsing. Other input goes through
         * Gson.
         */
        fun from(json: String?): CellTypeData = if (json == null) CellTypeData() else Gson().fromJson(json, CellTypeData::class.java)

    }

    fun saveAsPreviousState() {
        previousMove = move
        previousKeepObject = keepObject
        previousObjectCountDown = objectCountDown
        previousMaxHealth = maxHealth
    }

    fun reset() {
        move = 0
        keepObject = 0f
        objectCountDown = 0
        maxHealth = 0
        previousMove = 0
        previousKeepObject = 0f
        previousObjectCountDown = 0
        previousMaxHealth = 0
    }

    /**
     * Only one level of undo: the previous fields stay unchanged, so a second undo gives the same
     * values as the first.
     */
    fun undo() {
        move = previousMove
        keepObject = previousKeepObject
        objectCountDown = previousObjectCountDown
        maxHealth = previousMaxHealth
    }

    fun toJson(): String = Gson().toJson(this)
}
