/*
 * Computes pixel sizes and positions for the hex game screen from the view width and height, the
 * hex count and dimension resources. The constructor loads fixed heights and margins and derives
 * provisional icon, bomb and badge sizes from the circle_radius dimension. getHexagonRadius then
 * fits the field to the screen and overwrites the circle, icon, bomb and badge sizes, the field
 * size and the margins, so values read before that call are the resource-based ones. setYShift
 * uses the verticalMargin that getHexagonRadius computed. All results are public mutable fields
 * read directly by callers.
 */
package ua.fenvevia.hexagonSource.controller.field

import android.content.res.Resources
import ua.fenvevia.hexagonSource.R

class SizeUtil(resources: Resources, width: Int, height: Int, hexCount: Int) {

    val width: Int
    val height: Int
    private val hexCount: Int
    var centerX: Float = 0f
    var centerY: Float = 0f
    var hexRadius: Float = 0f
    var fieldWidth = 0f
    var fieldHeight = 0f
    var hexTextSize = 0f
    var footerHeight: Float = 0f
    var controlPanelHeight: Float = 0f
    var topMargin: Float = 0f
    var gemTopMargin: Float = 0f
    var verticalMargin: Float = 0f
    var topFieldMargin: Float = 0f
    var sideMargin: Float = 0f
    var fieldSideMargin: Float = 0f
    var circleRingWidth: Float = 0f
    var circleRadius: Float = 0f
    var popUpInfoTextSize: Float = 0f
    var popUpInfoTransition: Float = 0f
    var popUpAnnouncementTransition: Float = 0f
    var connectingLineWidth: Float = 0f
    var iconSize: Float = 0f
    var bombIconSize: Float = 0f
    var bombXShift: Float = 0f
    var bombYShift: Float = 0f
    var badgeRadius: Float = 0f
    var badgeTextSize: Float = 0f
    var announcementX: Float = 0f
    var announcementY: Float = 0f

    init {
        this.width = width
        this.height = height
        this.hexCount = hexCount

        footerHeight = resources.getDimension(R.dimen.footer_height)

        controlPanelHeight = resources.getDimension(R.dimen.header_height)
        topMargin = resources.getDimension(R.dimen.field_top_margin)
        gemTopMargin = resources.getDimension(R.dimen.gem_top_margin)
        verticalMargin = resources.getDimension(R.dimen.field_vertical_margin)
        // Y where the field starts: header, then top margin, then one vertical margin.
        // getHexagonRadius recomputes it with the fitted margin.
        topFieldMargin = controlPanelHeight + topMargin + verticalMargin
        sideMargin = resources.getDimension(R.dimen.field_side_margin)
        fieldSideMargin = resources.getDimension(R.dimen.field_side_margin)

        circleRingWidth = resources.getDimension(R.dimen.circle_ring_width)
        circleRadius = resources.getDimension(R.dimen.circle_radius)

        popUpInfoTextSize = resources.getDimension(R.dimen.pop_up_info_text_size)
        popUpInfoTransition = resources.getDimension(R.dimen.pop_up_y_max_transition)
        popUpAnnouncementTransition = resources.getDimension(R.dimen.pop_up_y_max_announcement_transition)
        // Set only here from the resource circle radius; getHexagonRadius does not update it, so
        // it keeps this value.
        connectingLineWidth = circleRadius / 2
        iconSize = 1.3f * circleRadius
        bombIconSize = circleRadius * 1.4f
        bombXShift = bombIconSize * 0.2f
        bombYShift = bombIconSize * 0.1f
        badgeRadius = iconSize * 5.0f / 8.0f
        badgeTextSize = badgeRadius * 9.0f / 9.0f
        // Announcement anchors are fixed at construction: horizontal center and the initial
        // topFieldMargin, not the fitted one.
        announcementX = this.width / 2f
        announcementY = topFieldMargin
    }

    // Fits the hex field into the screen and recalculates all sizes derived from the hex radius.
    fun getHexagonRadius(): Double {
        // Takes the smaller of the width-limited radius, where the field spans (hexCount + 1/3) *
        // 1.5 radii, and the height-limited one, where it spans hexCount * sqrt(3) radii with
        // three vertical margins reserved. Example: width 1080, side margin 40, hexCount 5 gives
        // 1000 / 8 = 125. Height 1920, header 200, footer 200, top 40, margin 20 gives 1420 / 8.66
        // ≈ 164, so the radius is 125.
        val hexRadius = Math.min(
            (this.width - 2 * fieldSideMargin) / (radiusCoefficient * (hexCount + 1f / 3f)),
            (height - controlPanelHeight - footerHeight - topMargin - 3 * verticalMargin) /
                    (Math.sqrt(3.0) * hexCount)
        ).toFloat()
        this.hexRadius = hexRadius
        hexTextSize = this.hexRadius / 2.5f
        circleRadius = this.hexRadius / 3
        iconSize = circleRadius * 1.4f
        bombIconSize = circleRadius * 1.6f
        bombXShift = bombIconSize * 0.2f
        bombYShift = bombIconSize * 0.1f
        badgeRadius = iconSize * 5.0f / 8.0f
        badgeTextSize = badgeRadius * 9.0f / 9.0f
        fieldWidth = ((hexCount + 1f / 3f) * radiusCoefficient * this.hexRadius).toFloat()
        fieldHeight = (hexCount * Math.sqrt(3.0) * this.hexRadius).toFloat()
        // Centers the field horizontally and replaces the resource side margin. Because of this, a
        // repeated call yields the same radius.
        fieldSideMargin = (this.width - fieldWidth) / 2f
        val freeSpace = height - fieldHeight - controlPanelHeight - footerHeight - topMargin
        // Splits the leftover height into thirds. Continuing the example: fieldHeight ≈ 1082.5,
        // free space ≈ 397.5, margin ≈ 132.5.
        verticalMargin = freeSpace / 3f
        topFieldMargin = controlPanelHeight + topMargin + verticalMargin
        return hexRadius.toDouble()
    }

    fun setYShift(yShift: Double) {
        // A positive shift moves the field up. It is computed from the current verticalMargin, not
        // added to any previous shift.
        topFieldMargin = controlPanelHeight + topMargin + verticalMargin - yShift.toFloat()
    }

    /**
     * Horizontal factor per hex, shared by the fit in getHexagonRadius and by fieldWidth.
     */
    private val radiusCoefficient: Double
        get() = 1.5

    companion object {

        const val HEX_COEFFICIENT = 1.5563f
    }
}
