// Stand-in for mixite's Point (org.hexworks.mixite): a position in grid pixels.
package org.hexworks.mixite.core.api

data class Point(val coordinateX: Double, val coordinateY: Double) {

    companion object {
        fun fromPosition(x: Double, y: Double) = Point(x, y)
    }
}
