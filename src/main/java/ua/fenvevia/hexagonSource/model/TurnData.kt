/*
 * Bundles a dot color with a mutable list of grid hexagons.
 */
package ua.fenvevia.hexagonSource.model

import org.hexworks.mixite.core.api.Hexagon

data class TurnData(
    val color: HexagonData.DotColor,
    val hexagonList: ArrayList<Hexagon<HexagonData>>
)
