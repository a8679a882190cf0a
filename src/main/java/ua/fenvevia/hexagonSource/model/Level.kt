/*
 * Tracks one level's game state and turns board events into score, rotation, quest, gem and
 * level-end updates. It keeps optional holders for score, rotation, quests and continuing, plus
 * one CellTypeHolder per special CellType stored in an EnumMap. The board code calls move,
 * onDisappear, onNeighborHit and onMoveEnd during a move. It refills cells through reInitHex,
 * postAppear and the reInit-after methods. undo, saveState and reset pass each call on to every
 * holder, and the last two write to Preference under keys built from levelId. onTap sends header
 * and footer touches to the LevelListener, gated on LevelState.
 */
package ua.fenvevia.hexagonSource.model

import android.view.MotionEvent
import java.util.EnumMap
import java.util.LinkedList
import javax.inject.Inject
import kotlin.random.Random
import org.hexworks.mixite.core.api.Hexagon
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.controller.gems.GemController
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel
import ua.fenvevia.hexagonSource.model.HexagonData.AppearType
import ua.fenvevia.hexagonSource.model.HexagonData.CellType
import ua.fenvevia.hexagonSource.model.HexagonData.DotColor
import ua.fenvevia.hexagonSource.model.HexagonData.State.DISAPPEAR
import ua.fenvevia.hexagonSource.model.HexagonData.State.WEAKENING
import ua.fenvevia.hexagonSource.model.continuegame.ContinueGameHolder
import ua.fenvevia.hexagonSource.model.footer.Footer
import ua.fenvevia.hexagonSource.model.header.Header
import ua.fenvevia.hexagonSource.model.powerups.PowerUps
import ua.fenvevia.hexagonSource.model.powerups.RotationHolder
import ua.fenvevia.hexagonSource.model.powerups.RotationScheme
import ua.fenvevia.hexagonSource.model.quests.Quest
import ua.fenvevia.hexagonSource.model.quests.QuestHolder
import ua.fenvevia.hexagonSource.model.quests.QuestScheme
import ua.fenvevia.hexagonSource.model.scheme.ObjectScheme
import ua.fenvevia.hexagonSource.model.score.ScoreHolder
import ua.fenvevia.hexagonSource.model.score.ScoreScheme

