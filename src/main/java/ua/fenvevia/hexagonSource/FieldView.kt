/*
 * Hosts the hexagon game field as a custom Android view and connects touch input, animations and
 * the current level from the injected view model. Raw touches drive MoveController drags, a
 * gesture detector turns taps into dot clicks or hammer removals, and the AnimationController and
 * MoveController call back into this view to move between animation stages and redraw. The
 * size-dependent objects (SizeUtil, FieldController, MoveController) are built only in
 * onSizeChanged, and the isInit flag keeps onDraw from reaching them before then. Level events
 * become popup texts held in a shared list that the drawer reads on each frame.
 */
package ua.fenvevia.hexagonSource

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import ua.fenvevia.hexagonSource.controller.field.AnimationController
import ua.fenvevia.hexagonSource.controller.field.DrawController
import ua.fenvevia.hexagonSource.controller.field.FieldController
import ua.fenvevia.hexagonSource.controller.field.MoveController
import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.controller.gems.GemController
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel
import ua.fenvevia.hexagonSource.model.AnimationData
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.MoveData
import ua.fenvevia.hexagonSource.model.popupinfo.PopUpInfo
import ua.fenvevia.hexagonSource.model.powerups.PowerUps
import ua.fenvevia.hexagonSource.model.quests.Quest

/**
 * The fourth constructor argument is accepted but not passed to View, so only context, attrs and
 * defStyle reach the superclass.
 */
class FieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Set to true only after onSizeChanged has built the size, field and move controllers for a
     * non-null level; onDraw does nothing until then.
     */
    private var isInit = false

    /**
     * field, moveController and size are assigned only in onSizeChanged, so any method that uses
     * them must run after the first non-zero layout with a level present.
     */
    private lateinit var field: FieldController
    private lateinit var moveController: MoveController

    private lateinit var size: SizeUtil
    /**
     * The same instances are refilled on every onDraw rather than recreated, so the drawer always
     * receives the latest state through these objects.
     */
    private var moveData = MoveData()
    private val animation = AnimationData()
    private val drawer = DrawController(context)
    /**
     * getAnimationListener runs during property initialization, but its callbacks touch
     * moveController and other late fields only when an animation finishes.
     */
    private val animationController = AnimationController(getAnimationListener())
    /**
     * Popups are added by the level listener and removed when their animation ends; onDraw hands
     * this same list object to moveData, so removals show on the next frame.
     */
    private var infos = ArrayList<PopUpInfo>()

    @Inject
    lateinit var gemController: GemController

    @Inject
    lateinit var gameViewModel: CommonGameViewModel

    private lateinit var detector: GestureDetectorCompat

    init {
        // Taps are detected separately from the drag handling in onTouch, because the detector
        // receives events in every level state and the drag handling does not.
        detector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                gameViewModel.level?.let {
                    // The level gets the first chance at a tap; if it consumes it, the field
                    // ignores the tap.
                    if (it.onTap(event)) {
                        return true
                    }

                    if (it.state == Level.LevelState.HAMMER) {
                        val hexagon = field.getHexagonBy(event.x, event.y)

                        // Hammer mode ends only when a hexagon is actually removed; if removeHex
                        // returns false, the state stays HAMMER and the next tap tries again.
                        if (moveController.removeHex(hexagon)) {
                            FirebaseAnalytics.getInstance(context)
                                    .logEvent("hammer_power_up", null)
                            // The power-up is charged and the highlight cancelled only after a
                            // successful removal, so a missed tap costs nothing.
                            gemController.applyPowerUp(PowerUps.HAMMER)

                            it.state = Level.LevelState.NORMAL
                            animationController.cancelInfinitySelectAnimationFor()
                            invalidate()
                        }
                    } else {
                        val hexagon = field.getHexagonBy(event.x, event.y)
                        moveController.onDotClick(hexagon)
                    }
                }

                return true
            }
        })
        GameApplication.appComponent.inject(this)
        setOnTouchListener(object : OnTouchListener {

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // While a rotation runs, isActionForbidden is true and every event is swallowed,
                // including the taps the detector would otherwise see.
                if (moveController.isActionForbidden)
                    return true

                gameViewModel.level?.let {
                    // Drag handling (down, move, up) applies only in the NORMAL state, so in
                    // HAMMER mode only taps through the detector affect the field.
                    if (it.state == Level.LevelState.NORMAL) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> moveController.handleActionDown(event)
                            MotionEvent.ACTION_UP -> moveController.stopGesture()
                            MotionEvent.ACTION_MOVE -> moveController.handleActionMove(event)
                        }
                    }

                    detector.onTouchEvent(event)
                }

                // Returning true consumes every event, which keeps the ACTION_MOVE and ACTION_UP
                // events of the gesture coming to this listener.
                return true
            }

        })

        // The level listener is attached only if a level already exists when the view is
        // constructed.
        gameViewModel.level?.listener = getLevelListener()
    }

    private fun saveState() {
        moveController.complexSaveState()
    }

    /**
     * The gem charge comes first, then moveController.undo, then level.undo, so the field state
     * and the level state are rolled back together.
     */
    fun undo() {
        FirebaseAnalytics.getInstance(context)
                .logEvent("undo_power_up", null)
        gemController.applyPowerUp(PowerUps.UNDO)
        moveController.undo()
        gameViewModel.level?.undo()
        invalidate()
    }

    /**
     * Clears moves and the field, then runs the animated creation path, unlike the silent path
     * used after a level ends.
     */
    fun replay() {
        moveController.resetMoveData()
        field.reset()
        onFieldCreation()
        invalidate()
    }

    fun rotateLeft() {
        // Input stays blocked from the start of the animation; the actual model rotation is
        // applied only in onFinishRotateAnimation.
        moveController.isActionForbidden = true
        MusicController.playRotateSound()
        animationController.startRotateAnimation(AnimationController.RotateDirection.COUNTERCLOCKWISE)
    }

    fun rotateRight() {
        moveController.isActionForbidden = true
        MusicController.playRotateSound()
        animationController.startRotateAnimation(AnimationController.RotateDirection.CLOCKWISE)
    }

    fun onFieldCreation() {
        gameViewModel.level?.reset()
        moveController.finishVisibilityAnimation()
        animationController.movementAnimation()
    }

    /**
     * Reaches the same end state as onFieldCreation but without animations: the visibility, appear
     * (postAppear on a copy of the hexagon list) and transformation stages are finished at once,
     * then the moves are reset and the state saved.
     */
    fun onFieldCreationSilently() {
        gameViewModel.level?.reset()
        moveController.finishVisibilityAnimation()
        gameViewModel.level?.postAppear(field.hexagons.toMutableList())
        moveController.finishTransformationAnimation()
        moveController.resetMoveData()

        saveState()
    }

    fun onRestoreFieldState() {
        moveController.finishIteration()
    }

    /**
     * Runs the same sequence as onLevelFinished: clear moves and field, tell the host the game
     * finished, then rebuild the field silently.
     */
    fun finishAction() {
        println("FieldView finishAction")
        moveController.resetMoveData()
        field.reset()
        fieldListener?.onGameFinished()
        onFieldCreationSilently()
    }

    fun continueAction() {
        moveController.continueGame()
        invalidate()
    }

    var fieldListener: FieldListener? = null

    /**
     * PRIVATE METHODS -> ANIMATION
     */
    private fun getAnimationListener(): AnimationController.AnimationControllerListener {
        // Each callback reports the end of one animation stage and tells MoveController to
        // advance; most callbacks then ask for a redraw.
        return object : AnimationController.AnimationControllerListener {

            override fun redraw() {
                invalidate()
            }

            override fun onFinishDisappearAnimation() {
                moveController.finishVisibilityAnimation()
            }

            override fun onFinishAppearAnimation() {
                moveController.finishIteration()
            }

            override fun onFinishMixAnimation() {
                moveController.finishMixAnimation()
                invalidate()
            }

            /**
             * Finishing the transformation also starts the next iteration of the move cycle, so
             * both calls are needed in this order.
             */
            override fun onFinishTransformationAnimation() {
                moveController.finishTransformationAnimation()
                moveController.finishIteration()
                invalidate()
            }

            override fun onFinishMigrationAnimation() {
                // The level is marked as migrated before MoveController processes the end of the
                // migration.
                gameViewModel.level?.isMigrated = true
                moveController.finishMigrationAnimation()
                moveController.finishIteration()
                invalidate()
            }

            /**
             * The rotation is applied to the field model only here, after the animation, so the
             * animation and the board never disagree while it plays.
             */
            override fun onFinishRotateAnimation(direction: AnimationController.RotateDirection) {
                when (direction) {
                    AnimationController.RotateDirection.CLOCKWISE -> moveController.rotateClockWise()
                    AnimationController.RotateDirection.COUNTERCLOCKWISE -> moveController.rotateCounterClockWise()
                    else -> {
                    }
                }
                invalidate()
            }

            override fun onFinishMovementAnimation() {
            }

            override fun onFinishPopUpInfoAnimation(info: PopUpInfo) {
                infos.remove(info)
            }
        }
    }

    /**
     * PRIVATE METHODS -> MOVEMENT LISTENER
     */
    private fun getMoveListener(): MoveController.MoveControllerListener {
        // Bridges MoveController requests to AnimationController; MoveController decides when each
        // animation starts, and this view only forwards the request.
        return object : MoveController.MoveControllerListener {

            override fun redraw() {
                invalidate()
            }

            override fun startAnimation() {
                animationController.startAnimation()
            }

            override fun startSelectAnimationFor(list: List<HexagonData>) {
                animationController.startSelectAnimationFor(list)
            }

            override fun startMixAnimation() {
                animationController.startMixAnimation()
            }

            override fun startTransformationAnimation() {
                animationController.startTransformationAnimation()
            }

            override fun startMigrationAnimation() {
                animationController.startMigrationAnimation()
            }

            override fun setForeGroundColorAs(color: HexagonData.DotColor?) {
                // The color is stored in the shared AnimationData and takes effect when the next
                // onDraw passes that data to the drawer.
                animation.foregroundColor = color
            }
        }
    }

    /**
     * LEVEL LISTENER
     */
    private fun getLevelListener(): Level.LevelListener {
        return object : Level.LevelListener {

            override fun onSettingTap() {
                fieldListener?.openSettings()
            }

            override fun onQuestsTap(quest: Quest?) {
                fieldListener?.openQuests(quest)
            }

            override fun onGemsTap() {
                fieldListener?.openGemsBonusScreen()
            }

            override fun onPowerUpsClick(powerUp: PowerUps, isEnabled: Boolean) {
                MusicController.playTapClick()

                when (powerUp) {
                    PowerUps.UNDO -> undo()

                    // Enabling the hammer starts an endless highlight over a copy of all hexagons;
                    // disabling it cancels the highlight. The level state itself is not changed
                    // here.
                    PowerUps.HAMMER -> {
                        gameViewModel.level?.let {
                            if (isEnabled) {
                                animationController.startInfinitySelectAnimationFor(field.hexagons.toList())
                            } else {
                                animationController.cancelInfinitySelectAnimationFor()
                            }
                            invalidate()

                        }
                    }
                    else -> {
                    }
                }
            }

            /**
             * Delegates to rotateLeft, which starts the COUNTERCLOCKWISE animation, and
             * onCounterClockwiseRotate likewise reaches the CLOCKWISE one.
             */
            override fun onClockwiseRotate() {
                rotateLeft()
            }

            override fun onCounterClockwiseRotate() {
                rotateRight()
            }

            override fun onLevelFinished() {
                println("FieldView onLevelFinished")
                moveController.resetMoveData()
                field.reset()
                fieldListener?.onGameFinished()
                onFieldCreationSilently()
            }

            override fun onNewQuest() {
                val string = GameApplication.context.getString(R.string.quest_new)
                // Announcement popups are placed at the fixed announcement point from SizeUtil and
                // use the LONG duration.
                val info = PopUpInfo(string, size.announcementX, size.announcementY, PopUpInfo.PopUpDuration.LONG)
                infos.add(info)
                println("New info = $info")
                animationController.startPopupInfoAnimation(info)
            }

            override fun onQuestFinished(quest: Quest) {
                val string = GameApplication.context.getString(R.string.quest_completed)
                val info = PopUpInfo(string, size.announcementX, size.announcementY, PopUpInfo.PopUpDuration.LONG)
                infos.add(info)
                println("New info = $info")
                animationController.startPopupInfoAnimation(info)

                // Only GEMS rewards are credited here; other reward types go on to the host only
                // through onQuestFinished.
                if (quest.rewardType == Quest.RewardType.GEMS) {
                    gemController.enroll(quest.rewardQuantity)
                }
                fieldListener?.onQuestFinished(quest)
            }

            override fun onQuestFailed() {
                val string = GameApplication.context.getString(R.string.quest_failed)
                val info = PopUpInfo(string, size.announcementX, size.announcementY, PopUpInfo.PopUpDuration.LONG)
                infos.add(info)
                println("New info = $info")
                animationController.startPopupInfoAnimation(info)
            }

            override fun showContinueDialogue(levelId: String, score: Long) {
                println("FieldView showContinueDialogue")
                fieldListener?.openContinueDialogue(levelId, score)
            }

            override fun onAchievementUnlocked(achievement: Achievement) {
                fieldListener?.onAchievementUnlock(achievement)
            }

            override fun onScoreIncreased(value: Int, x: Float, y: Float) {
                // Score popups show the gain at the given field position, so a value of 30 shows
                // "+30" at that x and y for the SHORT duration.
                val info = PopUpInfo("+$value", x, y, PopUpInfo.PopUpDuration.SHORT)
                infos.add(info)
                println("New info = $info")
                animationController.startPopupInfoAnimation(info)
            }
        }
    }

    private fun newFieldListener(): FieldController.FieldListener {
        return object : FieldController.FieldListener {
            /**
             * true means the field was newly created and plays the creation animation; false means
             * it was restored, so only the next move iteration starts.
             */
            override fun onNewlyInit(value: Boolean) {
                if (value) {
                    onFieldCreation()
                } else {
                    onRestoreFieldState()
                }
            }
        }
    }

    /**
     * OVERRIDDEN FUNCTIONS
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until onSizeChanged has set up the controllers.
        if (!isInit) return

        // Animation and move state are copied into the reused holders right before drawing, so
        // each frame shows the controllers' current values.
        animationController.fillAnimationData(animation)
        moveController.fillMoveData(moveData)
        moveData.infos = infos
        drawer.draw(canvas, field, moveData, animation)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        println("GameFragment: onSizeChanged width = $width, height = $height, oldWidth = $oldWidth, oldHeight = $oldHeight")
        // A zero dimension cannot size the field, so nothing is rebuilt until real dimensions
        // arrive.
        if (width == 0 || height == 0) return

        // A size change after a real layout, for example from 1080x1920 to 1920x1080, saves the
        // move state before the controllers are replaced; the first layout, with old sizes 0 and
        // 0, has nothing to save.
        if (oldWidth != 0 && oldHeight != 0) {
            saveState()
        }

        gameViewModel.level?.let { level ->
            size = SizeUtil(resources, width, height, level.gameMode.fieldSize)
            // The field, the move controller and the drawer all take the new SizeUtil, so they are
            // rebuilt together for each new size.
            field = FieldController(size, newFieldListener(), level.gameMode.fieldSize)
            moveController = MoveController(field, getMoveListener(), level)

            // initWith runs only after moveController exists, since the field listener's callbacks
            // use moveController.
            field.initWith(level)
            drawer.postInit(size, level)
            isInit = true
        }

        invalidate()
    }
}
