/*
 * Turns touch gestures on a hexagon grid into chains of same-coloured cells, then runs the clear,
 * slide, refill and follow-up stages of a move. handleActionDown, handleActionMove and stopGesture
 * build the ordered hexagonList; stopGesture or removeHex then mark those cells DISAPPEAR, block
 * input and ask the listener to animate. Each cell's HexagonData.state records which stage it is
 * in. finishVisibilityAnimation slides surviving cells into the gaps. finishIteration then starts
 * one pending stage (heavy drop, post-appear transformation or migration), or else ends the move:
 * it saves, reshuffles when no pair remains and allows input again.
 */
package ua.fenvevia.hexagonSource.controller

import android.view.MotionEvent
import javax.inject.Inject
import kotlin.system.measureTimeMillis
import org.hexworks.mixite.core.api.CubeCoordinate
import org.hexworks.mixite.core.api.Hexagon
import org.hexworks.mixite.core.api.Point
import org.hexworks.mixite.core.api.Point.Companion.fromPosition
import ua.fenvevia.hexagonSource.Direction
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.VibratorController.vibrateOnClick
import ua.fenvevia.hexagonSource.controller.VibratorController.vibrateOnLoop
import ua.fenvevia.hexagonSource.controller.VibratorController.vibrateOnMix
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel
import ua.fenvevia.hexagonSource.fragments.viewmodel.GridState
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.HexagonData.AddAnimationState
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.HexagonData.State
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.MoveData

class MoveController(private val field: FieldController, private val listener: MoveControllerListener, private val level: Level) {

    /**
     * Set by the application component in init, so it is available before fillMoveData reads it.
     */
    @Inject
    lateinit var gemsViewModel: GemViewModel

    interface MoveControllerListener {
        fun redraw()

        fun startAnimation()

        fun setForeGroundColorAs(color: HexagonData.DotColor?)

        fun startMixAnimation()

        fun startTransformationAnimation()

        fun startMigrationAnimation()

        fun startSelectAnimationFor(list: List<HexagonData>)
    }

    /**
     * True only between a successful startGesture and stopGesture or resetMoveData; handleMove
     * ignores every event while it is false.
     */
    private var isInGesture: Boolean = false
    /**
     * Once a loop is closed, no further cells are appended, and stopGesture pulls every
     * same-coloured joinable cell into the chain.
     */
    private var isInLoop: Boolean = false
    /**
     * Ordered chain whose last element is the tail; a closed loop leaves its closing cell in the
     * list twice until stopOnLoop.
     */
    private var hexagonList = ArrayList<Hexagon<HexagonData>>()
    private var currentHexagon: Hexagon<HexagonData>? = null
    private var lastPoint: Point? = null
    /**
     * The random value only matters before the first gesture; startGesture overwrites it with the
     * touched cell's colour.
     */
    private var startColor: DotColor = DotColor.values().random()
    private var direction = Direction.X_PLUS
    /**
     * Undo snapshot for this level, loaded from preferences and replaced by savePreviousState just
     * before each clear.
     */
    private var previousState: GridState = Preference.getPreviousState(level.levelId)
    /**
     * Enabled only by stopGesture, while removeHex and both rotations clear it, so migration runs
     * only after a drawn chain.
     */
    private var isMigrationEnabled = false
    /**
     * Raised when a clear starts and lowered only when finishIteration reaches the end of the
     * move.
     */
    private var isActionForbidden = false

    init {
        apply {
            GameApplication.appComponent.inject(this)
        }
    }

    /**
     * Used when nothing remains to slide in along the current direction, so the level generates
     * fresh content for the cell.
     */
    private fun fillNewDataFor(hexagon: Hexagon<HexagonData>) {
        level.reInitHex(hexagon)
    }

    /**
     * Picks a random neighbour and removes each rejected one from the caller's set before
     * recursing, so every candidate is tried at most once. For example, with three neighbours
     * where the first pick is not COLOR, the next pick is made among the remaining two.
     */
    private fun getFreeNeighbor(neighbors: MutableSet<Hexagon<HexagonData>>): Hexagon<HexagonData>? {
        if (neighbors.size == 0) {
            return null
        }
        val pickedNeighbor = neighbors.random()
        val hexagonData = pickedNeighbor.satelliteData.get()

        if (hexagonData.cellType == HexagonData.CellType.COLOR && hexagonData.state != HexagonData.State.MIGRATION) {
            return pickedNeighbor
        } else neighbors.remove(pickedNeighbor)


        return getFreeNeighbor(neighbors)
    }

