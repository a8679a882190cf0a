/*
 * Scores each hexagon by its cell type, and a list scores as the sum of its cells.
 */
package ua.fenvevia.hexagonSource.model.score

import org.hexworks.mixite.core.api.Hexagon

import ua.fenvevia.hexagonSource.model.HexagonData

class ScoreSchemeImpl : ScoreScheme {

    override
    fun calculateScore(hexagons: List<Hexagon<HexagonData>>?): Int {
        var score = 0
        // A null or empty list scores 0; for example, two color cells and a virus give 32.
        hexagons?.forEach { score += calculateScore(it) }
        return score
    }

    override
    fun calculateScore(hexagon: Hexagon<HexagonData>): Int {
        val hexagonData = hexagon.satelliteData.get()
        // Because this when is an expression, it must cover every cell type, so a new type needs a
        // score here.
        return when (hexagonData.cellType) {
            HexagonData.CellType.COLOR -> 1
            HexagonData.CellType.VIRUS -> 30
            HexagonData.CellType.STONE -> 20
            HexagonData.CellType.BOMB -> 20
        }
    }
}
