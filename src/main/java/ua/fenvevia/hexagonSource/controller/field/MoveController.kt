/*
 * Turns touch gestures on a hexagon grid into chains of same-colored joinable cells, then runs the
 * turn that follows: cells disappear, the grid refills, heavy items drop, post-appear items
 * transform, migrating items move, and the field is reshuffled when no move is left. Down, move
 * and stop events build `hexagonList`, and `stopGesture` or `removeHex` mark its cells `DISAPPEAR`
 * and ask the listener to animate. The public finish methods close each animation phase, and
 * `finishIteration` picks the next phase or ends the turn by saving state. `previousState` holds a
 * snapshot of all cell data taken just before the last move; it serves `undo` and is written to
 * preferences.
 */
package ua.fenvevia.hexagonSource.controller.field

import android.view.MotionEvent
import java.util.LinkedList
import javax.inject.Inject
import kotlin.random.Random
import kotlin.system.measureTimeMillis
import org.hexworks.mixite.core.api.CubeCoordinate
import org.hexworks.mixite.core.api.Hexagon
import org.hexworks.mixite.core.api.Point
import ua.fenvevia.hexagonSource.Direction
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.controller.VibratorController
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel
import ua.fenvevia.hexagonSource.fragments.viewmodel.GridState
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.HexagonData.AddAnimationState
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.HexagonData.State
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.MoveData

/**
 * Holds the gesture state between touch events, so calls must follow the order down, any number of
 * moves, then `stopGesture`.
 */