    /**
     * Walks along direction, skipping cells that are emptied or still animating, and returns the
     * first other cell, or null at the grid edge. For example, if A's next cell B is NONE and the
     * one after it, C, is IDLE, the result is C.
     */
    private fun getNextHexagonFor(hexagon: Hexagon<HexagonData>): Hexagon<HexagonData>? {
        val next = field.getHexagonBy(direction.getNextCubeCoordinate(hexagon.gridX, hexagon.gridY, hexagon.gridZ))

        if (next != null) {
            when (next.satelliteData.get().state) {
                State.IDLE -> return next
                State.MIGRATION, State.MOVING -> return next

                State.NONE,
                State.DISAPPEAR,
                State.FALL,
                State.APPEAR -> return getNextHexagonFor(next)

                else -> return next
            }
        }
        return null
    }

    /**
     * Collecting into a set means a neighbour shared by several chain cells is passed to
     * onNeighborHit only once.
     */
    private fun getUniqueNeighbors(hexagonList: List<Hexagon<HexagonData>>): MutableSet<Hexagon<HexagonData>> {
        val result = mutableSetOf<Hexagon<HexagonData>>()
        for (hex in hexagonList) {
            result.addAll(field.getNeighborHexagonsFor(hex))
        }
        return result
    }

    // TODO: break it down into smaller parts
    private fun handleMove(hexagon: Hexagon<HexagonData>, event: MotionEvent) {
        // The guards run in order: no gesture, same cell, wrong colour, or not joinable all stop
        // the event. lastPoint is updated before the same-cell check, so the finger position
        // follows the touch even inside the current cell.
        val hexData = hexagon.satelliteData.get()
        if (!isInGesture) {
            return
        }
        lastPoint = fromPosition(event.x.toDouble(), event.y.toDouble())
        if (currentHexagon == hexagon) {
            return
        }
        if (hexData.color != startColor) {
            return
        }
        if (!hexData.cellType.joinable) {
            return
        }

        // Re-entering the second-to-last cell is a backtrack: the tail is popped, and any loop
        // state and foreground colour are cleared.
        if (hexagonList.contains(hexagon)) {
            if (isHexagonPrevious(hexagon)) {
                hexagonList.removeAt(hexagonList.size - 1)
                currentHexagon = hexagon
                isInLoop = false
                listener.setForeGroundColorAs(null)
            }

            // After a backtrack currentHexagon equals hexagon, so the distance is 0 and no loop is
            // checked on that event.
            if (field.getDistanceBetween(currentHexagon!!, hexagon) == 1) {
                // Example: with the chain [A,B,C,D] and D adjacent to A, touching A gives 4 - 0 >
                // 3, so A is appended again and the loop starts.
                if (isLoopCreated(hexagon) && !isInLoop) {
                    currentHexagon = hexagon
                    hexagonList.add(hexagon)
                    moveOnLoop()
                }
            }
        } else if (field.getDistanceBetween(currentHexagon!!, hexagon) == 1) {
            // While a loop is active, new adjacent cells are not added; only backtracking changes
            // the chain.
            if (!isInLoop) {
                hexagonList.add(hexagon)
                currentHexagon = hexagon
                vibrateOnClick()
                listener.startSelectAnimationFor(listOf(hexagon.satelliteData.get()))
            }
        }
        listener.redraw()
    }

    /**
     * True if any bottom-edge cell holds a heavy item, which finishIteration handles before all
     * other stages.
     */
    private fun isHeavyItemShouldBeDropped(): Boolean {
        val bottomHexagons = field.getBottomHexagons()
        for (bottomHexagon in bottomHexagons) {

            if (bottomHexagon.satelliteData.get().cellType.isHeavy()) {
                return true
            }
        }
        return false
    }

    private fun isHexagonPrevious(hexagon: Hexagon<HexagonData>): Boolean {
        return if (hexagonList.size < 2) {
            false
        } else hexagonList[hexagonList.size - 2] == hexagon

    }

