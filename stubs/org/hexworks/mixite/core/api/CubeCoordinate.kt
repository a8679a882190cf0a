// Stand-in for mixite's CubeCoordinate (org.hexworks.mixite): a cell's cube coordinate, kept as x
// and z (y = -x - z).
package org.hexworks.mixite.core.api

data class CubeCoordinate(val gridX: Int, val gridZ: Int) {

    companion object {
        fun fromCoordinates(gridX: Int, gridZ: Int) = CubeCoordinate(gridX, gridZ)
    }
}
