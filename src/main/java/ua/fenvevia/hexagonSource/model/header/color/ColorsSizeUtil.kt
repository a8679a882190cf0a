/*
 * Works out layout sizes for the color goals header from the field's global sizes. The goal circle
 * is two thirds of the field circle radius, the header is two fifths of the field width, and the
 * text size is a third of the per-goal rectangle width.
 */
package ua.fenvevia.hexagonSource.model.header.color

import android.graphics.Paint
import android.graphics.Rect

import ua.fenvevia.hexagonSource.controller.field.SizeUtil

class ColorsSizeUtil(dotsCount: Int,
                     val globalSize: SizeUtil) {
    private val globalWidth = globalSize.width

    /**
     * Example: a field circle radius of 30 gives 20.
     */
    val goalCircleRadius = (2 * globalSize.circleRadius) / 3.0f

    val width = (globalWidth * 2) / 5
    var rectWidth = 0f
    val colorRects = getRectForDotGoals(dotsCount)

    private val textPaint = Paint()

    /**
     * Declared after colorRects, so it reads rectWidth as it stands once the rectangles are built.
     */
    val textSize = rectWidth / 3.0f

    init {
        textPaint.textSize = textSize
        val textHeight = getTextHeight(textPaint)
    }

    private fun getTextHeight(textPaint: Paint): Float {
        val boundsRect = Rect()
        textPaint.getTextBounds("30", 0, 2, boundsRect)
        return boundsRect.height().toFloat()
    }

    private fun getRectForDotGoals(dotsCount: Int): Array<Rect> {

        return arrayOf()

    }

}
