/*
 * Challenge-mode footer that builds its drawer and answers tap tests from the layout rectangles
 * held by that drawer's util. getDrawer must be called first; until then every tap test returns
 * false or null.
 */
package ua.fenvevia.hexagonSource.model.footer.challenge

import android.content.Context
import android.view.MotionEvent
import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.model.footer.Footer
import ua.fenvevia.hexagonSource.model.footer.FooterDrawer
import ua.fenvevia.hexagonSource.model.powerups.PowerUps

class ChallengeFooter(private val powerUps: List<PowerUps>) : Footer(powerUps) {

    private var footer: ChallengeFooterDrawer? = null

    /**
     * Each call replaces the stored drawer, so tap tests follow the layout of the latest one.
     */
    override fun getDrawer(context: Context, size: SizeUtil): FooterDrawer {
        footer = ChallengeFooterDrawer(context, ChallengeFooterUtil(context, powerUps, size))
        return footer!!
    }

    override fun isTapOnClockwiseRotation(event: MotionEvent): Boolean {
        return footer?.util?.clockWiseRect?.contains(event.x, event.y) ?: false
    }

    override fun isTapOnCounterclockwiseRotation(event: MotionEvent): Boolean {
        return footer?.util?.counterClockWiseRect?.contains(event.x, event.y) ?: false
    }

    override fun isTapOnPowerUp(event: MotionEvent): PowerUps? {
        if (footer != null) {
            footer?.util?.powerUpsTapRects?.forEach {
                // Float touch coordinates are cut to ints for these rects, and the first matching
                // entry wins.
                if(it.value.contains(event.x.toInt(), event.y.toInt())) {
                    return it.key
                }
            }
        }
        return null
    }
}