class MoveController(
    private val field: FieldController,
    private val listener: MoveControllerListener,
    private val level: Level
) {
    @Inject
    lateinit var vibrator: VibratorController

    @Inject
    lateinit var gemsViewModel: GemViewModel

    /**
     * Set to true when cells start disappearing. Only the final branch of `finishIteration` clears
     * it, so it stays true through every chained animation phase.
     */
    var isActionForbidden = false
    /**
     * True only after a gesture of at least two cells. `removeHex` and both rotations clear it, so
     * the migration phase in `finishIteration` follows only real chain moves.
     */
    private var isMigrationEnabled = false

    /**
     * Finger position used to draw the trailing line. It is null at gesture start and whenever no
     * gesture is running.
     */
    private var lastPoint: Point? = null
    /**
     * The chain in selection order, with the newest cell last. Once a loop closes, the closing
     * cell appears twice until `stopOnLoop` removes one copy.
     */
    private var hexagonList = LinkedList<Hexagon<HexagonData>>()
    private var isInGesture = false
    private var isInLoop = false
    private var startColor: DotColor = DotColor.values().random(Random)
    private var currentHexagon: Hexagon<HexagonData>? = null
    private var direction = Direction.X_PLUS
    /**
     * Loaded from preferences at construction, so `undo` works after a restart.
     */
    private var previousState: GridState = Preference.getPreviousState(level.levelId)

    init {
        GameApplication.appComponent.inject(this)
    }

    /**
     * Hands over the live `hexagonList` reference, not a copy. Because `resetMoveData` assigns a
     * new list, a `MoveData` filled earlier keeps the old chain.
     */
    fun fillMoveData(moveData: MoveData) {
        moveData.drawGemUpdateIcon = gemsViewModel.isGemsUpdateAvailable.get()
        moveData.isInGesture = isInGesture
        moveData.hexagonList = hexagonList
        moveData.lastPoint = lastPoint
        moveData.startColor = startColor
        level.fillMoveData(moveData)
    }

    /**
     * Restores cells by position, which requires `field.hexagons` to iterate in the same order as
     * in `savePreviousState`. An empty snapshot leaves the field unchanged.
     */
    fun undo() {
        val state = previousState
        if (state.dataList.isNotEmpty()) {
            var index = 0
            field.hexagons.forEach {
                it.setSatelliteData(state.dataList[index++])
            }
        }
    }

    /**
     * Removes a single cell without a gesture. It returns false for null or non-joinable cells
     * and, unlike `stopGesture`, does not call `level.move`.
     */
    fun removeHex(hexagon: Hexagon<HexagonData>?): Boolean {
        if (hexagon != null) {
            if (!hexagon.satelliteData.get().cellType.joinable) {
                return false
            }
            currentHexagon = hexagon
            hexagonList.add(hexagon)
            vibrator.vibrateOnClick(1)
            isMigrationEnabled = false
            // The snapshot must be taken before any state changes so that `undo` returns to the
            // field as it was before the move.
            savePreviousState()
            hexagonList.forEach { it.satelliteData.get().state = State.DISAPPEAR }
            isActionForbidden = true
            // Adjacent chain cells are neighbors of each other, so this set can include cells of
            // the chain itself.
            val neighbors = if (level.isNeighborsHitEnabled()) {
                level.onNeighborHit(getUniqueNeighbors(hexagonList))
            } else null
            level.onDisappear(hexagonList, neighbors, null)
            listener.startAnimation()
            listener.redraw()
            return true
        }
        return false
    }

    /**
     * Only plays a select animation on COLOR cells and changes no state.
     */
    fun onDotClick(hexagon: Hexagon<HexagonData>?) {
        hexagon?.also {
            val hex = it.satelliteData.get()
            if (hex.cellType == CellType.COLOR) {
                listener.startSelectAnimationFor(listOf(hex))
            }
        }
    }

    /**
     * A touch outside the grid starts nothing, so later moves are ignored.
     */
    fun handleActionDown(event: MotionEvent) {
        field.getHexagonBy(event.x, event.y)?.also { startGesture(it) }
    }

    /**
     * Off-grid moves still update `lastPoint`, so the drawn line keeps following the finger.
     */
    fun handleActionMove(event: MotionEvent) {
        val hexagon = field.getHexagonBy(event.x, event.y)
        if (hexagon != null) {
            handleMove(hexagon, event)
        } else {
            lastPoint = Point.fromPosition(event.x.toDouble(), event.y.toDouble())
        }
        listener.redraw()
    }

    private fun startGesture(hexagon: Hexagon<HexagonData>) {
        // A non-joinable start leaves `isInGesture` false, and `handleMove` then returns early for
        // the whole gesture.
        if (!hexagon.satelliteData.get().cellType.joinable) {
            return
        }
        val hex = hexagon.satelliteData.get()
        lastPoint = null
        startColor = hex.color
        isInGesture = true
        currentHexagon = hexagon
        hexagonList.add(hexagon)
        vibrator.vibrateOnClick(1)
        listener.startSelectAnimationFor(listOf(hex))
    }

    /**
     * `lastPoint` is updated before the same-cell check, so the line follows the finger inside the
     * current cell. Cells of another color or non-joinable cells never change the chain.
     */
    private fun handleMove(hexagon: Hexagon<HexagonData>, event: MotionEvent) {
        val hex = hexagon.satelliteData.get()
        if (!isInGesture) {
            return
        }
        lastPoint = Point.fromPosition(event.x.toDouble(), event.y.toDouble())
        if (currentHexagon == hexagon) {
            return
        }
        if (hex.color != startColor) {
            return
        }
        if (!hex.cellType.joinable) {
            return
        }
        if (hexagonList.contains(hexagon)) {
            // Backtracking: with chain A,B,C, returning to B drops C and makes B current again.
            // Backtracking also reopens a closed loop.
            if (isHexagonPrevious(hexagon)) {
                hexagonList.removeAt(hexagonList.size - 1)
                currentHexagon = hexagon
                isInLoop = false
                vibrator.vibrateOnClick(hexagonList.size)
                listener.setForeGroundColorAs(null)
            }
            // After a backtrack, `currentHexagon` equals `hexagon`, so the distance is 0 and no
            // loop is tested. `currentHexagon` is non-null here because `startGesture` set it.
            if (field.getDistanceBetween(currentHexagon!!, hexagon) == 1)
                if (isLoopCreated(hexagon) && !isInLoop) {
                    currentHexagon = hexagon
                    hexagonList.add(hexagon)
                    moveOnLoop()
                }
        } else {
            // A new cell must be adjacent to the current one. After a loop closes, the chain can
            // only shrink by backtracking.
            if (field.getDistanceBetween(currentHexagon!!, hexagon) == 1 && !isInLoop) {
                hexagonList.add(hexagon)
                currentHexagon = hexagon
                vibrator.vibrateOnClick(hexagonList.size)
                listener.startSelectAnimationFor(listOf(hexagon.satelliteData.get()))
            }
        }
        listener.redraw()
    }

    /**
     * Highlights every other joinable cell of the start color anywhere on the field, the same
     * cells `stopOnLoop` later adds to the chain.
     */
    private fun moveOnLoop() {
        val list = ArrayList<HexagonData>()
        field.hexagons.forEach {
            if (hexagonList.contains(it)) {
                return@forEach
            }
            if (!it.satelliteData.get().cellType.joinable) {
                return@forEach
            }
            if (it.satelliteData.get().color == startColor) {
                list.add(it.satelliteData.get())
            }
        }
        listener.startSelectAnimationFor(list)
        isInLoop = true
        listener.setForeGroundColorAs(startColor)
        MusicController.playLoopSound()
        vibrator.vibrateOnClick(hexagonList.size)
    }


    private fun isHexagonPrevious(hexagon: Hexagon<HexagonData>): Boolean {
        if (hexagonList.size < 2) {
            return false
        }
        return hexagonList[hexagonList.size - 2] == hexagon
    }

    /**
     * Only called for cells already in the chain. For chain A,B,C,D, returning to A gives 4 - 0 =
     * 4 > 3, which is a loop. For chain A,B,C, returning to A gives 3, which is not a loop, so a
     * three-cell triangle does not count.
     */
    private fun isLoopCreated(hexagon: Hexagon<HexagonData>): Boolean {
        val startLoopIndex = hexagonList.indexOf(hexagon)

        return (hexagonList.size - startLoopIndex) > 3
    }


    fun stopGesture() {
        if (!isInGesture) {
            return
        }
        isInGesture = false
        listener.setForeGroundColorAs(null)
        lastPoint = null
        // A one-cell chain is cancelled without a move and without a snapshot.
        if (hexagonList.size <= 1) {
            resetMoveData()
            listener.redraw()
            return
        }
        isMigrationEnabled = true
        // `stopOnLoop` only edits the chain list, so the snapshot below still sees the untouched
        // field.
        if (isInLoop) {
            stopOnLoop()
        }
        savePreviousState()
        // Called before the chain cells are marked `DISAPPEAR`.
        level.move(field.hexagons)
        hexagonList.forEach { it.satelliteData.get().state = State.DISAPPEAR }
        isActionForbidden = true
        val neighbors = if (level.isNeighborsHitEnabled()) {
            level.onNeighborHit(getUniqueNeighbors(hexagonList))
        } else null
        level.onDisappear(hexagonList, neighbors, null)
        listener.startAnimation()
        listener.redraw()
    }

    private fun stopOnLoop() {
        // Closing a loop adds its cell a second time. The earlier copy is dropped so the cell
        // disappears only once.
        val first = hexagonList.indexOf(hexagonList.last())
        // `indexOf` finds the earliest copy. If the last cell occurs only once, that copy is the
        // last index and nothing is removed.
        if (first < hexagonList.lastIndex) {
            hexagonList.removeAt(first)
        }
        field.hexagons.forEach {
            if (!it.satelliteData.get().cellType.joinable) {
                return@forEach
            }
            if (hexagonList.contains(it)) {
                return@forEach
            }
            if (it.satelliteData.get().color == startColor) {
                // Same-color cells from the whole field are put at the front of the chain, so the
                // loop clears every such cell.
                hexagonList.addFirst(it)
            }
        }
    }

    private fun savePreviousState() {
        val state = GridState()
        // Copies each cell's data in `field.hexagons` order, so the later in-place changes of the
        // move do not alter the snapshot.
        field.hexagons.forEach { state.dataList.add(it.satelliteData.get().copy()) }
        previousState = state
    }

    private fun prepareForAnimation() {
        // The direction is always `X_PLUS` here. Each index picks a line of cells through
        // `direction.getFilter`, and the lines are handled in random order.
        val range = field.from(direction)..field.to(direction)
        for (index in range.shuffled()) {
            direction.getFilter(index).apply {
                field.hexagons.filter(this)
                    .sortedWith(direction.comparator)
                    .also { prepareForAnimation(it) }
            }
        }
    }

    /**
     * Each cell that is not IDLE takes color, type, health and countdown from the nearest filled
     * cell further along the direction, and that source is set to NONE. A source that comes later
     * in the same list is then refilled in turn. A cell with no source gets new data from
     * `level.reInitHex`.
     */
    private fun prepareForAnimation(sortedList: List<Hexagon<HexagonData>>) {
        val list = ArrayList(sortedList)
        while (list.isNotEmpty()) {
            val hexagon = list.removeAt(0)
            if (hexagon.satelliteData.get().state == State.IDLE) {
                continue
            }
            val nextHexagon = getNextHexagonFor(hexagon)
            if (nextHexagon == null) {
                fillNewDataFor(hexagon)
            } else {
                nextHexagon.satelliteData.get().state = State.NONE
                hexagon.satelliteData.get().apply {
                    toX = hexagon.centerX.toFloat()
                    toY = hexagon.centerY.toFloat()
                    fromX = nextHexagon.centerX.toFloat()
                    fromY = nextHexagon.centerY.toFloat()
                    state = State.MOVING
                    color = nextHexagon.satelliteData.get().color
                    cellType = nextHexagon.satelliteData.get().cellType
                    health = nextHexagon.satelliteData.get().health
                    countDown = nextHexagon.satelliteData.get().countDown
                }
            }
        }
    }

    private fun fillNewDataFor(hexagon: Hexagon<HexagonData>) {
        level.reInitHex(hexagon)
    }

    // Skips cells that are empty or still animating until a filled one is found
    private fun getNextHexagonFor(hexagon: Hexagon<HexagonData>): Hexagon<HexagonData>? {
        // The recursion ends when the next coordinate falls off the grid and `getHexagonBy`
        // returns null.
        return field.getHexagonBy(
            direction.getNextCubeCoordinate(
                hexagon.gridX,
                hexagon.gridY,
                hexagon.gridZ
            )
        )?.also {
            when (it.satelliteData.get().state) {
                State.NONE, State.DISAPPEAR,
                State.FALL, State.APPEAR -> return getNextHexagonFor(it)
                else -> {
                }
            }
        }
    }

    /**
     * Cleared cells become NONE, and weakened cells go back to IDLE before the refill computes the
     * moves.
     */
    fun finishVisibilityAnimation() {
        println("finishVisibilityAnimation")
        field.hexagons.forEach {
            if (it.satelliteData.get().state == State.DISAPPEAR || it.satelliteData.get().state == State.FALL) {
                it.satelliteData.get().state = State.NONE
            }
            if (it.satelliteData.get().state == State.WEAKENING) {
                it.satelliteData.get().state = State.IDLE
            }
            it.satelliteData.get().addAnimationState = AddAnimationState.NONE
        }
        prepareForAnimation()
    }

    fun finishIteration() {
        // Sets every cell to IDLE and empties the chain before the next phase is chosen. The
        // branches are checked in a fixed order of priority.
        resetMoveData()
        if (isHeavyItemShouldBeDropped()) {
            startHeavyDrop()
        } else if (level.isPostAppearItemExist()) {
            // Passes a copy of the cell list to the level.
            level.postAppear(field.hexagons.toMutableList())
            listener.startTransformationAnimation()
        } else if (isMigrationEnabled && level.isMigratingItemsExist()) {
            prepareMigration(field.hexagons.toMutableList())
            listener.startMigrationAnimation()
        } else {
            level.onMoveEnd(field.hexagons)
            // Saved before mixIfNeed and the next gesture change the cells, so the state is whole.
            val time = measureTimeMillis {
                complexSaveState()
            }
            println("It takes $time ms to save state")
            mixIfNeed()
            isActionForbidden = false
        }
    }

    /**
     * Each migrating cell moves to a random neighbor that is a COLOR cell and is not already a
     * migration target. The target keeps the type in `transformTo`, for `reInitHexAfterMigration`,
     * and the source turns into an empty COLOR cell. A cell with no free neighbor stays in place.
     */
    private fun prepareMigration(hexagonList: List<Hexagon<HexagonData>>) {
        hexagonList.filter { it.satelliteData.get().cellType.isMigrating }.forEach {
            val neighbors = mutableSetOf<Hexagon<HexagonData>>()
            neighbors.addAll(field.getNeighborHexagonsFor(it))
            val destHex = getFreeNeighbor(neighbors)
            if (destHex != null) {
                val destData = destHex.satelliteData.get()
                val sourceData = it.satelliteData.get()
                destData.apply {
                    state = State.MIGRATION
                    countDown = sourceData.countDown
                    health = sourceData.health
                    transformTo = sourceData.cellType
                    toX = destHex.centerX.toFloat()
                    toY = destHex.centerY.toFloat()
                    fromX = it.centerX.toFloat()
                    fromY = it.centerY.toFloat()
                }
                sourceData.apply {
                    state = State.NONE
                    cellType = CellType.COLOR
                }
            }
        }
    }

    /**
     * Drops each rejected candidate from the caller's set and retries. The recursion is at most as
     * deep as the set is large, and it returns null when every candidate is rejected.
     */
    private fun getFreeNeighbor(neighbors: MutableSet<Hexagon<HexagonData>>): Hexagon<HexagonData>? {
        if (neighbors.size == 0) {
            return null
        }
        val hexagon = neighbors.random()
        val hex = hexagon.satelliteData.get()
        return if (hex.cellType == CellType.COLOR && hex.state != State.MIGRATION) {
            hexagon
        } else {
            neighbors.remove(hexagon)
            getFreeNeighbor(neighbors)
        }
    }

    /**
     * The set removes duplicates when chain cells share neighbors.
     */
    private fun getUniqueNeighbors(hexagonList: List<Hexagon<HexagonData>>): MutableSet<Hexagon<HexagonData>> {
        val neighbors = mutableSetOf<Hexagon<HexagonData>>()
        hexagonList.forEach { neighbors.addAll(field.getNeighborHexagonsFor(it)) }
        return neighbors
    }

    /**
     * Runs right after `resetMoveData`, so `hexagonList` ends up holding only the falling heavy
     * cells.
     */
    private fun startHeavyDrop() {
        field.bottomHexagons.forEach {
            if (it.satelliteData.get().cellType.isHeavy) {
                hexagonList.add(it)
                it.satelliteData.get().state = State.FALL
            }
        }
        MusicController.playStoneSound()
        level.onDisappear(null, null, hexagonList)
        listener.startAnimation()
    }

    /**
     * Returns true as soon as any bottom cell is heavy.
     */
    private fun isHeavyItemShouldBeDropped(): Boolean {
        field.bottomHexagons
            .filter { it.satelliteData.get().cellType.isHeavy }
            .forEach { return true }
        return false
    }

    /**
     * Commits the shuffled colors chosen in `mixField` and saves only the current state, keeping
     * the saved previous state.
     */
    fun finishMixAnimation() {
        field.hexagons.forEach { it.satelliteData.get().color = it.satelliteData.get().colorTo }
        saveMoveState()
    }

    fun finishTransformationAnimation() {
        field.hexagons.forEach {
            if (it.satelliteData.get().state == State.TRANSFORMATION) {
                level.reInitHexAfterTransformation(it)
            }
        }
    }

    fun finishMigrationAnimation() {
        field.hexagons.forEach {
            if (it.satelliteData.get().state == State.MIGRATION) {
                level.reInitHexAfterMigration(it)
            }
        }
    }

    // Each cell takes the data of the cell that rotates into its position around the field center
    fun rotateClockWise() {
        // With the center at 0,0,0, cell (1,-1,0) takes the data of cell (0,-1,1). The data
        // objects are moved, not copied.
        isMigrationEnabled = false
        val state = GridState()
        field.hexagons.forEach { hexagon ->
            val toCoord = CubeCoordinate.fromCoordinates(
                (hexagon.gridZ - field.centerZ) * -1 + field.centerX,
                (hexagon.gridY - field.centerY) * -1 + field.centerZ
            )
            field.getHexagonBy(toCoord)?.also { state.dataList.add(it.satelliteData.get()) }
        }
        var index = 0
        field.hexagons.forEach { it.setSatelliteData(state.dataList[index++]) }
        listener.redraw()
        finishIteration()
    }

    fun rotateCounterClockWise() {
        // With the center at 0,0,0, cell (1,-1,0) takes the data of cell (1,0,-1).
        isMigrationEnabled = false
        val state = GridState()
        field.hexagons.forEach { hexagon ->
            val toCoord = CubeCoordinate.fromCoordinates(
                (hexagon.gridY - field.centerY) * -1 + field.centerX,
                (hexagon.gridX - field.centerX) * -1 + field.centerZ
            )
            field.getHexagonBy(toCoord)?.also { state.dataList.add(it.satelliteData.get()) }
        }
        var index = 0
        field.hexagons.forEach { it.setSatelliteData(state.dataList[index++]) }
        listener.redraw()
        finishIteration()
    }

    /**
     * Assigns a new list instead of clearing the old one, so a list already handed out through
     * `fillMoveData` is left unchanged.
     */
    fun resetMoveData() {
        println("resetMoveData")
        isInGesture = false
        isInLoop = false
        hexagonList = LinkedList()
        currentHexagon = null
        lastPoint = null
        field.hexagons.forEach { it.satelliteData.get().state = State.IDLE }
    }

    private fun mixIfNeed() {
        // The check reads the current colors, before any mix has run.
        if (!isMoveExist()) {
            mixField()
            vibrator.vibrateOnMix()
            listener.startMixAnimation()
        }
    }

    /**
     * A move exists when two adjacent joinable cells have the same color.
     */
    private fun isMoveExist(): Boolean {
        field.hexagons.forEach {
            if (!it.satelliteData.get().cellType.joinable) {
                return@forEach
            }
            field.getNeighborHexagonsFor(it).forEach { neighbor ->
                if (neighbor != it &&
                    neighbor.satelliteData.get().cellType.joinable &&
                    neighbor.satelliteData.get().color == it.satelliteData.get().color
                ) {
                    return true
                }

            }
        }
        return false
    }

    /**
     * Writes only `colorTo`. The visible colors change in `finishMixAnimation`.
     */
    private fun mixField() {
        field.hexagons.forEach {
            if (!it.satelliteData.get().cellType.joinable) {
                return@forEach
            }
            it.satelliteData.get().colorTo = level.getColor()
        }
        val availableCells = ArrayList<Hexagon<HexagonData>>()
        field.hexagons.forEach {
            if (it.satelliteData.get().cellType.joinable) {
                availableCells.add(it)
            }
        }
        makeFieldAllowable(availableCells)
        listener.redraw()
    }

    // Guarantees at least one available move by copying a color onto one joinable neighbor
    private fun makeFieldAllowable(availableCells: ArrayList<Hexagon<HexagonData>>) {
        // Shuffling picks a random pair. Only the first joinable neighbor found is recolored, and
        // the method then returns.
        availableCells.shuffle()
        for (hex in availableCells) {
            for (neighbor in field.getNeighborHexagonsFor(hex)) {
                if (neighbor != hex && neighbor.satelliteData.get().cellType.joinable) {
                    neighbor.satelliteData.get().colorTo = hex.satelliteData.get().colorTo
                    return
                }
            }
        }
    }

    /**
     * Lets the level change the cells, then saves both the previous and the current state.
     */
    fun continueGame() {
        level.continueGame(field.hexagons)
        complexSaveState()
    }

    /**
     * Writes the undo snapshot first, then the current field and level.
     */
    fun complexSaveState() {
        savePreviousMoveState()
        saveMoveState()
    }

    private fun saveMoveState() {
        field.saveState()
        level.saveState()
    }

    private fun savePreviousMoveState() {
        Preference.putPreviousGridState(level.levelId, previousState)
    }

    interface MoveControllerListener {
        fun startAnimation()
        fun startSelectAnimationFor(moveElements: List<HexagonData>)
        fun setForeGroundColorAs(color: DotColor?)
        fun redraw()
        fun startTransformationAnimation()
        fun startMixAnimation()
        fun startMigrationAnimation()
    }
}
