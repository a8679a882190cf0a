/*
 * Drives the game's hexagon animations by running ValueAnimators from 0 to 1 and storing each
 * one's progress in a field. Every frame calls listener.redraw(). The drawer then pulls a snapshot
 * of the current state, direction and progress values through fillAnimationData. startAnimation
 * runs a fixed chain, disappear then movement then appear, in which each step's end callback
 * notifies the listener and starts the next step. Mix, transformation, migration and rotate run
 * one step each. The select animations instead write their progress straight into the HexagonData
 * objects, and one of them loops until it is cancelled.
 */
package ua.fenvevia.hexagonSource.controller

import android.animation.Animator
import android.animation.ValueAnimator
import org.hexworks.mixite.core.api.Hexagon
import ua.fenvevia.hexagonSource.model.AnimationData
import ua.fenvevia.hexagonSource.model.HexagonData

/**
 * Owns no board data: it only tracks animation progress and reports frames and finished steps back
 * through the listener.
 */
class AnimationController(private val listener: AnimationControllerListener) {
    companion object {

        /**
         * Durations are in milliseconds, as ValueAnimator.duration expects, so the disappear,
         * move, appear chain lasts 600 ms in total.
         */
        private const val DISAPPEAR_ANIMATION_DURATION: Long = 200
        private const val MOVE_ANIMATION_DURATION: Long = 200
        private const val VISIBILITY_APPEAR_ANIMATION_DURATION: Long = 200
        private const val TRANSFORMATION_ANIMATION_DURATION: Long = 500
        private const val MIX_ANIMATION_DURATION: Long = 700
        private const val MIGRATION_ANIMATION_DURATION: Long = 500
        private const val ROTATE_ANIMATION_DURATION: Long = 500
        private const val ADD_ANIMATION_DURATION: Long = 500
        private const val ADD_INFINITE_ANIMATION_DURATION: Long = 1000
        /**
         * Every animator interpolates this range, so each progress field reads 0 at the start of
         * an animation and 1 when it ends.
         */
        private const val ANIMATOR_START_VALUE: Float = 0f
        private const val ANIMATOR_END_VALUE: Float = 1f
    }

    /**
     * Tells the drawer which progress value is currently meaningful; rotation and the select
     * animations never change it.
     */
    enum class AnimationState {
        NONE,
        DISAPPEAR,
        MOVEMENT,
        APPEAR,
        MIX,
        TRANSFORMATION,
        MIGRATION
    }

    /**
     * Set only for the length of a rotate animation; NONE means no rotation is in flight.
     */
    enum class RotateDirection {
        NONE,
        CLOCKWISE,
        COUNTERCLOCKWISE
    }

