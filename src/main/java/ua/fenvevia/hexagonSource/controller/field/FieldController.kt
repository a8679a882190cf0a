/*
 * Wraps a flat-top hexagonal grid whose cells each carry a HexagonData. initWith fills the cells
 * for a level, either with fresh random-colour cells or from the state saved under that level's
 * id, and tells the listener which case happened. Filling the grid also records the
 * cube-coordinate bounds and the centre cell, collects the top and bottom edge rows, and pushes
 * the centre pixel and a vertical shift into SizeUtil. saveState stores the cells in grid
 * iteration order, and the restore path reads them back by index in that same order. reset and
 * saveState do nothing until initWith has supplied a level.
 */
package ua.fenvevia.hexagonSource.controller.field

import org.hexworks.mixite.core.api.CubeCoordinate
import org.hexworks.mixite.core.api.Hexagon
import org.hexworks.mixite.core.api.HexagonOrientation
import org.hexworks.mixite.core.api.HexagonalGrid
import org.hexworks.mixite.core.api.HexagonalGridBuilder
import org.hexworks.mixite.core.api.HexagonalGridCalculator
import org.hexworks.mixite.core.api.HexagonalGridLayout

import ua.fenvevia.hexagonSource.Direction
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.fragments.viewmodel.GridState
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.Level

/**
 * Wrap under hexagon grid
 */
