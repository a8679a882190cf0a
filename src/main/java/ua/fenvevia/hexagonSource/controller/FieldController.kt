/*
 * Builds a flat-top, hexagon-shaped grid from hexCount and SizeUtil's radius, and answers pixel,
 * cube-coordinate, distance and neighbour queries on it. initWith restores a level's saved cell
 * data from Preference or fills every cell with fresh colour data. initFieldWith then derives the
 * cube-axis bounds, the centre cell, the top and bottom rows and a vertical shift, and pushes the
 * centre and shift into SizeUtil. saveState writes the cell data back in grid iteration order,
 * which is the order initFieldWith reads it, so a restore only lines up while that order stays the
 * same.
 */
package ua.fenvevia.hexagonSource.controller

import org.hexworks.mixite.core.api.CubeCoordinate
import org.hexworks.mixite.core.api.Hexagon
import org.hexworks.mixite.core.api.HexagonOrientation
import org.hexworks.mixite.core.api.HexagonalGrid
import org.hexworks.mixite.core.api.HexagonalGridBuilder
import org.hexworks.mixite.core.api.HexagonalGridCalculator
import org.hexworks.mixite.core.api.HexagonalGridLayout

import ua.fenvevia.hexagonSource.Direction
import ua.fenvevia.hexagonSource.fragments.viewmodel.GridState
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.Level

class FieldController(private val size: SizeUtil, private val listener: FieldListener, hexCount: Int) {

    var centerX: Int = 0
    var centerY: Int = 0
    var centerZ: Int = 0
    private var level: Level? = null

    /**
     * Bounds start at the opposite extremes so the first cell sets them. They are never reset, so
     * they only widen across repeated inits of the same grid, which gives the same values each
     * time.
     */
    private var minX: Int = Integer.MAX_VALUE
    private var maxX: Int = Integer.MIN_VALUE
    private var minY: Int = Integer.MAX_VALUE
    private var maxY: Int = Integer.MIN_VALUE
    private var minZ: Int = Integer.MAX_VALUE
    private var maxZ: Int = Integer.MIN_VALUE
    /**
     * Only ever lowered through Math.min and never reset, so it keeps the smallest top-row vertex
     * Y seen by any init.
     */
    var yShift: Double = java.lang.Double.MAX_VALUE
    private val grid: HexagonalGrid<HexagonData>
    private val calculator: HexagonalGridCalculator<HexagonData>

    var bottomHexagons: ArrayList<Hexagon<HexagonData>> = ArrayList()
    private var topHexagons: ArrayList<Hexagon<HexagonData>> = ArrayList()
    val hexagons: Iterable<Hexagon<HexagonData>>
        get() = grid.hexagons

    init {
        val hexagonRadius = size.hexagonRadius

        val gridBuilder = HexagonalGridBuilder<HexagonData>()
                .setGridHeight(hexCount)
                .setGridWidth(hexCount)
                .setGridLayout(HexagonalGridLayout.HEXAGONAL)
                .setOrientation(HexagonOrientation.FLAT_TOP)
                .setRadius(hexagonRadius)
        grid = gridBuilder.build()
        calculator = gridBuilder.buildCalculatorFor(grid)

    }

    fun getDistanceBetween(hexagon1: Hexagon<HexagonData>, hexagon2: Hexagon<HexagonData>): Int {
        return this.calculator.calculateDistanceBetween(hexagon1, hexagon2)
    }

    fun getHexagonBy(x: Double, y: Double): Hexagon<HexagonData>? {
        // The field is drawn inset by the side and top margins, so view coordinates are shifted
        // back into grid space before the lookup.
        val hexagon = grid.getByPixelCoordinate(x - size.fieldSideMargin, y - size.topFieldMargin)
        return if (hexagon.isPresent)
            hexagon.get()
        else
            null
    }

    fun getHexagonBy(cubeCoordinate: CubeCoordinate): Hexagon<HexagonData>? {
        val hexagon = grid.getByCubeCoordinate(cubeCoordinate)
        return if (hexagon.isPresent)
            hexagon.get()
        else null
    }

