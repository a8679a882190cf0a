/*
 * Tracks how many dots of each color are still to be cleared and reports when every count has
 * reached zero. Each turn subtracts its hexagon count from the remaining count for its color, and
 * the goal returns whether all colors are now done. The map it changes is the same object handed
 * to the drawer it creates, so each draw shows the latest counts. The map goes into a Parcel as
 * one serialized object and the companion creator casts it back on restore.
 */
package ua.fenvevia.hexagonSource.model.header.color

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent

import java.util.EnumMap

import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.TurnData
import ua.fenvevia.hexagonSource.model.header.Header
import ua.fenvevia.hexagonSource.model.header.HeaderDrawer

class ColorsGoal(val colorGoals: EnumMap<DotColor, Int>) : Header() {

    override fun updateWith(turnData: TurnData): Boolean {
        val previousValue = colorGoals[turnData.color] ?: 0

        // Clamps at zero. Example: with 3 left and 5 hexagons the difference is -2, so 0 is
        // stored. A color missing from the map starts at 0 and is then stored as a new entry.
        val isNonNegative = previousValue - turnData.hexagonList.size >= 0
        colorGoals[turnData.color] = if (isNonNegative) previousValue - turnData.hexagonList.size else 0

        return isGoalReached()
    }

    override fun getDrawer(context: Context, size: SizeUtil): HeaderDrawer {
        return ColorsGoalDrawer(
                context.resources,
                this,
                ColorsSizeUtil(this.colorGoals.size, size))
    }

    override fun isTapOnSetting(event: MotionEvent): Boolean {
        return false
    }

    override fun isTapOnGems(event: MotionEvent): Boolean {
        return false
    }

    override fun isTapOnQuests(event: MotionEvent): Boolean {
        return false
    }

    private fun isGoalReached(): Boolean {
        // Any count at or below zero counts as met, and an empty map is met at once.
        return colorGoals.all { it.value <= 0 }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(colorGoals)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ColorsGoal> = object : Parcelable.Creator<ColorsGoal> {
            override fun createFromParcel(source: Parcel): ColorsGoal {
                @Suppress("UNCHECKED_CAST")
                return ColorsGoal(source.readSerializable() as EnumMap<DotColor, Int>)
            }

            override fun newArray(size: Int): kotlin.Array<ColorsGoal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
