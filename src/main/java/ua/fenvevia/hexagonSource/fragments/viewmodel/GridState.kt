/*
 * Holds the hexagon grid as a list and converts it to and from JSON with Gson, with the list
 * stored under the key grid.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import ua.fenvevia.hexagonSource.model.HexagonData

class GridState {
    @SerializedName("grid")
    var dataList: ArrayList<HexagonData> = ArrayList()

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun from(json: String?): GridState {
            // A null input gives an empty state without calling Gson.
            if (json == null) return GridState()
            return Gson().fromJson(json, GridState::class.java)
        }
    }
}