    fun getNeighborHexagonsFor(hexagon: Hexagon<HexagonData>): Set<Hexagon<HexagonData>> {
        return calculator.calculateMovementRangeFrom(hexagon, 1)
    }

    fun initWith(level: Level) {
        this.level = level
        val state = Preference.getState(level.levelId)
        // An empty saved list counts as no save, so the field is built fresh.
        if (state.dataList.isNotEmpty()) {
            initFieldWith(state.dataList, level)
        } else {
            initFieldWith(null, level)
            // Fires only on this first-time path; reset rebuilds the field without notifying.
            listener.onNewlyInit(true)
        }
    }

    fun reset() {
        level?.let {
            initFieldWith(null, it)
            // Persists the fresh field at once, so a later initWith restores the reset state
            // rather than the old one.
            saveState()
        }

    }

    fun saveState() {
        val state = GridState()
        // Expects every cell to carry satellite data, which initFieldWith sets, so this must run
        // after initWith.
        grid.hexagons.forEach { hexagon -> state.dataList.add(hexagon.satelliteData.get() as HexagonData) }
        level?.let {
            Preference.putGridState(it.levelId, state)
        }
    }

    /**
     * Both the plus and minus direction of an axis give that axis's lower bound; to gives the
     * upper bound.
     */
    fun from(direction: Direction) = when (direction) {
        Direction.X_PLUS -> minX
        Direction.X_MINUS -> minX
        Direction.Y_PLUS -> minY
        Direction.Y_MINUS -> minY
        Direction.Z_PLUS -> minZ
        Direction.Z_MINUS -> minZ
    }

    fun to(direction: Direction) = when (direction) {
        Direction.X_PLUS -> maxX
        Direction.X_MINUS -> maxX
        Direction.Y_PLUS -> maxY
        Direction.Y_MINUS -> maxY
        Direction.Z_PLUS -> maxZ
        Direction.Z_MINUS -> maxZ
    }

    /**
     * The parameter shadows the grid property. A saved list is read by position, so it needs at
     * least one entry per cell.
     */
    private fun initFieldWith(grid: ArrayList<HexagonData>?, level: Level) {
        var i = 0
        hexagons.forEach {
            val hexagonData = if (grid == null) {
                HexagonData(HexagonData.CellType.COLOR, level.getColor())
                        .apply { state = HexagonData.State.NONE }
            } else {
                grid[i]
            }
            it.setSatelliteData(hexagonData)
            this.minX = Math.min(minX, it.gridX)
            this.maxX = Math.max(maxX, it.gridX)
            this.minY = Math.min(minY, it.gridY)
            this.maxY = Math.max(maxY, it.gridY)
            this.minZ = Math.min(minZ, it.gridZ)
            this.maxZ = Math.max(maxZ, it.gridZ)
            i++
        }

        // Midpoint truncated toward zero: min -3 and max 3 give 0, and min -3 and max 2 give -0.5,
        // which becomes 0.
        centerX = ((minX + maxX) / 2.0f).toInt()
        centerY = ((minY + maxY) / 2.0f).toInt()
        centerZ = ((minZ + maxZ) / 2.0f).toInt()

        // Cube coordinates are built from X and Z only. If no cell lies there, SizeUtil keeps its
        // previous centre.
        val hexagon = getHexagonBy(CubeCoordinate.fromCoordinates(centerX, centerZ))
        hexagon?.let {
            size.centerX = hexagon.centerX.toFloat()
            size.centerY = hexagon.centerY.toFloat()
        }
        bottomHexagons.clear()
        topHexagons.clear()
        hexagons.forEach {
            // Bottom cells have the lowest Y or the highest Z.
            if (it.gridY == minY || it.gridZ == maxZ) {
                bottomHexagons.add(it)
            }

            if (it.gridY == maxY || it.gridZ == minZ) {
                topHexagons.add(it)
                // Takes the smallest vertex Y over the top-row cells, so yShift ends at the
                // topmost pixel edge of the field.
                it.points.forEach { point ->
                    yShift = Math.min(point.coordinateY, yShift)
                }
            }
        }

        level.setTopRow(topHexagons)

        size.yShift = yShift
    }

    interface FieldListener {
        fun onNewlyInit(value: Boolean)
    }
}