    /**
     * Counts the entries from the cell's first occurrence to the tail; more than three are needed,
     * so stepping back onto a cell only two steps away does not count.
     */
    private fun isLoopCreated(hexagon: Hexagon<HexagonData>): Boolean {
        val startLoopIndex = hexagonList.indexOf(hexagon)
        return hexagonList.size - startLoopIndex > 3
    }

    /**
     * Reports whether any two adjacent joinable cells share a colour; the self check covers a
     * neighbour set that contains the cell itself.
     */
    private fun isMoveExist(): Boolean {
        for (hexagon in field.hexagons) {
            if (!hexagon.satelliteData.get().cellType.joinable) {
                continue
            }
            val neighbors = field.getNeighborHexagonsFor(hexagon)
            for (neighbor in neighbors) {
                if (neighbor == hexagon) continue
                if (!neighbor.satelliteData.get().cellType.joinable) continue

                if (neighbor.satelliteData.get().color == hexagon.satelliteData.get().color) {

                    return true
                }
            }
        }
        return false
    }

    /**
     * Copies one random cell's target colour onto its first joinable neighbour, which guarantees
     * at least one matching pair after a shuffle. It writes colorTo, not color, because
     * finishMixAnimation applies the colours later.
     */
    private fun makeFieldAllowable(availableCells: ArrayList<Hexagon<HexagonData>>) {
        availableCells.shuffle()
        for (hexagon in availableCells) {
            val neighbors = field.getNeighborHexagonsFor(hexagon)
            for (neighbor in neighbors) {
                if (neighbor == hexagon) continue
                if (!neighbor.satelliteData.get().cellType.joinable) continue

                neighbor.satelliteData.get().colorTo = hexagon.satelliteData.get().colorTo
                return
            }
        }
    }

    /**
     * Gives every joinable cell a new target colour from the level, then forces one valid pair.
     */
    private fun mixField() {
        for (hexagon in field.hexagons) {
            if (!hexagon.satelliteData.get().cellType.joinable) {
                continue
            }
            hexagon.satelliteData.get().colorTo = level.getColor()
        }

        val availableCells = ArrayList<Hexagon<HexagonData>>()
        for (hexagon in field.hexagons) {
            if (hexagon.satelliteData.get().cellType.joinable) {
                availableCells.add(hexagon)
            }
        }

        makeFieldAllowable(availableCells)
        listener.redraw()
    }

    /**
     * Reshuffles only when the board has no adjacent same-coloured joinable pair.
     */
    private fun mixIfNeed() {
        if (!isMoveExist()) {
            mixField()
            vibrateOnMix()
            listener.startMixAnimation()
        }
    }

    /**
     * Highlights every other same-coloured joinable cell, since stopOnLoop adds all of them to the
     * clear.
     */
    private fun moveOnLoop() {
        vibrateOnClick()
        val sameColor = field.hexagons
                .filter { !hexagonList.contains(it) }
                .filter { it.satelliteData.get().cellType.joinable }
                .filter { it.satelliteData.get().color == startColor }
                .map { it.satelliteData.get() }

        listener.startSelectAnimationFor(sameColor)
        isInLoop = true
        listener.setForeGroundColorAs(startColor)
        vibrateOnLoop()
    }

    /**
     * Handles the grid one line at a time across direction, with each line's cells sorted by the
     * direction's comparator.
     */
    private fun prepareForAnimation() {
        val from = field.from(direction)
        val to = field.to(direction)

        for (pos in from..to) {
            val filter = direction.getFilter(pos)
            val sortedList = field.hexagons
                    .filter { hexagon1 -> filter(hexagon1) }
                    .sortedWith(direction.comparator)
                    .toList()

            prepareForAnimation2(sortedList)
        }
    }