class Level(
    val levelId: String,
    val gameMode: GameMode,
    val header: Header,
    val footer: Footer
) {


    /**
     * Filled in by the init block through GameApplication.appComponent, so it is set before any
     * method of a constructed Level runs.
     */
    @Inject
    lateinit var gems: GemViewModel

    @Inject
    lateinit var gemController: GemController

    /**
     * While true, isMigratingItemsExist reports false. onMoveEnd clears it, and nothing in this
     * class sets it to true.
     */
    var isMigrated = false

    /**
     * Must be assigned before getColor or reInitHex runs. If it is empty, random() throws
     * NoSuchElementException.
     */
    lateinit var listOfColor: ArrayList<DotColor>
    var listener: LevelListener? = null
    var questHolder: QuestHolder? = null
    var rotationHolder: RotationHolder? = null
    var scoreHolder: ScoreHolder? = null
    var continueHolder: ContinueGameHolder? = null
    /**
     * fillCellType places special cell types only on hexagons found in this list, matched with
     * contains.
     */
    var topRow = ArrayList<Hexagon<HexagonData>>()

    /**
     * An EnumMap iterates in the declaration order of CellType, so that order decides which type
     * wins in fillCellType and postAppear.
     */
    private val typesHolder = EnumMap<HexagonData.CellType, CellTypeHolder>(HexagonData.CellType::class.java)

    /**
     * Header taps, rotation taps and undo act only in NORMAL; the hammer branch of onTap is the
     * only code here that changes this value.
     */
    var state = LevelState.NORMAL

    init {
        GameApplication.appComponent.inject(this)
        // Created on every construction, so onMoveEnd takes the continue branch unless
        // continueHolder is later set to null.
        continueHolder = ContinueGameHolder(levelId)
    }


    fun getColor(): DotColor = listOfColor.random()

    fun addCellType(type: CellType, scheme: ObjectScheme) {
        // Uses the same "levelId_type" key that saveState and reset pass to
        // Preference.putCellTypeData.
        typesHolder[type] = CellTypeHolder(scheme, "${levelId}_${type}")
    }

    fun addRotationScheme(scheme: RotationScheme) {
        rotationHolder = RotationHolder(scheme, levelId)
    }

    fun addScoreScheme(scheme: ScoreScheme) {
        scoreHolder = ScoreHolder(scheme, levelId)
    }

    fun addQuestSchemes(schemes: List<QuestScheme>) {
        questHolder = QuestHolder(schemes, levelId)
    }


    /**
     * Copies the current holder values into data. Fields whose holder is null are left as the
     * caller set them.
     */
    fun fillMoveData(data: MoveData) {
        scoreHolder?.let {
            data.score = it.data.score.toInt()
        }
        rotationHolder?.let {
            data.rotationCount = it.data.rotateCount
            // Gives a fraction of the way to the next rotation; for example, 30 points with a
            // bound of 120 gives 0.25.
            data.progressUntilNextRotation = it.data.points.toFloat() / it.data.bound
            // Rotation stays available when rotations are infinite, even if rotateCount is zero.
            data.isRotationAvailable = it.scheme.isRotationInfinite || it.data.rotateCount != 0
            data.isRotationInfinite = it.scheme.isRotationInfinite
        }
        data.isUndoAvailable = isUndoAvailable()
        data.levelState = state
        data.gemCount = gemController.gemCount
        questHolder?.let {
            data.isQuestAvailable = it.quest != null
        }
    }


    /**
     * True only when a score holder exists and the score differs from previousScore, so a move
     * that scores nothing leaves undo unavailable.
     */
    private fun isUndoAvailable(): Boolean {
        return scoreHolder?.let {
            it.data.score != it.data.previousScore
        } ?: false
    }

    /**
     * The type holders' onMove runs first. Then every passed hexagon, COLOR cells included, loses
     * one countDown. Only after that are the score and rotation snapshots saved for undo.
     */
    fun move(hexagonList: Iterable<Hexagon<HexagonData>>) {
        println("On move")
        for (entry in typesHolder.entries) {
            entry.value.onMove()
        }

        for (hexagon in hexagonList) {
            hexagon.satelliteData.get().countDown -= 1
            if (hexagon.satelliteData.get().cellType == CellType.BOMB) {
                println("Count down for bomb = ${hexagon.satelliteData.get().countDown}")
            }
        }

        scoreHolder?.saveAsPreviousScore()
        rotationHolder?.saveAsPreviousState()
        questHolder?.onMove(listener)
    }


    /**
     * The matched group is scored as one unit, with its popup at the centre of the last hexagon.
     * Each neighbor and heavy hexagon is scored and shown separately. The total goes to
     * updateScore once; for example, a group worth 30 plus two neighbors worth 5 each gives 40.
     */
    fun onDisappear(hexagonList: LinkedList<Hexagon<HexagonData>>?, neighbors: List<Hexagon<HexagonData>>?, heavy: List<Hexagon<HexagonData>>?) {
        println("onDisappear ")

        var addScore = 0

        hexagonList?.let { hexList ->
            scoreHolder?.calculateScoreFor(hexList)?.let { add ->
                hexList.last().let {
                    listener?.onScoreIncreased(add, it.centerX.toFloat(), it.centerY.toFloat())
                }
                addScore += add
            }
        }

        neighbors?.let {
            for (item in it) {
                scoreHolder?.calculateScoreFor(item)?.let { score ->
                    addScore += score
                    item.let {
                        listener?.onScoreIncreased(score, item.centerX.toFloat(), item.centerY.toFloat())
                    }
                }
            }
        }

        heavy?.let {
            for (item in it) {
                scoreHolder?.calculateScoreFor(item)?.let { score ->
                    addScore += score
                    item.let {
                        listener?.onScoreIncreased(score, item.centerX.toFloat(), item.centerY.toFloat())
                    }
                }
            }
        }

        scoreHolder?.updateScore(addScore, listener)


        // Rotation progress and quest progress use the same events as the score. Gems count only
        // the matched group's size and ignore neighbors and heavy cells.
        rotationHolder?.onDisappear(addScore)
        questHolder?.progressQuest(hexagonList)
        gems.onDotsDestroyed(hexagonList?.size ?: 0)
    }

    /**
     * True when any configured cell type has isHitByNeighbors set. Types not added through
     * addCellType are not considered.
     */
    fun isNeighborsHitEnabled(): Boolean {
        for (entry in typesHolder.entries) {
            val type = entry.key
            if (type.isHitByNeighbors) {
                return true
            }
        }
        return false
    }


    /**
     * Each hexagon whose type is hit by neighbors loses one health. At exactly 0 it is marked
     * DISAPPEAR and returned; otherwise it is marked WEAKENING. For example, health 2 goes to 1
     * (WEAKENING), and the next hit takes it to 0 (DISAPPEAR).
     */
    fun onNeighborHit(hexagons: Set<Hexagon<HexagonData>>): List<Hexagon<HexagonData>> {
        val disappeared = ArrayList<Hexagon<HexagonData>>()
        for (hex in hexagons) {
            if (hex.satelliteData.get().cellType.isHitByNeighbors) {
                hex.satelliteData.get().health -= 1

                if (hex.satelliteData.get().health == 0) {
                    hex.satelliteData.get().state = DISAPPEAR
                    disappeared.add(hex)
                } else {
                    hex.satelliteData.get().state = WEAKENING
                }
            }
        }
        return disappeared
    }


    /**
     * The quest state is checked first. Then the first non-COLOR hexagon whose countDown is 0 or
     * below ends the level. The method returns after that hexagon, so the end is signalled at most
     * once per call.
     */
    fun onMoveEnd(hexagons: Iterable<Hexagon<HexagonData>>) {
        isMigrated = false
        questHolder?.checkState(listener)

        for (hex in hexagons) {
            if (hex.satelliteData.get().countDown > 0) {
                continue
            }

            if (hex.satelliteData.get().cellType == CellType.COLOR) {
                continue
            }

            scoreHolder?.let {
                // Records the last score and raises the stored best score only when the current
                // score is higher.
                Preference.putLastScore(levelId, it.data.score)
                if (Preference.getBestScore(levelId) < it.data.score) {
                    Preference.putBestScore(levelId, it.data.score)
                }
            }

            continueHolder?.let {
                if (it.isContinueGameFeatureAvailable) {
                    listener?.showContinueDialogue(levelId, scoreHolder?.data?.score ?: 0)
                } else {
                    listener?.onLevelFinished()
                }
                return
            }

            listener?.onLevelFinished()
            return
        }
    }



    /**
     * Gives every non-COLOR cell 5 more moves of countDown; a bomb at 0, for example, goes to 5,
     * so onMoveEnd will not end the level again until it counts back down.
     */
    fun continueGame(hexagons: Iterable<Hexagon<HexagonData>>) {
        for (hexagon in hexagons) {
            if (hexagon.satelliteData.get().cellType == CellType.COLOR) {
                continue
            }

            hexagon.satelliteData.get().countDown = hexagon.satelliteData.get().countDown + 5
        }
        continueHolder?.onContinue()
    }

    /**
     * Rolls back the score, rotation, each cell-type holder and the quest, all through their own
     * undo.
     */
    fun undo() {
        scoreHolder?.undo()
        rotationHolder?.undo()
        for (holder in typesHolder.values) {
            holder.undo()
        }
        questHolder?.undo()
    }

    /**
     * Prepares a refilled cell: a new random color, a type chosen by fillCellType, and the APPEAR
     * state.
     */
    fun reInitHex(hexagon: Hexagon<HexagonData>) {
        hexagon.satelliteData.get().state = HexagonData.State.APPEAR
        hexagon.satelliteData.get().color = getColor()
        fillCellType(hexagon)
    }

    /**
     * Completes a postAppear placement using the transformTo type set there. The countDown and
     * health come from that type's holder, and `!!` throws if no holder was added for that type.
     */
    fun reInitHexAfterTransformation(hexagon: Hexagon<HexagonData>) {
        hexagon.satelliteData.get().state = HexagonData.State.NONE
        hexagon.satelliteData.get().cellType = hexagon.satelliteData.get().transformTo
        hexagon.satelliteData.get().countDown  = typesHolder[hexagon.satelliteData.get().transformTo]!!.data.objectCountDown
        hexagon.satelliteData.get().health  = typesHolder[hexagon.satelliteData.get().transformTo]!!.data.maxHealth
    }

    /**
     * Unlike reInitHexAfterTransformation, only the type changes, and countDown and health keep
     * their values.
     */
    fun reInitHexAfterMigration(hexagon: Hexagon<HexagonData>) {
        hexagon.satelliteData.get().state = HexagonData.State.NONE
        hexagon.satelliteData.get().cellType = hexagon.satelliteData.get().transformTo
    }

    /**
     * True when any LATE_APPEAR type's holder still reports needToAdd, meaning postAppear has work
     * to do.
     */
    fun isPostAppearItemExist(): Boolean {
        for (entry in typesHolder.entries) {
            val type = entry.key
            val holder = entry.value
            if (type.appearType == AppearType.LATE_APPEAR && holder.needToAdd()) {
                return true
            }
        }
        return false
    }


    /**
     * Returns false once isMigrated is set. Otherwise it is true when any configured type is
     * migrating.
     */
    fun isMigratingItemsExist(): Boolean {
        if (isMigrated) {
            return false
        }
        for (entry in typesHolder.entries) {
            val type = entry.key
            if (type.isMigrating) {
                return true
            }
        }
        return false
    }



    /**
     * Only COLOR cells are candidates. Each chosen cell is removed from the candidate list so it
     * cannot be picked twice. It is marked TRANSFORMATION with transformTo and health set, and its
     * type and countDown change later in reInitHexAfterTransformation. If no candidate remains
     * while needToAdd is still true, random() throws NoSuchElementException.
     */
    fun postAppear(hexagonList: List<Hexagon<HexagonData>>) {
        var freeForType = hexagonList.filter {
            it.satelliteData.get().cellType == CellType.COLOR
        }

        for (entry in typesHolder.entries) {
            val type = entry.key
            val holder = entry.value
            if (type.appearType == AppearType.LATE_APPEAR) {
                while (holder.needToAdd()) {
                    val hex = freeForType.random()
                    freeForType = freeForType - hex
                    hex.satelliteData.get().state = HexagonData.State.TRANSFORMATION
                    hex.satelliteData.get().transformTo = type
                    hex.satelliteData.get().health = holder.data.maxHealth
                    // Each placement takes 1 from keepObject, and the while loop ends only when
                    // holder.needToAdd() turns false.
                    holder.data.keepObject -= 1f
                    println("On Post Appear add $type and leftover value = ${holder.data.keepObject}")
                }
            }
        }
    }

    /**
     * Checks the controls in a fixed order and stops at the first match. It returns true whenever
     * a handled control was touched, even if nothing changed, such as a disabled rotation. With no
     * listener it returns false.
     */
    fun onTap(event: MotionEvent): Boolean {
        listener?.let {
            if (header.isTapOnSetting(event) && state == LevelState.NORMAL) {
                it.onSettingTap()
                return true
            }

            if (header.isTapOnQuests(event) && state == LevelState.NORMAL) {
                it.onQuestsTap(questHolder?.quest)
                return true
            }

            if (header.isTapOnGems(event) && state == LevelState.NORMAL) {
                it.onGemsTap()
                return true
            }

            if (footer.isTapOnClockwiseRotation(event) && state == LevelState.NORMAL) {
                rotationHolder?.let { holder ->
                    if (holder.isRotationEnabled()) {
                        listener?.onClockwiseRotate()
                        holder.onRotation()
                    }
                }
                return true
            }

            if (footer.isTapOnCounterclockwiseRotation(event) && state == LevelState.NORMAL) {
                rotationHolder?.let { holder ->
                    if (holder.isRotationEnabled()) {
                        listener?.onCounterClockwiseRotate()
                        holder.onRotation()
                    }
                }
                return true
            }

            // The tap is treated as a power-up only when the footer returns a PowerUps value;
            // other values fall through to false.
            footer.isTapOnPowerUp(event)?.let { powerUp ->
                when (powerUp) {
                    // Does not call undo itself. It only notifies the listener, and only when undo
                    // is available, the state is NORMAL and the gem controller allows the
                    // power-up.
                    PowerUps.UNDO -> {
                        if (isUndoAvailable() && state == LevelState.NORMAL) {
                            if (gemController.isPowerUpAvailable(PowerUps.UNDO)) {
                                listener?.onPowerUpsClick(PowerUps.UNDO, false)
                            }
                        }
                        return true
                    }
                    // Switches between NORMAL and HAMMER on each tap and tells the listener
                    // whether hammer mode is on. If the power-up is unavailable, the tap is
                    // consumed and nothing changes.
                    PowerUps.HAMMER -> {
                        if (!gemController.isPowerUpAvailable(PowerUps.HAMMER)) {
                            return true
                        }

                        if (state == LevelState.NORMAL) {
                            state = LevelState.HAMMER
                            it.onPowerUpsClick(PowerUps.HAMMER, true)
                        } else {
                            state = LevelState.NORMAL
                            it.onPowerUpsClick(PowerUps.HAMMER, false)
                        }
                        return true
                    }
                    else -> {}
                }
            }
        }
        return false
    }


    enum class LevelState {
        NORMAL, HAMMER
    }

    /**
     * Special cell types are placed only in topRow hexagons. All other refilled cells become plain
     * COLOR.
     */
    private fun fillCellType(hexagon: Hexagon<HexagonData>) {
        if (!topRow.contains(hexagon)) {
            hexagon.satelliteData.get().cellType = CellType.COLOR
            return
        }

        // The first pass gives the cell to the first DROP_FROM_TOP type, in EnumMap order, that
        // still needs placing. That type's countDown and health are set, and one is taken from its
        // keepObject.
        for (entry in typesHolder.entries) {
            val type = entry.key
            val holder = entry.value
            if (type.appearType == AppearType.DROP_FROM_TOP && holder.needToAdd()) {
                holder.data.keepObject -= 1f
                hexagon.satelliteData.get().cellType = type
                hexagon.satelliteData.get().countDown = holder.data.objectCountDown
                hexagon.satelliteData.get().health = holder.data.maxHealth
                return
            }
        }

        val randomizer = Random.Default

        for (entry in typesHolder.entries) {
            val type = entry.key
            val holder = entry.value
            if (type.appearType == AppearType.DROP_FROM_TOP) {
                val result = randomizer.nextBoolean()
                if (holder.needToAdd() && result) {
                    holder.data.keepObject -= 1f
                    hexagon.satelliteData.get().cellType = type
                    hexagon.satelliteData.get().countDown = holder.data.objectCountDown
                    hexagon.satelliteData.get().health = holder.data.maxHealth
                    return
                }
            }
        }

        // If no type claimed the cell, it becomes a plain COLOR cell.
        hexagon.satelliteData.get().cellType = CellType.COLOR
    }


    /**
     * Writes each cell-type, rotation and score data object to Preference, updates the best score
     * if it was beaten, then lets the quest holder save itself.
     */
    fun saveState() {
        for (entry in typesHolder.entries) {
            val type = entry.key
            val holder = entry.value
            Preference.putCellTypeData("${levelId}_${type}", holder.data)
        }

        rotationHolder?.let {
            Preference.putRotationData(levelId, it.data)
        }

        scoreHolder?.let {
            Preference.putScoreData(levelId, it.data)
            val best = Preference.getBestScore(levelId)
            if (it.data.score > best) {
                Preference.putBestScore(levelId, it.data.score)
            }
        }

        questHolder?.saveState()
    }

    /**
     * Resets each holder and writes the reset data straight back, so later loads under the same
     * levelId keys find a fresh level. The continue and quest holders are only reset here, with no
     * Preference write.
     */
    fun reset() {
        for (entry in typesHolder.entries) {
            val type = entry.key
            val holder = entry.value
            holder.reset()
            Preference.putCellTypeData("${levelId}_${type}", holder.data)
        }

        scoreHolder?.let {
            it.reset()
            Preference.putScoreData(levelId, it.data)
        }

        rotationHolder?.let {
            it.reset()
            Preference.putRotationData(levelId, it.data)
        }
        continueHolder?.reset()
        questHolder?.reset()
    }

    /**
     * Callbacks the Level raises for UI reactions. Each call site checks for null, so a level with
     * no listener runs silently.
     */
    interface LevelListener {
        fun onSettingTap()
        fun onClockwiseRotate()
        fun onCounterClockwiseRotate()
        fun showContinueDialogue(levelId: String, score: Long)
        fun onScoreIncreased(value: Int, x: Float, y: Float)
        fun onLevelFinished()
        fun onQuestsTap(quest: Quest?)
        fun onGemsTap()
        fun onAchievementUnlocked(achievement: Achievement)
        fun onPowerUpsClick(powerUp: PowerUps, isEnabled: Boolean)
        fun onNewQuest()
        fun onQuestFailed()
        fun onQuestFinished(quest: Quest)
    }
}
