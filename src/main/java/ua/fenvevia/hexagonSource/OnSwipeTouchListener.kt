/*
 * Turns touch events on a view into swipe and single-tap callbacks. onTouch feeds each event to a
 * GestureDetector, whose listener classifies a fling by its dominant axis and calls one of the
 * four swipe methods. Subclasses supply the reactions. Both thresholds read the swipe_threshold
 * dimension when a Context is given, otherwise 100.
 */
package ua.fenvevia.hexagonSource

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class OnSwipeTouchListener(ctx: Context?) : View.OnTouchListener {
    /**
     * Created in the init block at the end, after the threshold properties are set.
     */
    private val gestureDetector: GestureDetector

    // Setting default swipe threshold
    var swipeThreshold = ctx?.resources?.getDimension(R.dimen.swipe_threshold) ?: 100f

    // Setting default swipe velocity threshold
    val swipeVelocityThreshold = ctx?.resources?.getDimension(R.dimen.swipe_threshold) ?: 100f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener internal constructor() : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // onTouch returns this for ACTION_DOWN; true keeps the view receiving the rest of the
            // gesture, so onFling can fire.
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Stays false when the motion is below either threshold, so the fling is reported as
            // unhandled.
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger displacement decides the axis. For example, diffX -150 and diffY 40
                // is horizontal; with threshold 100 and enough velocityX, it calls onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > swipeThreshold && Math.abs(velocityX) > swipeVelocityThreshold) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (Math.abs(diffY) > swipeThreshold && Math.abs(velocityY) > swipeVelocityThreshold) {
                    // Screen y grows downward, so a positive diffY is a downward swipe.
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                // Any exception from a swipe callback is printed and swallowed, and result stays
                // false because it is set only after the callback returns.
                exception.printStackTrace()
            }
            return result
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap(e)
            // After onSingleTap runs, defers to the base class, which returns false.
            return super.onSingleTapConfirmed(e)
        }
    }

    abstract fun onSingleTap(e: MotionEvent)
    abstract fun onSwipeRight()
    abstract fun onSwipeLeft()
    abstract fun onSwipeTop()
    abstract fun onSwipeBottom()

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