    /**
     * Each non-IDLE cell takes the type, colour, health and countdown of the next live cell along
     * the line. It records that cell's centre as fromX/fromY and its own centre as toX/toY for the
     * slide. The source cell becomes NONE, so when it is processed later it also pulls from
     * further along. For example, with A NONE and B IDLE at the line's end, A takes B's data, then
     * B has no source and is refilled by the level.
     */
    private fun prepareForAnimation2(sortedList: List<Hexagon<HexagonData>>) {
        val localCopy = ArrayList(sortedList)
        while (localCopy.isNotEmpty()) {
            val currentHex = localCopy.removeAt(0)

            if (currentHex.satelliteData.get().state != State.IDLE) {
                val hexNext = getNextHexagonFor(currentHex)
                if (hexNext == null) {
                    fillNewDataFor(currentHex)
                } else {
                    hexNext.satelliteData.get().state = State.NONE
                    val currentData = currentHex.satelliteData.get()

                    currentData.toX = currentHex.centerX.toFloat()
                    currentData.toY = currentHex.centerY.toFloat()

                    currentData.fromX = hexNext.centerX.toFloat()
                    currentData.fromY = hexNext.centerY.toFloat()

                    currentData.state = State.MOVING
                    currentData.color = hexNext.satelliteData.get().color
                    currentData.cellType = hexNext.satelliteData.get().cellType
                    currentData.health = hexNext.satelliteData.get().health
                    currentData.countDown = hexNext.satelliteData.get().countDown
                }
            }
        }
    }

    /**
     * Each migrating item moves to a random free neighbour. The neighbour is marked MIGRATION with
     * the item's health and countdown and transformTo set to its type, and the old cell reverts to
     * plain COLOR in state NONE. The MIGRATION mark keeps later items in the same pass from
     * choosing that neighbour.
     */
    private fun prepareMigration(hexagonList: List<Hexagon<HexagonData>>) {
        val migrationList = hexagonList.filter { it.satelliteData.get().cellType.isMigrating() }

        for (hex in migrationList) {
            val neighbors = field.getNeighborHexagonsFor(hex).toMutableSet()
            val freeNeighbor = getFreeNeighbor(neighbors)
            if (freeNeighbor != null) {
                val neighborData = freeNeighbor.satelliteData.get()
                val fromData = hex.satelliteData.get()

                neighborData.state = State.MIGRATION

                neighborData.countDown = fromData.countDown
                neighborData.health = fromData.health
                neighborData.transformTo = fromData.cellType

                neighborData.toX = freeNeighbor.centerX.toFloat()
                neighborData.toY = freeNeighbor.centerY.toFloat()

                neighborData.fromX = hex.centerX.toFloat()
                neighborData.fromY = hex.centerY.toFloat()

                fromData.state = State.NONE
                fromData.cellType = HexagonData.CellType.COLOR
            }

        }
    }

    private fun saveMoveState() {
        field.saveState()
        level.saveState()
    }

    private fun savePreviousMoveState() {
        Preference.putPreviousGridState(level.levelId, previousState)
    }


    private fun savePreviousState() {
        val hexagonDataList = GridState()
        // Each HexagonData is copied so that the coming clear and slide do not change the
        // snapshot.
        field.hexagons.forEach { hexagonDataList.dataList.add(it.satelliteData.get().copy()) }
        previousState = hexagonDataList
    }

    /**
     * Non-joinable cells cannot begin a chain; a valid start resets the trailing point and makes
     * the cell both head and tail.
     */
    private fun startGesture(hexagon: Hexagon<HexagonData>) {
        if (!hexagon.satelliteData.get().cellType.joinable) {
            return
        }
        val hexagonData = hexagon.satelliteData.get()

        lastPoint = null
        startColor = hexagonData.color
        isInGesture = true
        currentHexagon = hexagon
        hexagonList.add(hexagon)
        vibrateOnClick()
        listener.startSelectAnimationFor(listOf(hexagonData))
    }

    /**
     * Runs right after resetMoveData, so hexagonList holds only the heavy bottom items. FALL is
     * changed back to NONE in finishVisibilityAnimation, which lets the slide fill their places.
     */
    private fun startHeavyDrop() {
        val bottomHexagons = field.getBottomHexagons()
        for (bottomHexagon in bottomHexagons) {
            if (bottomHexagon.satelliteData.get().cellType.isHeavy()) {
                hexagonList.add(bottomHexagon)
                bottomHexagon.satelliteData.get().state = State.FALL
            }
        }
        level.onDisappear(hexagonList)
        listener.startAnimation()
    }

    private fun stopOnLoop() {
        // Closing a loop appends its hex a second time; dropping the first copy keeps each hex in
        // the list once.
        val first = hexagonList.indexOf(hexagonList.last())
        if (first < hexagonList.lastIndex) {
            hexagonList.removeAt(first)
        }

        // Adds every remaining joinable cell of the chain colour, anywhere on the grid.
        for (hex in field.hexagons) {
            if (!hex.satelliteData.get().cellType.joinable) continue

            if (hexagonList.contains(hex)) {
                continue
            }

            if (hex.satelliteData.get().color == startColor) {
                hexagonList.add(hex)
            }
        }
    }

