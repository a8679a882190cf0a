/*
 * Computes, once in the constructor, the screen rectangles and tinted icons for a bottom footer: a
 * centered row of power-up buttons plus one square rotation button at each side edge. The init
 * block loads the undo and hammer variants, then runs initPowerUpRects and initRotation, which
 * combine dimension resources with the screen size and margins from SizeUtil. The results are
 * stored in public rect fields and in EnumMaps keyed by PowerUps. Icons come from getDrawable,
 * which tints a mutated copy with a color resource, and the gem icon comes untinted from getImage.
 * Rects are set only here, so later writes to the var size fields do not move them.
 */
package ua.fenvevia.hexagonSource.model.footer.challenge

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import java.util.EnumMap

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.model.powerups.PowerUps

@Suppress("DEPRECATION")
class ChallengeFooterUtil(
    val context: Context,
    private val powerUps: List<PowerUps>,
    val globalUtil: SizeUtil
) {
    val footerHeight: Float = globalUtil.footerHeight

    /**
     * Space between two adjacent buttons; outerHorizontalMargin below pads both ends of the row
     * and also widens each tap area.
     */
    private val innerHorizontalMargin: Float =
        context.resources.getDimension(R.dimen.footer_horizontal_inner_margin)
    private val outerHorizontalMargin: Float =
        context.resources.getDimension(R.dimen.footer_horizontal_outer_margin)

    val btnSize: Float = context.resources.getDimension(R.dimen.footer_btn_height)
    private val btnIconSize: Float = context.resources.getDimension(R.dimen.footer_icon_height)
    private val rotationIconSize: Float = context.resources.getDimension(R.dimen.footer_rotation_icon_height)

    val cornerRadius: Float = context.resources.getDimension(R.dimen.footer_corner_radius)

    val badgeRadius: Float = context.resources.getDimension(R.dimen.footer_badge_radius)
    val smallBadgeRadius: Float = context.resources.getDimension(R.dimen.footer_small_badge_radius)

    var gemDrawable: Drawable? = null
    /**
     * These sizes are declared above the init block, so they already hold their resource values
     * when initPowerUpRects reads powerUpBadgeHeight and verticalInnerMargin; declared after it,
     * they would still be 0f during layout.
     */
    var gemSize: Float = context.resources.getDimension(R.dimen.footer_gem_icon_size)
    var gemTextSize: Float = context.resources.getDimension(R.dimen.footer_gem_text_size)
    var priceInnerMargin: Float = context.resources.getDimension(R.dimen.footer_gem_price_inner_margin)
    var verticalInnerMargin: Float = context.resources.getDimension(R.dimen.footer_vertical_inner_margin)
    var powerUpBadgeHeight: Float = context.resources.getDimension(R.dimen.footer_power_up_badge_height)
    var powerUpBadgeWidth: Float = context.resources.getDimension(R.dimen.footer_power_up_badge_width)
    var powerUpBadgeCornerRadius: Float = context.resources.getDimension(R.dimen.footer_power_up_badge_round)

    /**
     * These maps are filled only for entries of powerUps, so any other key reads null; a duplicate
     * entry overwrites the earlier one, although startX still advances for it.
     */
    val powerUpsIcons = EnumMap<PowerUps, Drawable?>(PowerUps::class.java)
    val powerUpsRects = EnumMap<PowerUps, Rect>(PowerUps::class.java)
    val powerUpsTapRects = EnumMap<PowerUps, Rect>(PowerUps::class.java)
    var inactiveUndo: Drawable? = null
    var activeHammer: Drawable? = null

    /**
     * Bounds of the whole power-up row, filled by initPowerUpRects.
     */
    val commonRect = RectF()

    val clockWiseRect = RectF()
    val clockWiseFigureRect = Rect()
    val clockWiseIconRect = Rect()
    val clockWiseBadgeRect = Rect()
    val clockwiseStartAngle = 66f
    val clockwiseFullArc = 318f

    val counterClockWiseRect = RectF()
    val counterClockWiseFigureRect = Rect()
    val counterClockWiseIconRect = Rect()
    val counterClockWiseBadgeRect = Rect()
    val counterclockwiseStartAngle = 114f
    val counterclockwiseFullArc = 318f

    var cancelDrawable: Drawable? = null
    var clockWiseIcon: Drawable? = null
    var clockwiseDisabledIcon: Drawable? = null
    var counterClockWiseIcon: Drawable? = null
    var counterClockWiseDisabledIcon: Drawable? = null

    /**
     * inactiveUndo and activeHammer must be loaded before initPowerUpRects, which assigns them
     * bounds; null fields would silently get none.
     */
    init {
        inactiveUndo = getDrawable(R.drawable.ic_undo, R.color.inactive_state)
        activeHammer = getDrawable(R.drawable.ic_hammer, R.color.hyperactive_state)
        initPowerUpRects()
        initRotation()
        // resolveAttribute fills the TypedValue with the resource the theme's gemIcon attribute
        // points to, and getImage loads it without tint.
        TypedValue().run {
            context.theme.resolveAttribute(R.attr.gemIcon, this, true)
            gemDrawable = getImage(this.resourceId)
        }
    }

    /**
     * Lays the buttons out left to right. Example: 3 power-ups, btnSize 48, inner 8, outer 16 give
     * totalButtonWidth 3*48+2*8 = 160 and rectWidth 192; on a width of 1080 the row spans
     * 444..636. With an empty list, totalButtonWidth is -innerHorizontalMargin and the loop adds
     * nothing.
     */
    private fun initPowerUpRects() {
        val powerUpCount = powerUps.size
        val totalButtonWidth = powerUpCount * btnSize + (powerUpCount - 1) * innerHorizontalMargin
        val rectWidth = totalButtonWidth + 2 * outerHorizontalMargin

        commonRect.left = (globalUtil.width - rectWidth) / 2f
        commonRect.right = (globalUtil.width + rectWidth) / 2f
        // The row sits verticalMargin above the bottom edge and is footerHeight tall.
        commonRect.top = globalUtil.height - footerHeight - globalUtil.verticalMargin
        commonRect.bottom = globalUtil.height - globalUtil.verticalMargin

        var startX = commonRect.left + outerHorizontalMargin

        // resourceId of the resolved attribute is passed to getDrawable as a color resource id.
        val colorParams = TypedValue().apply {
            context.theme.resolveAttribute(R.attr.activeIconColor, this, true)
        }

        for (powerUp in powerUps) {
            val rect = Rect()

            rect.left = startX.toInt()
            rect.right = (startX + btnSize).toInt()
            // Centers the block of icon, gap and badge vertically, with the icon at the top of
            // that block. Example: footerHeight 100, icon 40, badge 20, gap 10 leave 30 free, so
            // top is commonRect.top + 15.
            rect.top = (commonRect.top + (footerHeight - btnIconSize - powerUpBadgeHeight - verticalInnerMargin) / 2f).toInt()
            rect.bottom = (rect.top + btnIconSize).toInt()

            // The tap area reaches outerHorizontalMargin past each side of the button, so
            // neighbouring areas overlap whenever inner < 2*outer. It also rises one small-badge
            // diameter above the row.
            val tapRect = Rect()
            tapRect.left = (startX - outerHorizontalMargin).toInt()
            tapRect.right = (startX + btnSize + outerHorizontalMargin).toInt()
            tapRect.top = (commonRect.top - 2 * smallBadgeRadius).toInt()
            tapRect.bottom = commonRect.bottom.toInt()

            powerUpsRects[powerUp] = rect
            powerUpsTapRects[powerUp] = tapRect

            val icon = getDrawable(powerUp.iconId, colorParams.resourceId)
            // Same vertical placement as rect, but narrowed to btnIconSize and centered within the
            // btnSize width.
            val iconRect = Rect()
            iconRect.left = (startX + (btnSize - btnIconSize) / 2f).toInt()
            iconRect.right = (startX + (btnSize + btnIconSize) / 2f).toInt()
            iconRect.top =
                (commonRect.top + (footerHeight - btnIconSize - powerUpBadgeHeight - verticalInnerMargin) / 2f).toInt()
            iconRect.bottom = (iconRect.top + btnIconSize).toInt()

            icon?.bounds = iconRect

            // The alternate undo and hammer drawables share the icon's bounds so either can be
            // drawn in the same place.
            when (powerUp) {
                PowerUps.UNDO -> inactiveUndo?.bounds = iconRect
                PowerUps.HAMMER -> activeHammer?.bounds = iconRect
                else -> {
                }
            }

            powerUpsIcons[powerUp] = icon

            // Moves to the next slot: one button width plus the gap.
            startX += btnSize + innerHorizontalMargin
        }
    }

    /**
     * Both rotation buttons are footerHeight squares on the same baseline as the power-up row,
     * clockwise at the left side margin and counterclockwise at the right.
     */
    private fun initRotation() {
        val colorParams = TypedValue().apply {
            context.theme.resolveAttribute(R.attr.activeIconColor, this, true)
        }

        cancelDrawable = getDrawable(R.drawable.ic_cancel, android.R.color.white)

        clockWiseIcon = getDrawable(R.drawable.ic_rotate_cw, colorParams.resourceId)
        clockwiseDisabledIcon = getDrawable(R.drawable.ic_rotate_cw, R.color.inactive_state)

        counterClockWiseIcon = getDrawable(R.drawable.ic_rotate_ccw, colorParams.resourceId)
        counterClockWiseDisabledIcon = getDrawable(R.drawable.ic_rotate_ccw, R.color.inactive_state)

        clockWiseRect.left = globalUtil.sideMargin
        clockWiseRect.right = globalUtil.sideMargin + footerHeight
        clockWiseRect.top = globalUtil.height - footerHeight - globalUtil.verticalMargin
        clockWiseRect.bottom = globalUtil.height - globalUtil.verticalMargin

        // Each side is inset by (width - iconSize) / 2, and width() is used for the vertical
        // insets too, which centers the icon only because the rect is square. Example:
        // footerHeight 100 and icon 48 give an inset of 26.
        clockWiseIconRect.left = (clockWiseRect.left + (clockWiseRect.width() - rotationIconSize) / 2f).toInt()
        clockWiseIconRect.right = (clockWiseRect.right - (clockWiseRect.width() - rotationIconSize) / 2f).toInt()
        clockWiseIconRect.top = (clockWiseRect.top + (clockWiseRect.width() - rotationIconSize) / 2f).toInt()
        clockWiseIconRect.bottom = (clockWiseRect.bottom - (clockWiseRect.width() - rotationIconSize) / 2f).toInt()

        // Badge square of side 2*badgeRadius in the button's bottom-right corner.
        clockWiseBadgeRect.left = (clockWiseRect.right - 2 * badgeRadius).toInt()
        clockWiseBadgeRect.right = (clockWiseRect.right).toInt()
        clockWiseBadgeRect.top = (clockWiseRect.bottom - 2 * badgeRadius).toInt()
        clockWiseBadgeRect.bottom = (clockWiseRect.bottom).toInt()

        counterClockWiseRect.left = globalUtil.width - globalUtil.sideMargin - footerHeight
        counterClockWiseRect.right = globalUtil.width - globalUtil.sideMargin
        counterClockWiseRect.top = globalUtil.height - footerHeight - globalUtil.verticalMargin
        counterClockWiseRect.bottom = globalUtil.height - globalUtil.verticalMargin

        counterClockWiseIconRect.left =
            (counterClockWiseRect.left + (counterClockWiseRect.width() - rotationIconSize) / 2f).toInt()
        counterClockWiseIconRect.right =
            (counterClockWiseRect.right - (counterClockWiseRect.width() - rotationIconSize) / 2f).toInt()
        counterClockWiseIconRect.top =
            (counterClockWiseRect.top + (counterClockWiseRect.width() - rotationIconSize) / 2f).toInt()
        counterClockWiseIconRect.bottom =
            (counterClockWiseRect.bottom - (counterClockWiseRect.width() - rotationIconSize) / 2f).toInt()

        // The mirrored badge sits in the bottom-left corner.
        counterClockWiseBadgeRect.left = (counterClockWiseRect.left).toInt()
        counterClockWiseBadgeRect.right = (counterClockWiseRect.left + 2 * badgeRadius).toInt()
        counterClockWiseBadgeRect.top = (counterClockWiseRect.bottom - 2 * badgeRadius).toInt()
        counterClockWiseBadgeRect.bottom = (counterClockWiseRect.bottom).toInt()
    }

    /**
     * Returns a tinted, mutated drawable, or null when loading yields none.
     */
    private fun getDrawable(resId: Int, colorId: Int): Drawable? {
        // mutate() gives this copy its own tint; loads of one resource share their state.
        val drawable = ResourcesCompat.getDrawable(context.resources, resId, null)?.mutate()
        // On API 21+ setTint is applied directly; below that the drawable is wrapped, and the
        // caller must use the returned wrapper, because the tint lives on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable?.setTint(
                ResourcesCompat.getColor(context.resources, colorId, null)
            )
        } else if (drawable != null) {
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(
                wrapped,
                ResourcesCompat.getColor(context.resources, colorId, null)
            )
            return wrapped
        }
        return drawable
    }

    /**
     * Loads through the context's theme with no mutate() and no tint, so the result keeps its own
     * colors.
     */
    private fun getImage(resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

}
