/*
 * Holds a rotation counter and its earned points as a Gson-serializable record, with one saved
 * snapshot for undo. Points add up until they pass the bound, and each full bound then becomes one
 * rotation. Saving copies the current points and count into the snapshot, and undo copies them
 * back, so a save has to come before any change that should be undoable.
 */
package ua.fenvevia.hexagonSource.model.powerups

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class RotationData {

    @SerializedName("init")
    var isInit: Boolean = false

    @SerializedName("bound")
    var bound: Int = 0

    @SerializedName("rotate_count")
    var rotateCount: Int = 0

    @SerializedName("points")
    var points: Int = 0

    @SerializedName("previous_points")
    var previousPoints: Int = 0

    @SerializedName("previous_rotate_count")
    var previousRotateCount: Int = 0

    fun updatePoints(points: Int) {
        this.points += points

        // The check is strictly greater. Example: with a bound of 10, a total of 25 gives 2
        // rotations and 5 points left over, while exactly 10 stays as points.
        if (this.points > bound) {
            rotateCount += this.points / bound
            this.points = this.points % bound
        }
    }

    fun saveAsPreviousState() {
        previousPoints = points
        previousRotateCount = rotateCount
    }

    fun undo() {
        points = previousPoints
        rotateCount = previousRotateCount
    }

    /**
     * Leaves isInit unchanged. RotationHolder.reset fills the count and bound back in from its
     * scheme after calling this.
     */
    fun reset() {
        points = 0
        rotateCount = 0
        bound = 0
        previousPoints = 0
        previousRotateCount = 0
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {

        fun from(json: String?): RotationData {
            // A null string yields a fresh record with isInit false.
            return if (json == null) RotationData() else Gson().fromJson<RotationData>(json, RotationData::class.java)
        }
    }

}
