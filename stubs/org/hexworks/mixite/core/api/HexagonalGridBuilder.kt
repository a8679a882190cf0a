// Stand-in for mixite's HexagonalGridBuilder (org.hexworks.mixite): builds the one layout there is
// here, a hexagonal grid of flat-topped cells, and its calculator.
package org.hexworks.mixite.core.api

class HexagonalGridBuilder<T> {

    private var gridWidth = 0
    private var gridHeight = 0
    private var radius = 0.0

    fun setGridHeight(gridHeight: Int) = apply { this.gridHeight = gridHeight }

    fun setGridWidth(gridWidth: Int) = apply { this.gridWidth = gridWidth }

    fun setGridLayout(gridLayout: HexagonalGridLayout) = this

    fun setOrientation(orientation: HexagonOrientation) = this

    fun setRadius(radius: Double) = apply { this.radius = radius }

    fun build() = HexagonalGrid<T>(gridWidth, gridHeight, radius)

    fun buildCalculatorFor(grid: HexagonalGrid<T>) = HexagonalGridCalculator(grid)
}
