/*
 * Base for objects that paint a header onto a canvas, given the current move.
 */
package ua.fenvevia.hexagonSource.model.header

import android.graphics.Canvas

import ua.fenvevia.hexagonSource.model.MoveData

abstract class HeaderDrawer {
    abstract fun draw(canvas: Canvas, move: MoveData?)
}
