/*
 * Abstract footer contract. It supplies a drawer sized by SizeUtil and maps touch events to a
 * clockwise tap, a counterclockwise tap or a tapped power-up.
 */
package ua.fenvevia.hexagonSource.model.footer

import android.content.Context
import android.view.MotionEvent
import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.model.powerups.PowerUps

abstract class Footer(powerUps: List<PowerUps>) {

    abstract fun getDrawer(context: Context, size: SizeUtil): FooterDrawer

    abstract fun isTapOnClockwiseRotation(event: MotionEvent): Boolean

    abstract fun isTapOnCounterclockwiseRotation(event: MotionEvent): Boolean

    abstract fun isTapOnPowerUp(event: MotionEvent): PowerUps?

}