    fun complexSaveState() {
        savePreviousMoveState()
        saveMoveState()
    }

    /**
     * Copies the gesture state that MoveData needs, then lets the level add its own fields.
     */
    fun fillMoveData(moveData: MoveData) {
        moveData.drawGemUpdateIcon = gemsViewModel.isGemsUpdateAvailable().get()!!
        moveData.setInGesture(isInGesture)
        moveData.setHexagonList(hexagonList)
        moveData.setLastPoint(lastPoint)
        moveData.setStartColor(startColor)
        level.fillMoveData(moveData)
    }

    /**
     * Every cell is reset to IDLE first. Heavy drop, post-appear transformation and migration are
     * checked in that order, and each one that applies starts its animation and returns early.
     * Only when none applies is the move finished, saved and reshuffled, and input allowed again.
     */
    fun finishIteration() {
        resetMoveData()
        if (isHeavyItemShouldBeDropped()) {
            startHeavyDrop()
            return
        }
        if (level.isPostAppearItemExist()) {
            level.postAppear(field.hexagons.toMutableList())
            listener.startTransformationAnimation()
            return
        }
        if (isMigrationEnabled && level.isMigratingItemsExist()) {
            prepareMigration(field.hexagons.toMutableList())
            listener.startMigrationAnimation()
            return
        }
        level.onMoveEnd(field.hexagons)
        // The time spent saving is measured and printed to standard output.
        measureTimeMillis {
            complexSaveState()
        }.run {
            println("It takes $this ms to save state")
        }
        mixIfNeed()

        isActionForbidden = false
    }

    /**
     * Lets the level rebuild each cell that received a migrating item.
     */
    fun finishMigrationAnimation() {
        for (hexagon in field.hexagons) {
            if (hexagon.satelliteData.get().state == State.MIGRATION) {
                level.reInitHexAfterMigration(hexagon)
            }
        }
    }

    /**
     * Applies the target colours chosen by mixField once the mix animation ends, then persists the
     * board.
     */
    fun finishMixAnimation() {
        field.hexagons.forEach { it.satelliteData.get().color = it.satelliteData.get().colorTo }
        saveMoveState()
    }

    fun finishTransformationAnimation() {
        for (hexagon in field.hexagons) {
            if (hexagon.satelliteData.get().state == State.TRANSFORMATION) {
                level.reInitHexAfterTransformation(hexagon)
            }
        }
    }

    /**
     * Emptied and fallen cells become NONE gaps and weakened cells become IDLE;
     * prepareForAnimation then fills the gaps.
     */
    fun finishVisibilityAnimation() {
        for (hexagon in field.hexagons) {
            if (hexagon.satelliteData.get().state == State.DISAPPEAR || hexagon.satelliteData.get().state == State.FALL) {
                hexagon.satelliteData.get().state = State.NONE
            }
            if (hexagon.satelliteData.get().state == State.WEAKENING) {
                hexagon.satelliteData.get().state = State.IDLE
            }

            hexagon.satelliteData.get().addAnimationState = AddAnimationState.NONE
        }
        prepareForAnimation()
    }

    fun handleActionDown(event: MotionEvent) {
        val hexagon = field.getHexagonBy(event.x, event.y)
        if (hexagon != null) startGesture(hexagon)
    }

    /**
     * Outside the grid, only the trailing point moves, so the drawn line still follows the finger.
     */
    fun handleActionMove(event: MotionEvent) {
        val hexagon = field.getHexagonBy(event.x, event.y)
        if (hexagon != null) handleMove(hexagon, event) else lastPoint = fromPosition(event.x.toDouble(), event.y.toDouble())
        listener.redraw()
    }

    fun isActionForbidden(): Boolean {
        return isActionForbidden
    }

