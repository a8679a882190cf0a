// Stand-in for mixite's HexagonalGrid (org.hexworks.mixite): the cells of a hexagonal flat-topped
// grid, row by row (z ascending, then x ascending), found by cube coordinate or by pixel.
package org.hexworks.mixite.core.api

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max

class HexagonalGrid<T> internal constructor(width: Int, height: Int, private val radius: Double) {

    val hexagons = (0 until height).flatMap { row ->
        val first = max(width / 2 - row, 0)
        (first..first + width / 2 * 2 - abs(width / 2 - row)).map {
            Hexagon<T>(CubeCoordinate.fromCoordinates(it, row - height / 4), radius)
        }
    }

    private val byCoordinate = hexagons.associateBy { it.coordinate }

    fun getByCubeCoordinate(coordinate: CubeCoordinate) = Maybe(byCoordinate[coordinate])

    fun getByPixelCoordinate(x: Double, y: Double): Maybe<Hexagon<T>> {
        val nearest = hexagons.minBy { hypot(it.centerX - x, it.centerY - y) }
        return Maybe(nearest.takeIf { hypot(it.centerX - x, it.centerY - y) <= radius })
    }
}
