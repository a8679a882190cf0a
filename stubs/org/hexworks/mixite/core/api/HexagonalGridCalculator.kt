// Stand-in for mixite's HexagonalGridCalculator (org.hexworks.mixite): distances between cells of
// a grid.
package org.hexworks.mixite.core.api

import kotlin.math.abs

class HexagonalGridCalculator<T> internal constructor(private val grid: HexagonalGrid<T>) {

    fun calculateDistanceBetween(hexagon0: Hexagon<T>, hexagon1: Hexagon<T>) = maxOf(
        abs(hexagon0.gridX - hexagon1.gridX),
        abs(hexagon0.gridY - hexagon1.gridY),
        abs(hexagon0.gridZ - hexagon1.gridZ)
    )

    fun calculateMovementRangeFrom(hexagon: Hexagon<T>, distance: Int) =
        grid.hexagons.filter { calculateDistanceBetween(hexagon, it) <= distance }.toSet()
}