class FieldController(
        private val size: SizeUtil,
        private val listener: FieldListener,
        hexCount: Int
) {

    /**
     * Stays null until initWith runs.
     */
    private var level: Level? = null

    private val grid: HexagonalGrid<HexagonData>
    private val calculator: HexagonalGridCalculator<HexagonData>

    /**
     * Cube coordinates of the middle cell, taken as the truncated midpoint of each axis's bounds.
     */
    var centerX = 0
    var centerY = 0
    var centerZ = 0

    /**
     * The bounds start at the opposite extremes, so the first hexagon replaces them. They are
     * never reset, but the grid is fixed, so repeated fills give the same values.
     */
    private var minX = Int.MAX_VALUE
    private var maxX = Int.MIN_VALUE

    private var minY = Int.MAX_VALUE
    private var maxY = Int.MIN_VALUE

    private var minZ = Int.MAX_VALUE
    private var maxZ = Int.MIN_VALUE

    /**
     * The smallest y among the vertices of the top-row hexagons. It is handed to SizeUtil as the
     * field's vertical offset.
     */
    var yShift = Double.MAX_VALUE

    /**
     * Hexagons on the minimum-Y or maximum-Z edge.
     */
    var bottomHexagons = ArrayList<Hexagon<HexagonData>>()

    /**
     * Hexagons on the maximum-Y or minimum-Z edge; these become level.topRow.
     */
    private val topHexagons = ArrayList<Hexagon<HexagonData>>()

    init {
        val radius = size.getHexagonRadius()
        // With the HEXAGONAL layout and hexCount used for both width and height, the grid is one
        // hexagon shape. The cell radius comes from SizeUtil.
        val hexagonGridBuilder = HexagonalGridBuilder<HexagonData>().setGridHeight(hexCount).setGridWidth(hexCount)
                .setGridLayout(HexagonalGridLayout.HEXAGONAL)
                .setOrientation(HexagonOrientation.FLAT_TOP)
                .setRadius(radius)
        grid = hexagonGridBuilder.build()
        // The calculator is bound to this grid and backs the distance and neighbour queries.
        calculator = hexagonGridBuilder.buildCalculatorFor(grid)
    }

    /**
     * Call every time user should see new Field
     */
    fun initWith(level: Level) {
        this.level = level
        val savedGridState = Preference.getState(level.levelId)
        // An empty saved list means this level has no saved game, so fresh cells are generated and
        // the listener receives true.
        if (savedGridState.dataList.isEmpty()) {
            initFieldWith(null, level)
            listener.onNewlyInit(true)
        } else {
            initFieldWith(savedGridState.dataList, level)
            listener.onNewlyInit(false)
        }
    }

    /**
     * When dataList is given, it is read by position in grid.hexagons order, as written by
     * saveState. It must hold at least one entry per hexagon.
     */
    private fun initFieldWith(dataList: ArrayList<HexagonData>?, level: Level) {
        var i = 0
        for (hexagon in grid.hexagons) {
            val hexagonData: HexagonData = if (null == dataList) {
                // A fresh cell is a COLOR cell with a colour chosen by level.getColor() and state
                // NONE.
                HexagonData(HexagonData.CellType.COLOR, level.getColor()).apply {
                    state = HexagonData.State.NONE
                }
            } else {
                dataList[i]
            }
            hexagon.setSatelliteData(hexagonData)

            minX = minOf(minX, hexagon.gridX)
            maxX = maxOf(maxX, hexagon.gridX)

            minY = minOf(minY, hexagon.gridY)
            maxY = maxOf(maxY, hexagon.gridY)

            minZ = minOf(minZ, hexagon.gridZ)
            maxZ = maxOf(maxZ, hexagon.gridZ)

            i++
        }

        // Division uses floats and then truncates toward zero. For example, minX = -3 and maxX = 2
        // give -0.5, which becomes 0.
        centerX = ((minX + maxX) / 2f).toInt()
        centerY = ((minY + maxY) / 2f).toInt()
        centerZ = ((minZ + maxZ) / 2f).toInt()
        // A cube coordinate is built from the x and z values. If no hexagon is there, SizeUtil
        // keeps its previous centre.
        getHexagonBy(CubeCoordinate.fromCoordinates(centerX, centerZ))?.let {
            size.centerX = it.centerX.toFloat()
            size.centerY = it.centerY.toFloat()
        }
        // Both lists are cleared so that re-filling, for example on reset, does not add
        // duplicates.
        bottomHexagons.clear()
        topHexagons.clear()
        for (hexagon in grid.hexagons) {
            if (hexagon.gridY == minY || hexagon.gridZ == maxZ) {
                bottomHexagons.add(hexagon)
            }
            // Only vertices of top-edge hexagons can lower yShift.
            if (hexagon.gridY == maxY || hexagon.gridZ == minZ) {
                topHexagons.add(hexagon)
                for (point in hexagon.points) {
                    yShift = minOf(point.coordinateY, yShift)
                }
            }
        }

        level.topRow = topHexagons
        size.setYShift(yShift)
    }

    /**
     * Regenerates fresh cells and saves them at once, overwriting the stored state. The listener
     * is not notified.
     */
    fun reset() {
        level?.let {
            initFieldWith(null, it)
            saveState()
        }
    }

    /**
     * Every hexagon must already carry satellite data, because get() is called on each one. That
     * data exists once initFieldWith has run.
     */
    fun saveState() {
        val gridState = GridState()
        for (hexagon in grid.hexagons) {
            gridState.dataList.add(hexagon.satelliteData.get())
        }
        level?.let {
            Preference.putGridState(it.levelId, gridState)
        }
    }

    fun getHexagonBy(pixelX: Float, pixelY: Float): Hexagon<HexagonData>? {
        // The field margins are subtracted first, to turn view pixels into grid pixels. A point
        // outside the grid gives null.
        val byPixelCoordinate = grid.getByPixelCoordinate((pixelX - size.fieldSideMargin).toDouble(), (pixelY - size.topFieldMargin).toDouble())
        return if (byPixelCoordinate.isPresent) byPixelCoordinate.get() else null
    }

    fun getHexagonBy(cubeCoordinate: CubeCoordinate): Hexagon<HexagonData>? {
        val byCubeCoordinate = grid.getByCubeCoordinate(cubeCoordinate)
        return if (byCubeCoordinate.isPresent) byCubeCoordinate.get() else null
    }

    val hexagons: Iterable<Hexagon<HexagonData>>
        get() = grid.hexagons

    /**
     * The distance is counted in hexagon steps.
     */
    fun getDistanceBetween(from: Hexagon<HexagonData>, to: Hexagon<HexagonData>): Int {
        return calculator.calculateDistanceBetween(from, to)
    }

    fun getNeighborHexagonsFor(hexagon: Hexagon<HexagonData>): Set<Hexagon<HexagonData>> {
        // Asks the calculator for the movement range of 1 from the given hexagon.
        return calculator.calculateMovementRangeFrom(hexagon, 1)
    }

    interface FieldListener {
        fun onNewlyInit(isFreshStarts: Boolean)
    }

    /**
     * Returns the lowest coordinate on the direction's axis, whatever its sign; for example,
     * X_MINUS and X_PLUS both give minX.
     */
    fun from(dir: Direction): Int {
        return when (dir) {
            Direction.X_MINUS -> minX
            Direction.X_PLUS -> minX
            Direction.Y_MINUS -> minY
            Direction.Y_PLUS -> minY
            Direction.Z_MINUS -> minZ
            Direction.Z_PLUS -> minZ
        }
    }

    /**
     * Counterpart of from, returning the highest coordinate on the axis.
     */
    fun to(dir: Direction): Int {
        return when (dir) {
            Direction.X_MINUS -> maxX
            Direction.X_PLUS -> maxX
            Direction.Y_MINUS -> maxY
            Direction.Y_PLUS -> maxY
            Direction.Z_MINUS -> maxZ
            Direction.Z_PLUS -> maxZ
        }
    }
}