    /**
     * Clears one joinable cell on its own, through the same disappear flow as stopGesture, but
     * with migration turned off for this move.
     */
    fun removeHex(hexagon: Hexagon<HexagonData>?): Boolean {
        if (hexagon != null) {
            if (!hexagon.satelliteData.get().cellType.joinable) return false

            currentHexagon = hexagon
            hexagonList.add(hexagon)
            vibrateOnClick()
            isMigrationEnabled = false
            savePreviousState()

            for (hex in hexagonList) {
                hex.satelliteData.get().state = State.DISAPPEAR
            }
            isActionForbidden = true
            if (level.isNeighborsHitEnabled()) {
                hexagonList.addAll(level.onNeighborHit(getUniqueNeighbors(hexagonList)))
            }
            level.onDisappear(hexagonList)
            listener.startAnimation()
            listener.redraw()
            return true
        }
        return false
    }

    /**
     * Sets every cell back to IDLE with no added animation, and discards the chain, tail and
     * trailing point.
     */
    fun resetMoveData() {
        isInGesture = false
        isInLoop = false
        hexagonList = ArrayList()
        currentHexagon = null
        lastPoint = null
        for (hexagon in field.hexagons) {
            hexagon.satelliteData.get().state = State.IDLE
            hexagon.satelliteData.get().addAnimationState = AddAnimationState.NONE

        }
    }

    /**
     * For each cell, computes the cell whose data it receives by rotating around the grid centre;
     * the new data list follows field.hexagons order. Example with centre (0,0,0): the cell
     * (1,-1,0) takes the data of x=0, z=1, that is (0,-1,1).
     */
    fun rotateClockWise() {
        isMigrationEnabled = false
        val hexagons = GridState()
        for (hexagon in field.hexagons) {
            val newPosition = CubeCoordinate.fromCoordinates(
                    (hexagon.gridZ - field.centerZ) * -1 + field.centerX,
                    (hexagon.gridY - field.centerY) * -1 + field.centerZ)
            field.getHexagonBy(newPosition)?.let { hexagons.dataList.add(it.satelliteData.get()) }
        }
        var index = 0
        for (hexagon in field.hexagons) {
            hexagon.setSatelliteData(hexagons.dataList[index++])
        }
        listener.redraw()
        finishIteration()
    }

    /**
     * Same as the clockwise rotation but with the opposite mapping; with centre (0,0,0), the cell
     * (1,-1,0) takes the data of x=1, z=-1, that is (1,0,-1).
     */
    fun rotateCounterClockWise() {
        isMigrationEnabled = false

        val hexagons = GridState()
        for (hexagon in field.hexagons) {
            val newPosition = CubeCoordinate.fromCoordinates(
                    (hexagon.gridY - field.centerY) * -1 + field.centerX,
                    (hexagon.gridX - field.centerX) * -1 + field.centerZ)

            field.getHexagonBy(newPosition)?.let { hexagons.dataList.add(it.satelliteData.get()) }
        }
        var index = 0
        for (hexagon in field.hexagons) {
            hexagon.setSatelliteData(hexagons.dataList[index++])
        }
        listener.redraw()
        finishIteration()
    }

    fun setActionForbidden(actionForbidden: Boolean) {
        isActionForbidden = actionForbidden
    }

    /**
     * A chain of one cell is dropped without any clear.
     */
    fun stopGesture() {
        if (!isInGesture) return
        isInGesture = false
        listener.setForeGroundColorAs(null)
        lastPoint = null

        if (hexagonList.size <= 1) {
            resetMoveData()
            listener.redraw()
            return
        }

        isMigrationEnabled = true
        if (isInLoop) stopOnLoop()

        // The snapshot is taken before level.move and before any state changes, so undo restores
        // the board as it was before this move.
        savePreviousState()
        level.move(field.hexagons)

        for (hex in hexagonList) {
            hex.satelliteData.get().state = State.DISAPPEAR
        }

        isActionForbidden = true
        if (level.isNeighborsHitEnabled()) {
            hexagonList.addAll(level.onNeighborHit(getUniqueNeighbors(hexagonList)))
        }
        level.onDisappear(hexagonList)
        listener.startAnimation()
        listener.redraw()
    }

    /**
     * Puts the stored data objects back onto the cells in field.hexagons order; an empty snapshot
     * leaves the board unchanged.
     */
    fun undo() {
        val items = previousState.dataList

        if (items.isNotEmpty()) {
            var index = 0
            for (hexagon in field.hexagons) {
                hexagon.setSatelliteData(items[index++])
            }
        }
    }
}
