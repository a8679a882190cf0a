/*
 * Six directions on a cube-coordinate hex grid. Each pairs a rotation angle with three things: a
 * filter for the hexagons on one grid line, a comparator that orders those hexagons, and the
 * coordinate one step away. Opposite directions share a filter axis and sort in reverse of each
 * other. next() walks the constants in declaration order and wraps around, so repeated calls visit
 * all six neighbour offsets in turn.
 */
package ua.fenvevia.hexagonSource

import org.hexworks.mixite.core.api.CubeCoordinate
import org.hexworks.mixite.core.api.Hexagon
import ua.fenvevia.hexagonSource.model.HexagonData

/**
 * rotationDegrees is set per constant; Z_MINUS's is 123 + 60 = 183.
 */
enum class Direction(val rotationDegrees: Float) {
    X_PLUS(48f) {
        // Negating compareTo sorts by descending gridZ; for example, z values 1, -2, 0 come out as
        // 1, 0, -2.
        override val comparator: Comparator<Hexagon<HexagonData>>
            get() = Comparator { h1, h2 -> -(h1.gridZ.compareTo(h2.gridZ)) }

        override fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean =
            { hexagon -> hexagon.gridX == value }

        // y is ignored here and in every constant, since fromCoordinates takes only gridX and
        // gridZ and gridY follows from x + y + z = 0. From (2, -1, -1) this gives x 2, z -2, hence
        // y 0.
        override fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate {
            return CubeCoordinate.fromCoordinates(x, z - 1)
        }

    },
    Y_PLUS(108f) {
        override val comparator: Comparator<Hexagon<HexagonData>>
            get() = Comparator { h1, h2 -> h1.gridX.compareTo(h2.gridX) }

        override fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean =
            { hexagon -> hexagon.gridY == value }

        override fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate {
            return CubeCoordinate.fromCoordinates(x + 1, z - 1)
        }
    },
    Z_MINUS(123f + 60) {
        override val comparator: Comparator<Hexagon<HexagonData>>
            get() = Comparator { h1, h2 -> -(h1.gridY.compareTo(h2.gridY)) }

        override fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean =
            { hexagon -> hexagon.gridZ == value }

        override fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate {
            return CubeCoordinate.fromCoordinates(x + 1, z)
        }
    },
    X_MINUS(228f) {
        override val comparator: Comparator<Hexagon<HexagonData>>
            get() {
                // The getter runs on every read, so each access prints and builds a new
                // Comparator.
                println("Get comparator X_MINUS")
                return Comparator { h1, h2 -> h1.gridZ.compareTo(h2.gridZ) }
            }

        override fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean =
            { hexagon -> hexagon.gridX == value }

        override fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate {
            return CubeCoordinate.fromCoordinates(x, z + 1)
        }
    },
    Y_MINUS(288f) {
        override val comparator: Comparator<Hexagon<HexagonData>>
            get() = Comparator { h1, h2 -> -(h1.gridX.compareTo(h2.gridX)) }

        override fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean =
            { hexagon -> hexagon.gridY == value }

        override fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate {
            return CubeCoordinate.fromCoordinates(x - 1, z + 1)
        }
    },
    Z_PLUS(3f) {
        override val comparator: Comparator<Hexagon<HexagonData>>
            get() = Comparator { h1, h2 -> (h1.gridY.compareTo(h2.gridY)) }

        override fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean =
            { hexagon -> hexagon.gridZ == value }

        override fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate {
            return CubeCoordinate.fromCoordinates(x - 1, z)

        }
    };

    /**
     * Wraps from the last constant, Z_PLUS, back to X_PLUS; otherwise returns the constant with
     * the next ordinal.
     */
    fun next(): Direction {
        if (this.ordinal == values().size - 1) return values().first()
        return values()[this.ordinal + 1]
    }

    /**
     * Each constant adds a unit step in (x, z): (0,-1), (+1,-1), (+1,0), (0,+1), (-1,+1), (-1,0)
     * in declaration order.
     */
    abstract fun getNextCubeCoordinate(x: Int, y: Int, z: Int): CubeCoordinate
    abstract val comparator: Comparator<Hexagon<HexagonData>>
    /**
     * Returns a predicate matching hexagons whose coordinate on this direction's axis equals
     * value: X_ constants test gridX, Y_ test gridY, Z_ test gridZ.
     */
    abstract fun getFilter(value: Int): (Hexagon<HexagonData>) -> Boolean
}
