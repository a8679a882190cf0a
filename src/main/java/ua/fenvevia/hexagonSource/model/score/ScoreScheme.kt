/*
 * Contract for scoring a single hexagon, or a list of hexagons, as an integer.
 */
package ua.fenvevia.hexagonSource.model.score

import org.hexworks.mixite.core.api.Hexagon

import ua.fenvevia.hexagonSource.model.HexagonData

interface ScoreScheme {
    fun calculateScore(hexagons: List<Hexagon<HexagonData>>?): Int
    fun calculateScore(hexagon: Hexagon<HexagonData>): Int
}
