/*
 * Abstract painter for the footer and its hammer state, given optional move data.
 */
package ua.fenvevia.hexagonSource.model.footer

import android.graphics.Canvas
import ua.fenvevia.hexagonSource.model.MoveData

abstract class FooterDrawer {

    abstract fun draw(canvas: Canvas, moveData: MoveData?)

    abstract fun drawHammerState(canvas: Canvas, moveData: MoveData?)
}
