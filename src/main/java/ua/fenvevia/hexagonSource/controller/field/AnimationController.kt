/*
 * Runs the hex field's animations as Android ValueAnimators that each go from 0 to 1, store their
 * progress in controller fields or in hexagon or popup data, and call listener.redraw() on every
 * frame. Disappear, movement and appear form a chain: each one's end calls its listener callback
 * and then starts the next step. Mix, transformation, migration, rotate and popup animations each
 * run alone and report their end through their own callback. A renderer reads the shared state and
 * progress values through fillAnimationData. Select animations mark each hexagon's waveAnimator
 * with the animator driving it, so a newer animator can take over a hexagon and the older one then
 * leaves it alone.
 */
package ua.fenvevia.hexagonSource.controller.field

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import org.hexworks.mixite.core.api.Hexagon
import ua.fenvevia.hexagonSource.model.AnimationData
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.popupinfo.PopUpInfo

class AnimationController(private val listener: AnimationControllerListener) {

    /**
     * Each onFinish method is called from the end callback of the matching animator, and redraw is
     * called on every animation frame.
     */
    interface AnimationControllerListener {
        fun onFinishDisappearAnimation()
        fun onFinishMovementAnimation()
        fun onFinishAppearAnimation()
        fun onFinishMixAnimation()
        fun onFinishTransformationAnimation()
        fun onFinishMigrationAnimation()
        fun onFinishPopUpInfoAnimation(info: PopUpInfo)
        fun onFinishRotateAnimation(direction: RotateDirection)
        fun redraw()
    }

    /**
     * Says which field-wide animation is running. Rotate, popup and select animations never change
     * it, and only APPEAR, MIX, TRANSFORMATION and MIGRATION set it back to NONE when they end.
     */
    enum class AnimationState {
        NONE,
        DISAPPEAR,
        MOVEMENT,
        APPEAR,
        MIX,
        TRANSFORMATION,
        MIGRATION,
    }

    /**
     * Holds a direction only while a rotate animation runs and is NONE at all other times.
     */
    enum class RotateDirection {
        NONE, CLOCKWISE, COUNTERCLOCKWISE
    }

    companion object {
        /**
         * Every animator interpolates between these two values, so each progress value lies in the
         * range 0 to 1.
         */
        private const val ANIMATOR_START_VALUE = 0.0f
        private const val ANIMATOR_END_VALUE = 1.0f

        /**
         * Durations are in milliseconds, so the full disappear, movement and appear chain takes
         * 200 + 200 + 200 = 600 ms.
         */
        private const val DISAPPEAR_ANIMATION_DURATION = 200L
        private const val MOVE_ANIMATION_DURATION = 200L
        private const val VISIBILITY_APPEAR_ANIMATION_DURATION = 200L
        /**
         * One cycle of the repeating select animation, which starts again from 0 after each 2000
         * ms.
         */
        private const val ADD_INFINITE_ANIMATION_DURATION = 2000L
        private const val ADD_ANIMATION_DURATION = 500L
        private const val POPUP_INFO_ANIMATION_DURATION = 1000L
        /**
         * Used for any popup whose duration is not SHORT.
         */
        private const val POPUP_INFO_ANIMATION_DURATION_LONG = 1500L
        private const val MIX_ANIMATION_DURATION = 700L
        private const val TRANSFORMATION_ANIMATION_DURATION = 500L
        private const val MIGRATION_ANIMATION_DURATION = 350L
        private const val ROTATE_ANIMATION_DURATION = 1000L
    }

    /**
     * Shared by every field-wide animation, so starting a second one while another runs overwrites
     * the state, and whichever ends first sets it to NONE.
     */
    private var animationState = AnimationState.NONE
    private var rotateDirection = RotateDirection.NONE
    /**
     * Only appearAnimationProgress is reset to 0 when its animation ends. The other progress
     * fields keep their last value, which is 1 after a normal end, until the same animation runs
     * again.
     */
    private var appearAnimationProgress = 0f
    private var disappearAnimationProgress = 0f
    private var movementAnimationProgress = 0f
    private var migrationAnimationProgress = 0f
    private var mixAnimationProgress = 0f
    private var transformationAnimationProgress = 0f
    private var rotateAnimationProgress = 0f

