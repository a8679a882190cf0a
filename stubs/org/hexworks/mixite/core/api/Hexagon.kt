// Stand-in for mixite's Hexagon (org.hexworks.mixite): one flat-topped cell. Equal by coordinate;
// the grid keeps one per coordinate, so every lookup shares its satellite data.
package org.hexworks.mixite.core.api

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class Hexagon<T> internal constructor(internal val coordinate: CubeCoordinate, radius: Double) {

    val gridX = coordinate.gridX
    val gridZ = coordinate.gridZ
    val gridY = -gridX - gridZ

    val centerX = 1.5 * radius * gridX + radius
    val centerY = sqrt(3.0) * radius * (gridZ + gridX / 2.0 + 0.5)

    val points = (0..5).map {
        Point.fromPosition(centerX + radius * cos(it * PI / 3), centerY + radius * sin(it * PI / 3))
    }

    private var data: T? = null

    val satelliteData get() = Maybe(data)

    fun setSatelliteData(data: T) {
        this.data = data
    }

    override fun equals(other: Any?) = other is Hexagon<*> && other.coordinate == coordinate

    override fun hashCode() = coordinate.hashCode()
}