    /**
     * Apart from appear, which is reset to 0 on end, these fields keep their final value of 1
     * after their animation ends until that animation runs again.
     */
    private var disappearAnimationProgress: Float = 0f
    private var movementAnimationProgress: Float = 0f
    private var appearAnimationProgress: Float = 0f
    private var mixAnimationProgress: Float = 0f
    private var rotateAnimationProgress: Float = 0f
    private var transformationAnimationProgress: Float = 0f
    private var migrationAnimationProgress: Float = 0f
    private var animationState: AnimationState = AnimationState.NONE
    private var rotateDirection: RotateDirection = RotateDirection.NONE
    /**
     * Starts as an unstarted animator so the field is never null and
     * cancelInfinitySelectAnimationFor can be called before any infinite animation exists.
     */
    private var infiniteAnimator: ValueAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)

    // First step of the disappear -> movement -> appear chain
    private fun disappearAnimation() {
        animationState = AnimationState.DISAPPEAR
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        animator.duration = DISAPPEAR_ANIMATION_DURATION
        animator.addUpdateListener { animation ->
            disappearAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            // The listener is told before movement starts, so it can update the board while
            // animationState is still DISAPPEAR.
            override fun onAnimationEnd(animator: Animator) {
                listener.onFinishDisappearAnimation()
                movementAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        animator.start()
    }

    /**
     * Last step of the chain, started only from movementAnimation's end callback.
     */
    private fun visibilityAppearAnimation() {
        animationState = AnimationState.APPEAR
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        animator.duration = VISIBILITY_APPEAR_ANIMATION_DURATION
        animator.addUpdateListener { animation ->
            appearAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Only this step clears its progress and returns the state to NONE, which marks
                // the whole chain as finished before onFinishAppearAnimation fires.
                appearAnimationProgress = 0f
                animationState = AnimationState.NONE
                listener.onFinishAppearAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        animator.start()
    }

    /**
     * Cancelling runs the infinite animator's cancel and end callbacks, which set the hexagons
     * back to NONE. The extra redraw also refreshes the view when nothing was running.
     */
    fun cancelInfinitySelectAnimationFor() {
        infiniteAnimator.cancel()
        listener.redraw()
    }

    /**
     * Copies every field, including stale progress values, so the drawer should use animationState
     * and rotateDirection to decide which values apply.
     */
    fun fillAnimationData(animationData: AnimationData) {
        animationData.animationState = animationState
        animationData.rotateDirection = rotateDirection
        animationData.disappearAnimationProgress = disappearAnimationProgress
        animationData.movementAnimationProgress = movementAnimationProgress
        animationData.appearAnimationProgress = appearAnimationProgress
        animationData.mixAnimationProgress = mixAnimationProgress
        animationData.rotateAnimationProgress = rotateAnimationProgress
        animationData.transformationProgress = transformationAnimationProgress
        animationData.migrationAnimationProgress = migrationAnimationProgress
    }

    /**
     * Public, so the chain can also be entered here, skipping the disappear step.
     */
    fun movementAnimation() {
        animationState = AnimationState.MOVEMENT
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        animator.duration = MOVE_ANIMATION_DURATION
        animator.addUpdateListener { animation ->
            movementAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Same order as in disappear: the listener hears about the finished movement
                // before the appear step sets APPEAR.
                listener.onFinishMovementAnimation()
                visibilityAppearAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        animator.start()
    }

    fun startAnimation() {
        disappearAnimation()
    }

    /**
     * Each hexagon must carry satellite data, because get() is called on it here and in every
     * callback.
     */
    fun startInfinitySelectAnimationFor(list: List<Hexagon<HexagonData>>) {
        if (infiniteAnimator.isRunning) {
            // Cancelling first lets the old animator's callbacks reset its hexagons to NONE.
            // Because the new list is marked IN_PROGRESS only afterwards, a hexagon in both lists
            // stays IN_PROGRESS.
            infiniteAnimator.cancel()
        }
        list.forEach {
            it.satelliteData.get().addAnimationState = HexagonData.AddAnimationState.IN_PROGRESS
        }
        infiniteAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        infiniteAnimator.duration = ADD_INFINITE_ANIMATION_DURATION
        // Each cycle lasts 1000 ms and then restarts from 0, so addAnimationProgress ramps
        // repeatedly, for example 0.5 at 500 ms and again at 1500 ms.
        infiniteAnimator.repeatCount = ValueAnimator.INFINITE
        infiniteAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // With an infinite repeat count, this and the cancel callback run only after cancel()
            // is called.
            override fun onAnimationEnd(animation: Animator) {
                list.forEach {
                    it.satelliteData.get().addAnimationState =
                        HexagonData.AddAnimationState.NONE
                }
                listener.redraw()
            }

            override fun onAnimationCancel(animation: Animator) {
                list.forEach {
                    it.satelliteData.get().addAnimationState =
                        HexagonData.AddAnimationState.NONE
                }
                listener.redraw()
            }

            override fun onAnimationStart(animation: Animator) {}

        })
        // All hexagons in the list share one progress value, so they pulse in step.
        infiniteAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            list.forEach {
                it.satelliteData.get().addAnimationProgress = animatedValue
            }
            listener.redraw()
        }
        infiniteAnimator.start()
    }

    /**
     * The animator is a local and is not kept, so this class cannot cancel a migration once it has
     * started.
     */
    fun startMigrationAnimation() {
        animationState = AnimationState.MIGRATION
        val migrateAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        migrateAnimator.duration = MIGRATION_ANIMATION_DURATION
        migrateAnimator.addUpdateListener { animation ->
            migrationAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        migrateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // The state goes back to NONE before the listener is called, so a new animation
                // started from the callback is not overwritten.
                animationState = AnimationState.NONE
                listener.onFinishMigrationAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        migrateAnimator.start()
    }

    /**
     * At 700 ms this is the longest one-shot animation; it resets the state the same way migration
     * does.
     */
    fun startMixAnimation() {
        animationState = AnimationState.MIX
        val mixAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        mixAnimator.duration = MIX_ANIMATION_DURATION
        mixAnimator.addUpdateListener { animation ->
            mixAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        mixAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                animationState = AnimationState.NONE
                listener.onFinishMixAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        mixAnimator.start()
    }

    fun startRotateAnimation(direction: RotateDirection) {
        println("Start rotate animation")
        // Does not touch animationState, so a rotation can run alongside any of the state-driven
        // animations.
        this.rotateDirection = direction
        val rotateAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        rotateAnimator.duration = ROTATE_ANIMATION_DURATION
        rotateAnimator.addUpdateListener { animation ->
            rotateAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        rotateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // The direction is passed to the listener before it is cleared, so the callback
                // still sees it, and the drawer stops applying rotation only after the listener
                // has handled it.
                listener.onFinishRotateAnimation(this@AnimationController.rotateDirection)
                this@AnimationController.rotateDirection = RotateDirection.NONE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        rotateAnimator.start()
    }

    /**
     * One-shot, 500 ms version of the select effect that takes HexagonData directly instead of
     * hexagons.
     */
    fun startSelectAnimationFor(list: List<HexagonData>) {
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        list.forEach {
            it.addAnimationState = HexagonData.AddAnimationState.IN_PROGRESS
        }
        animator.duration = ADD_ANIMATION_DURATION
        // Every frame writes the same value into each item, and the value is left at 1 after the
        // animation ends.
        animator.addUpdateListener { animation ->
            list.forEach {
                it.addAnimationProgress = animation.animatedValue as Float
            }
            listener.redraw()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Only the state flag is reset; a drawer checking IN_PROGRESS ignores the leftover
                // progress.
                list.forEach {
                    it.addAnimationState =
                        HexagonData.AddAnimationState.NONE
                }
                listener.redraw()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        animator.start()
    }

    /**
     * Follows the same pattern as mix and migration: set the state, animate over 500 ms, then
     * reset to NONE before notifying the listener.
     */
    fun startTransformationAnimation() {
        animationState = AnimationState.TRANSFORMATION
        val transformationAnimator =
            ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)
        transformationAnimator.duration = TRANSFORMATION_ANIMATION_DURATION
        transformationAnimator.addUpdateListener { animation ->
            transformationAnimationProgress = (animation.animatedValue as Float)
            listener.redraw()
        }
        transformationAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                animationState = AnimationState.NONE
                listener.onFinishTransformationAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        transformationAnimator.start()
    }

    /**
     * redraw is called on every frame of every animation. The onFinish methods are called once
     * when their animator ends, and only the chain steps, rotate, mix, transformation and
     * migration have one.
     */
    interface AnimationControllerListener {
        fun redraw()
        fun onFinishMixAnimation()
        fun onFinishTransformationAnimation()
        fun onFinishRotateAnimation(direction: RotateDirection)
        fun onFinishMigrationAnimation()
        fun onFinishDisappearAnimation()
        fun onFinishMovementAnimation()
        fun onFinishAppearAnimation()
    }

}
