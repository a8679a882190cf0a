/*
 * Draws a vertical bar that fills from the bottom up. onDraw paints a rounded background over the
 * whole view, then a rounded foreground whose height is animatedProgress on a 0 to 100 scale,
 * filled with a vertical gradient. setProgress runs a one-second animation from the last finished
 * value to the new one, updating animatedProgress and redrawing on every frame. Colours come from
 * XML attributes once, at construction.
 */
package ua.fenvevia.hexagonSource.fragments.finish

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import ua.fenvevia.hexagonSource.R

class VerticalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyle) {

    private val cornerRadius: Float

    @ColorInt private val backgroundColor: Int
    @ColorInt private val foregroundStartColor: Int
    @ColorInt private val foregroundEndColor: Int

    private var backgroundPaint: Paint = Paint()
    private var foregroundPaint: Paint = Paint()

    private var currentProgress = 0f
    private var animatedProgress = 0f


    init {
        // The same radius rounds both the background and the fill.
        cornerRadius = context.resources.getDimension(R.dimen.vertical_progress_corner_radius)

        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.VerticalProgressView, 0, 0
        )
        try {
            // A missing attribute reads as 0, which is a fully transparent colour.
            backgroundColor = attributes.getInt(R.styleable.VerticalProgressView_progressBackgroundColor, 0)
            foregroundStartColor = attributes.getInt(R.styleable.VerticalProgressView_progressForegroundStartColor, 0)
            foregroundEndColor = attributes.getInt(R.styleable.VerticalProgressView_progressForegroundEndColor, 0)
        } finally {
            attributes.recycle()
        }
        backgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            isDither = true
            color = backgroundColor
        }
        // No colour is set here, because onDraw gives this paint a gradient shader instead.
        foregroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            isDither = true
        }
    }

    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        val backgroundRect = RectF().apply {
            left = 0f
            right = width.toFloat()
            top = 0f
            bottom = height.toFloat()
        }

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // Converts the percentage to pixels. For example, 25 on a 400 px tall view gives 100 px,
        // so the fill's top edge sits at y = 300.
        val currentProgressInPx = animatedProgress * height / 100f
        // Spans only the filled part, with the start colour at its top edge and the end colour at
        // the bottom. It is rebuilt on each draw because that span changes with progress.
        val gradient = LinearGradient(
            0f,
            height - currentProgressInPx,
            0f,
            height.toFloat(),
            foregroundStartColor,
            foregroundEndColor,
            Shader.TileMode.CLAMP
        )
        foregroundPaint.shader = gradient
        val recForeground = RectF().apply {
            left = 0f
            right = width.toFloat()
            top = height - currentProgressInPx
            bottom = height.toFloat()
        }
        canvas.drawRoundRect(recForeground, cornerRadius, cornerRadius, foregroundPaint)
    }

    /**
     * Animates from currentProgress, which changes only when an animation ends. A second call made
     * mid-animation starts from the last finished value, not from what is on screen.
     */
    fun setProgress(newProgress: Float) {
        startProgressAnimation(currentProgress, newProgress)
    }

        private fun startProgressAnimation(from: Float, to: Float) {
            // The animator runs from 0 to 1, and that fraction is mapped linearly onto from..to.
            // For example, going from 0 to 80, a fraction of 0.5 gives 40.
            val valueAnimator = ValueAnimator.ofFloat(START_ANIMATION_VALUE, END_ANIMATION_VALUE)
            valueAnimator.duration = ANIMATION_TIME

            valueAnimator.addUpdateListener { valueAnimator ->
                    animatedProgress = (valueAnimator.animatedValue as Float)
                    .let { value -> (to - from) * value + from }
                // Requests a redraw so that onDraw picks up the new animatedProgress.
                invalidate()
            }

            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Recorded so that the next setProgress starts from this target.
                    currentProgress = to
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            valueAnimator.start()
        }

    companion object {
        private const val START_ANIMATION_VALUE = 0.0F
        private const val END_ANIMATION_VALUE = 1.0F
        /**
         * Duration in milliseconds.
         */
        private const val ANIMATION_TIME = 1000L
    }
}
