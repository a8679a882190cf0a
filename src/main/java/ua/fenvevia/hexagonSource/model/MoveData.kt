/*
 * Mutable holder for one move's game state: level state, pop-up infos, score, gesture tracking
 * with the hexagons touched, rotation, quest and undo flags, gem count, and a starting color.
 */
package ua.fenvevia.hexagonSource.model

import java.util.LinkedList
import org.hexworks.mixite.core.api.Hexagon
import org.hexworks.mixite.core.api.Point
import ua.fenvevia.hexagonSource.model.popupinfo.PopUpInfo

class MoveData {
    var levelState: Level.LevelState? = null
    var infos = ArrayList<PopUpInfo>()
    var score = 0
    var isInGesture = false
    var lastPoint: Point? = null
    var progressUntilNextRotation: Float = 0.0f
    var rotationCount = 0
    var isRotationAvailable: Boolean = false
    var isQuestAvailable: Boolean = false
    var isRotationInfinite: Boolean = false
    var drawGemUpdateIcon: Boolean = false
    var gemCount: Long = 0
    var isUndoAvailable: Boolean = false
    var hexagonList = LinkedList<Hexagon<HexagonData>>()
    /**
     * Picked at random from all DotColor values each time a MoveData is created.
     */
    var startColor: HexagonData.DotColor = HexagonData.DotColor.values().random()
}
