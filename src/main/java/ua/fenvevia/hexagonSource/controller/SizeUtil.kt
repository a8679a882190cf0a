/*
 * Computes pixel sizes and margins for drawing a field of hexCount hexes across and down on a
 * screen of the given width and height. The constructor reads fixed dimensions from resources and
 * derives icon and badge sizes from circleRadius. getHexagonRadius then replaces most of these
 * with values scaled to the fitted hex radius. Callers should call it before reading sizes and
 * before setYShift.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.res.Resources
import kotlin.math.min
import kotlin.math.sqrt
import ua.fenvevia.hexagonSource.R

class SizeUtil(resources: Resources, val width: Int, val height: Int, private val hexCount: Int) {
    var centerX = 0f
    var centerY = 0f
    var fieldHeight = 0f
    var fieldWidth = 0f
    var hexRadius = 0f
    var hexTextSize = 0f
    var footerHeight = 0f
    var controlPanelHeight = 0f
    var topMargin = 0f
    var gemTopMargin = 0f

    var verticalMargin = 0f
    var topFieldMargin = 0f

    var sideMargin = 0f
    var fieldSideMargin = 0f
    var circleRingWidth = 0f
    var circleRadius = 0f
    var connectingLineWidth = 0f
    var iconSize = 0f

    var bombIconSize = 0f
    var bombXShift = 0f
    var bombYShift = 0f

    var badgeRadius = 0f
    var badgeTextSize = 0f

    private fun getRadiusCoefficient(): Double {
        return 1.5
    }

    init {
        footerHeight = resources.getDimension(R.dimen.footer_height)
        controlPanelHeight = resources.getDimension(R.dimen.header_height)
        topMargin = resources.getDimension(R.dimen.field_top_margin)
        gemTopMargin = resources.getDimension(R.dimen.gem_top_margin)
        verticalMargin = resources.getDimension(R.dimen.field_vertical_margin)
        topFieldMargin = controlPanelHeight + topMargin + verticalMargin
        sideMargin = resources.getDimension(R.dimen.field_side_margin)
        fieldSideMargin = resources.getDimension(R.dimen.field_side_margin)
        circleRingWidth = resources.getDimension(R.dimen.circle_ring_width)
        circleRadius = resources.getDimension(R.dimen.circle_radius)
        connectingLineWidth = circleRadius / 2f
        iconSize = 1.3f * circleRadius

        bombIconSize = 1.4f * circleRadius
        bombXShift = bombIconSize * 0.2f
        bombYShift = bombIconSize * 0.1f

        badgeRadius = iconSize * 5f / 8f
        badgeTextSize = badgeRadius * 9f / 7f
    }

    fun getHexagonRadius(): Double {
        // Takes the smaller of the radius that fits the width and the radius that fits the height.
        // Example: width 1080, side margins of 40 and hexCount 7 give 1000 / (1.5 × 7.333) ≈ 90.9.
        // If the height term is larger, 90.9 is used and the width is the limit.
        hexRadius = min(
            (width - fieldSideMargin * 2) / (getRadiusCoefficient() * (hexCount + 1f / 3f)),
            (height - controlPanelHeight - footerHeight - topMargin - 3f * verticalMargin) / (hexCount * sqrt(3.0))
        ).toFloat()
        hexTextSize = hexRadius / 2.5f
        circleRadius = hexRadius / 3f
        iconSize = circleRadius * 1.4f
        bombIconSize = circleRadius * 1.6f
        bombXShift = bombIconSize * 0.2f
        bombYShift = bombIconSize * 0.1f
        badgeRadius = iconSize * 5f / 8f
        badgeTextSize = badgeRadius * 9f / 7f
        fieldWidth = ((hexCount + 1f / 3f) * getRadiusCoefficient() * hexRadius).toFloat()
        fieldHeight = (hexCount * sqrt(3.0) * hexRadius).toFloat()
        // Centres the field by splitting the leftover width evenly. This overwrites the resource
        // side margin, so a later call measures from the centred margin.
        fieldSideMargin = (width - fieldWidth) / 2f
        // Splits the leftover height into three equal margins, matching the 3f factor in the
        // height term above.
        verticalMargin = (height - fieldHeight - controlPanelHeight - footerHeight - topMargin) / 3f
        topFieldMargin = controlPanelHeight + topMargin + verticalMargin
        return hexRadius.toDouble()
    }

    fun setYShift(yShift : Double){
        // Moves the field up by yShift, or down if it is negative, from its resting top. It uses
        // verticalMargin as last set by getHexagonRadius.
        topFieldMargin = controlPanelHeight + topMargin + verticalMargin - yShift.toFloat()
    }

    companion object {
        const val HEX_COEFFICIENT = 1.5563f
    }
}
