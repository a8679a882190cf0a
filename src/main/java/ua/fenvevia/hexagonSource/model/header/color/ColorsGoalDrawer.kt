/*
 * Paints the color goals header by walking the goal's color-to-count map and pairing each entry
 * with the rectangle at the same index in the size helper. The paints are set up once at
 * construction. Text size comes from the size helper, while the background color is replaced for
 * each entry from that color's resource.
 */
package ua.fenvevia.hexagonSource.model.header.color

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.res.ResourcesCompat

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.model.MoveData
import ua.fenvevia.hexagonSource.model.header.HeaderDrawer

class ColorsGoalDrawer(private val resources: Resources,
                       private val goal: ColorsGoal,
                       private val size: ColorsSizeUtil)
    : HeaderDrawer() {
    private var backgroundPaint: Paint = Paint()
    private var outerCirclePaint: Paint = Paint()
    private var numberPaint: Paint = Paint()

    init {
        // This gray is only a starting value; draw sets this paint's color again for every entry.
        backgroundPaint.color = ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL

        outerCirclePaint.color = ResourcesCompat.getColor(resources, R.color.circle_outer_ring, null)
        outerCirclePaint.isAntiAlias = true
        outerCirclePaint.style = Paint.Style.STROKE

        numberPaint.color = ResourcesCompat.getColor(resources, R.color.number, null)
        numberPaint.isAntiAlias = true
        numberPaint.textSize = size.textSize
        numberPaint.style = Paint.Style.FILL_AND_STROKE

    }

    override fun draw(canvas: Canvas, move: MoveData?) {
        val rects = size.colorRects
        // One Rect is reused to hold the text bounds for every entry in a single draw call.
        val tempRect = Rect()
        // EnumMap iterates in enum declaration order, so index n is the nth tracked color.
        // colorRects must hold at least as many rectangles as the map has entries, or indexing
        // fails.
        for ((index, entry) in goal.colorGoals.entries.withIndex()) {
            val (dotColor, value) = entry
            val rectForGoal = rects[index]
            val countText = value.toString()

            numberPaint.getTextBounds(countText, 0, countText.length, tempRect)
            backgroundPaint.color = ResourcesCompat.getColor(resources, dotColor.colorStartCircleId, null)

        }
    }

}
