/*
 * Holds the current and previous score, which Gson writes to and reads from JSON under snake_case
 * keys.
 */
package ua.fenvevia.hexagonSource.model.score

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ScoreData {

    @SerializedName("previous_score")
    var previousScore: Long = 0

    @SerializedName("score")
    var score: Long = 0

    fun reset() {
        score = 0
        previousScore = 0
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun from(json: String?): ScoreData {
            // A null string returns a zeroed instance without calling Gson.
            json ?: return ScoreData()
            return Gson().fromJson(json, ScoreData::class.java)
        }
    }
}