    /**
     * Starts out as an animator that is never started, so a cancel call made before any infinite
     * select animation runs has nothing running to stop. It is replaced on each call to
     * startInfinitySelectAnimationFor.
     */
    private var infiniteAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)

    /**
     * Only starts the disappear step, and the rest of the chain follows from the end callbacks.
     */
    fun startAnimation() {
        disappearAnimation()
    }

    /**
     * Copies a snapshot of the current state and every progress value into the caller's object, so
     * later frames do not change what the caller already holds.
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

    private fun disappearAnimation() {
        animationState = AnimationState.DISAPPEAR
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = DISAPPEAR_ANIMATION_DURATION
            addUpdateListener {
                disappearAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // The listener is told first while the state is still DISAPPEAR, and
                // movementAnimation then switches the state to MOVEMENT.
                override fun onAnimationEnd(animator: Animator) {
                    listener.onFinishDisappearAnimation()
                    movementAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    /**
     * This method is public, so a caller can start the chain here and skip disappear, and appear
     * still follows when it ends.
     */
    fun movementAnimation() {
        animationState = AnimationState.MOVEMENT
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = MOVE_ANIMATION_DURATION
            addUpdateListener {
                movementAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    listener.onFinishMovementAnimation()
                    visibilityAppearAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    private fun visibilityAppearAnimation() {
        animationState = AnimationState.APPEAR
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = VISIBILITY_APPEAR_ANIMATION_DURATION
            addUpdateListener {
                appearAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Progress and state are reset before the callback, so the listener already sees
                // NONE and a progress of 0 when it is notified.
                override fun onAnimationEnd(animator: Animator) {
                    appearAnimationProgress = 0f
                    animationState = AnimationState.NONE
                    listener.onFinishAppearAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    /**
     * One animator drives every hexagon in the list. Each hexagon records that animator in
     * waveAnimator, and the update and end callbacks touch only hexagons whose waveAnimator is
     * still this animator. For example, if hexagon A is in this call and then in a later call, the
     * later animator owns A, and this animator's end leaves A's state alone.
     */
    fun startSelectAnimationFor(list: List<HexagonData>) {
        val singleHexagonAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)

        list.forEach {
            // Claiming the hexagon takes it away from any animator that drove it before.
            it.waveAnimator = singleHexagonAnimator
            println("doOnStart $singleHexagonAnimator for $it")
            it.apply { addAnimationState = HexagonData.AddAnimationState.IN_PROGRESS }
        }

        singleHexagonAnimator.apply {
            duration = ADD_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                list.forEach { data ->
                    if (singleHexagonAnimator == data.waveAnimator) {
                        data.addAnimationProgress = it.animatedValue as Float
                        println("Set ${data.addAnimationProgress} for ${singleHexagonAnimator.toString()} " +
                                "for $data state = ${data.addAnimationState}")
                    }
                }
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Releases only the hexagons this animator still owns and returns them to NONE.
                // Hexagons taken over by a later call keep that call's state.
                override fun onAnimationEnd(animator: Animator) {
                    list.forEach {
                        if (singleHexagonAnimator == it.waveAnimator) {
                            it.waveAnimator = null
                            println("doOnEnd for ${singleHexagonAnimator.toString()} for $it")
                            it.apply { addAnimationState = HexagonData.AddAnimationState.NONE }
                        }
                    }
                    listener.redraw()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }.start()
    }

    /**
     * Starts an infinitely repeating add animation for a group of hexagons
     */
    fun startInfinitySelectAnimationFor(list: List<Hexagon<HexagonData>>) {
        // The old animator is cancelled before the field is replaced. This way its cancel and end
        // callbacks, which compare against the field or their own animator, still match the
        // hexagons it owns and reset them.
        if (infiniteAnimator.isRunning) {
            infiniteAnimator.cancel()
        }
        infiniteAnimator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE)

        // Each hexagon in the list is expected to carry satellite data, because get() is called on
        // it without a check.
        list.forEach {
            it.satelliteData.get().waveAnimator = infiniteAnimator
            it.satelliteData.get().addAnimationState = HexagonData.AddAnimationState.IN_PROGRESS
        }

        infiniteAnimator.apply {
            duration = ADD_INFINITE_ANIMATION_DURATION
            // With an infinite repeat count, the animator only stops when it is cancelled, and
            // that cancel triggers onAnimationCancel and then onAnimationEnd.
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    list.forEach {
                        // The comparison reads the infiniteAnimator field, so it matches only
                        // while the field still holds the animator that owns these hexagons.
                        if (infiniteAnimator == it.satelliteData.get().waveAnimator) {
                            it.satelliteData.get().waveAnimator = null
                            it.satelliteData.get().addAnimationState = HexagonData.AddAnimationState.NONE
                        }
                    }
                    listener.redraw()
                }

                // Resets only the add state of the hexagons this animator still owns. Clearing
                // waveAnimator is left to onAnimationEnd, which follows a cancel.
                override fun onAnimationCancel(animation: Animator) {
                    list.forEach {
                        if (animation == it.satelliteData.get().waveAnimator)
                            it.satelliteData.get().addAnimationState = HexagonData.AddAnimationState.NONE
                    }
                    listener.redraw()
                }

            })
            addUpdateListener {
                val value = it.animatedValue as Float
                list.forEach {
                    // Every owned hexagon gets the same progress value, so the whole group pulses
                    // in step.
                    if (infiniteAnimator == it.satelliteData.get().waveAnimator) {
                        it.satelliteData.get().addAnimationProgress = value
                    }
                }
                listener.redraw()
            }
            start()
        }
    }

    /**
     * The cancel and end callbacks of the current animator reset its hexagons. When the animator
     * is not running, the cancel has no effect and only the redraw happens.
     */
    fun cancelInfinitySelectAnimationFor() {
        infiniteAnimator.cancel()
        listener.redraw()
    }

    /**
     * Progress is stored on the info object itself, so several popups can animate at once, each
     * with its own progress value.
     */
    fun startPopupInfoAnimation(info: PopUpInfo) {
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            interpolator = LinearInterpolator()
            // SHORT gives 1000 ms and any other duration gives 1500 ms.
            duration = if (info.duration == PopUpInfo.PopUpDuration.SHORT) POPUP_INFO_ANIMATION_DURATION else POPUP_INFO_ANIMATION_DURATION_LONG
            addUpdateListener {
                info.progress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The listener gets the same info object that was passed in, so it can tell
                    // which popup has finished.
                    listener.onFinishPopUpInfoAnimation(info)
                    listener.redraw()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    /**
     * Sets the state to NONE before the callback, so the listener sees that no animation is
     * running. Transformation and migration below end in the same order.
     */
    fun startMixAnimation() {
        animationState = AnimationState.MIX
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = MIX_ANIMATION_DURATION
            addUpdateListener {
                mixAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    animationState = AnimationState.NONE
                    listener.onFinishMixAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    fun startTransformationAnimation() {
        animationState = AnimationState.TRANSFORMATION
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = TRANSFORMATION_ANIMATION_DURATION
            addUpdateListener {
                transformationAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    animationState = AnimationState.NONE
                    listener.onFinishTransformationAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    fun startMigrationAnimation() {
        animationState = AnimationState.MIGRATION
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = MIGRATION_ANIMATION_DURATION
            addUpdateListener {
                migrationAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    animationState = AnimationState.NONE
                    listener.onFinishMigrationAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

    /**
     * Does not change animationState, so a rotation can run alongside a field-wide animation.
     */
    fun startRotateAnimation(direction: RotateDirection) {
        rotateDirection = direction
        val animator = ValueAnimator.ofFloat(ANIMATOR_START_VALUE, ANIMATOR_END_VALUE).apply {
            duration = ROTATE_ANIMATION_DURATION
            addUpdateListener {
                rotateAnimationProgress = it.animatedValue as Float
                listener.redraw()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // The direction is passed to the listener before it is cleared to NONE, so the
                    // callback still receives the direction that ran.
                    listener.onFinishRotateAnimation(rotateDirection)
                    rotateDirection = RotateDirection.NONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
        }
        animator.start()
    }

}
