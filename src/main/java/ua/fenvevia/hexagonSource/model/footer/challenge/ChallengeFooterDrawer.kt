/*
 * Draws the challenge-mode game footer onto a Canvas: a row of power-up icons with gem price
 * badges under them, plus counterclockwise and clockwise rotation buttons, each with a progress
 * ring and a count badge. All geometry and drawables come from ChallengeFooterUtil, and this class
 * only supplies the Paints, which are configured once in init and reused on every frame. draw
 * paints power-ups first and the two rotation buttons after, so the later ones land on top
 * wherever they overlap. drawHammerState is a separate override that adds a cancel badge and the
 * active hammer on top of the hammer slot.
 */
package ua.fenvevia.hexagonSource.model.footer.challenge

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.MoveData
import ua.fenvevia.hexagonSource.model.footer.FooterDrawer
import ua.fenvevia.hexagonSource.model.powerups.PowerUps

class ChallengeFooterDrawer(
    val context: Context,
    val util: ChallengeFooterUtil
) :
    FooterDrawer() {

    val resources: Resources = context.resources
    private val buttonPaint: Paint = Paint()
    private val btnBackground = Paint()
    private val btnBackgroundDisabled = Paint()
    private val progressBackgroundPaint = Paint()
    private val progressForegroundPaint = Paint()
    private val badgeBorderPaint = Paint()
    private val badgeBackgroundPaint = Paint()
    private val badgeTextPaint = TextPaint()
    private val cancelBadgeBorderPaint = Paint()
    private val gemTextPaint = TextPaint()
    private val inactiveGemTextPaint = TextPaint()
    private val hyperActiveGemTextPaint = TextPaint()

    init {

        //button's colors configuration
        buttonPaint.color = ResourcesCompat.getColor(resources, R.color.btn_background, null)
        buttonPaint.isAntiAlias = true
        // The blur radius and the downward y-offset both use shadow_radius, so the shadow falls
        // straight below the shape and never sideways.
        buttonPaint.setShadowLayer(
            resources.getDimension(R.dimen.shadow_radius),
            0f,
            resources.getDimension(R.dimen.shadow_radius),
            ResourcesCompat.getColor(resources, R.color.btn_shadow, null)
        )

        btnBackground.color = ResourcesCompat.getColor(resources, R.color.btn_field_background, null)
        btnBackground.isAntiAlias = true

        btnBackgroundDisabled.color =
            ResourcesCompat.getColor(resources, R.color.footer_background_disabled, null)
        btnBackgroundDisabled.isAntiAlias = true

        progressBackgroundPaint.isAntiAlias = true
        progressBackgroundPaint.style = Paint.Style.STROKE
        // Getting the dimension returns pixels, so this ring is one pixel thinner than the
        // foreground arc drawn over it with the full footer_progress_width.
        progressBackgroundPaint.strokeWidth = resources.getDimension(R.dimen.footer_progress_width) - 1
        progressBackgroundPaint.color =
            ResourcesCompat.getColor(resources, R.color.progress_background, null)


        badgeBorderPaint.isAntiAlias = true
        badgeBorderPaint.style = Paint.Style.STROKE
        badgeBorderPaint.strokeWidth = resources.getDimension(R.dimen.footer_badge_progress_width)
        badgeBorderPaint.color =
            ResourcesCompat.getColor(resources, R.color.footer_progress_background, null)

        cancelBadgeBorderPaint.isAntiAlias = true
        // FILL_AND_STROKE makes this a solid disc whose edge grows outward by half the stroke
        // width beyond the radius passed to drawCircle.
        cancelBadgeBorderPaint.style = Paint.Style.FILL_AND_STROKE
        cancelBadgeBorderPaint.strokeWidth =
            resources.getDimension(R.dimen.footer_badge_progress_width)
        cancelBadgeBorderPaint.color =
            ResourcesCompat.getColor(resources, R.color.btn_background, null)

        progressForegroundPaint.isAntiAlias = true
        progressForegroundPaint.style = Paint.Style.STROKE
        progressForegroundPaint.strokeWidth = resources.getDimension(R.dimen.footer_progress_width)
        // Round caps give both ends of the progress arc rounded tips, including a short arc at low
        // progress.
        progressForegroundPaint.strokeCap = Paint.Cap.ROUND
        progressForegroundPaint.color = ResourcesCompat.getColor(
            resources,
            R.color.progress_foreground,
            null
        )

        badgeBackgroundPaint.isAntiAlias = true
        badgeBackgroundPaint.style = Paint.Style.FILL
        badgeBackgroundPaint.color = ResourcesCompat.getColor(resources, android.R.color.white, null)

        badgeTextPaint.isAntiAlias = true
        badgeTextPaint.textSize = resources.getDimension(R.dimen.footer_badge_text_size)
        badgeTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        badgeTextPaint.color = ResourcesCompat.getColor(
            resources,
            R.color.footer_progress_badge,
            null
        )

        // The gem price color comes from the current theme's activeIconColor attribute, read
        // through its resource id, so it follows the theme instead of a fixed color resource.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.activeIconColor, typedValue, true)

        gemTextPaint.isAntiAlias = true
        gemTextPaint.textSize = resources.getDimension(R.dimen.footer_gem_text_size)
        gemTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        gemTextPaint.color = ResourcesCompat.getColor(resources, typedValue.resourceId, null)

        // The three gem paints share text size and typeface and differ only in color, so bounds
        // measured with gemTextPaint in drawGemCost are valid for whichever one draws the text.
        inactiveGemTextPaint.isAntiAlias = true
        inactiveGemTextPaint.textSize = resources.getDimension(R.dimen.footer_gem_text_size)
        inactiveGemTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        inactiveGemTextPaint.color =
            ResourcesCompat.getColor(resources, R.color.inactive_state, null)

        hyperActiveGemTextPaint.isAntiAlias = true
        hyperActiveGemTextPaint.textSize = resources.getDimension(R.dimen.footer_gem_text_size)
        hyperActiveGemTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        hyperActiveGemTextPaint.color =
            ResourcesCompat.getColor(resources, R.color.hyperactive_state, null)

    }

    override fun draw(canvas: Canvas, moveData: MoveData?) {
        drawPowerUps(canvas, moveData)
        drawCounterclockwise(canvas, moveData)
        drawClockwise(canvas, moveData)
    }

    /**
     * Puts the cancel badge at the hammer slot's top-right corner, then the active hammer and its
     * price on top. It does nothing when there is no HAMMER rect.
     */
    override fun drawHammerState(canvas: Canvas, moveData: MoveData?) {
        if (!util.powerUpsRects.containsKey(PowerUps.HAMMER)) {
            return
        }

        val dstRect = util.powerUpsRects[PowerUps.HAMMER] ?: return
        val cancelButtonRect = Rect()

        cancelButtonRect.apply {
            // The cancel badge is a square of side 2 × smallBadgeRadius centered on the corner,
            // e.g. right=200, top=50, radius 12 gives left 188, right 212, top 38, bottom 62.
            left = (dstRect.right - 1.0f * util.smallBadgeRadius).toInt()
            right = (dstRect.right + 1.0f * util.smallBadgeRadius).toInt()
            top = (dstRect.top - 1.0f * util.smallBadgeRadius).toInt()
            bottom = (dstRect.top + 1.0f * util.smallBadgeRadius).toInt()
        }
        // The radius is reduced by the stroke width because the FILL_AND_STROKE paint spreads
        // outward past that radius.
        canvas.drawCircle(
            cancelButtonRect.exactCenterX(),
            cancelButtonRect.exactCenterY(),
            util.smallBadgeRadius - resources.getDimension(R.dimen.footer_badge_progress_width),
            cancelBadgeBorderPaint
        )

        // Everything below runs only when a cancel drawable exists, and the active hammer is drawn
        // with whatever bounds it already has.
        util.cancelDrawable?.let { cancelDrawable ->
            cancelDrawable.bounds = cancelButtonRect
            cancelDrawable.draw(canvas)
            util.activeHammer?.draw(canvas)

            // The price is redrawn over the slot, and in the HAMMER level state drawGemCost picks
            // the hyperactive color for it.
            util.powerUpsRects[PowerUps.HAMMER]?.let { drawGemCost(canvas, moveData, PowerUps.HAMMER, it) }
        }
    }

    /**
     * Without moveData nothing is drawn, not even the icons, and each icon is drawn with its
     * existing bounds.
     */
    private fun drawPowerUps(canvas: Canvas, moveData: MoveData?) {
        moveData?.let {
            for ((powerUp, icon) in util.powerUpsIcons) {

                // While undo is unavailable, the inactive undo icon takes the place of the normal
                // one.
                if (powerUp == PowerUps.UNDO && !moveData.isUndoAvailable) {
                    util.inactiveUndo?.draw(canvas)
                    continue
                }
                icon?.draw(canvas)
            }

            //gem logic
            for ((powerUp, dstRect) in util.powerUpsRects) {
                drawGemCost(canvas, moveData, powerUp, dstRect)
            }
        }
    }

    /**
     * Centers a badge of powerUpBadgeWidth under dstRect, verticalInnerMargin below its bottom,
     * and centers the price text followed by the gem icon inside it. For example, with dstRect
     * left 100 and width 80 and a badge width of 60, the badge spans 110–170. With a text width of
     * 20, a gem of 16 and a margin of 4, requiredWidth is 40, so the text starts at 120 and the
     * gem spans 144–160.
     */
    private fun drawGemCost(
        canvas: Canvas,
        moveData: MoveData?,
        powerUp: PowerUps,
        dstRect: Rect
    ) {
        // gem logic
        val textBounds = Rect()
        val text = powerUp.price.toString()
        gemTextPaint.getTextBounds(text, 0, text.length, textBounds)

        // This is the total width of the text, the gap and the gem, and it is used to center that
        // pair inside the badge.
        val requiredWidth = textBounds.width() + util.gemSize + util.priceInnerMargin

        val gemPriceRect = RectF()
        gemPriceRect.left =
            dstRect.left + (dstRect.width() - util.powerUpBadgeWidth) / 2f
        gemPriceRect.right = gemPriceRect.left + util.powerUpBadgeWidth
        gemPriceRect.top = dstRect.bottom + util.verticalInnerMargin
        gemPriceRect.bottom = gemPriceRect.top + util.powerUpBadgeHeight

        val gemRect = Rect()
        gemRect.left =
            (gemPriceRect.left + (gemPriceRect.width() - requiredWidth) / 2 + textBounds.width() + util.priceInnerMargin).toInt()
        gemRect.right = (gemRect.left + util.gemSize).toInt()
        gemRect.top = (gemPriceRect.top + (gemPriceRect.height() - util.gemSize) / 2).toInt()
        gemRect.bottom = (gemRect.top + util.gemSize).toInt()

        // The gem icon is drawn even when moveData is null, but the price text is drawn only when
        // moveData is not null.
        util.gemDrawable?.let {
            it.bounds = gemRect
            it.draw(canvas)
        }
        // The color is picked from the state: inactive while undo is unavailable, hyperactive for
        // the hammer during the HAMMER level state, and the theme color otherwise. The baseline
        // sits half the text height below the badge's center, and that half is an integer
        // division, e.g. a height of 15 gives 7.
        if (moveData != null) {
            if (powerUp == PowerUps.UNDO && !moveData.isUndoAvailable) {
                canvas.drawText(
                    text,
                    gemPriceRect.left + (gemPriceRect.width() - requiredWidth) / 2,
                    gemPriceRect.centerY() + textBounds.height() / 2,
                    inactiveGemTextPaint
                )
            } else if (powerUp == PowerUps.HAMMER && moveData.levelState == Level.LevelState.HAMMER) {
                canvas.drawText(
                    text,
                    gemPriceRect.left + (gemPriceRect.width() - requiredWidth) / 2,
                    gemPriceRect.centerY() + textBounds.height() / 2,
                    hyperActiveGemTextPaint
                )
            } else {
                canvas.drawText(
                    text,
                    gemPriceRect.left + (gemPriceRect.width() - requiredWidth) / 2,
                    gemPriceRect.centerY() + textBounds.height() / 2,
                    gemTextPaint
                )
            }
        }
    }

    /**
     * The enabled icon needs non-null moveData with a rotation available. A null moveData shows
     * the disabled icon and only the empty background ring.
     */
    private fun drawCounterclockwise(canvas: Canvas, moveData: MoveData?) {
        if (moveData != null && moveData.isRotationAvailable) {
            util.counterClockWiseIcon?.apply {
                bounds = util.counterClockWiseIconRect
            }?.draw(canvas)
        } else {
            util.counterClockWiseDisabledIcon?.apply {
                bounds = util.counterClockWiseIconRect
            }?.draw(canvas)
        }

        // With infinite rotations only the icon is shown, with no ring and no count badge.
        if (moveData != null && moveData.isRotationInfinite) {
            return
        }

        canvas.drawCircle(
            util.counterClockWiseRect.centerX(),
            util.counterClockWiseRect.centerY(),
            util.footerHeight / 2f,
            progressBackgroundPaint
        )

        val textRect = Rect()

        moveData?.let {
            canvas.drawCircle(
                util.counterClockWiseRect.centerX(),
                util.counterClockWiseRect.centerY(),
                util.footerHeight / 2f,
                progressBackgroundPaint
            )

            // The negative sweep draws the arc counterclockwise from the start angle in proportion
            // to progress, e.g. a progress of 0.5 with a full arc of 300 sweeps −150 degrees.
            canvas.drawArc(
                util.counterClockWiseRect,
                util.counterclockwiseStartAngle,
                -1 * moveData.progressUntilNextRotation * util.counterclockwiseFullArc,
                false,
                progressForegroundPaint
            )

            // The white fill goes down first and the border stroke of the same radius is drawn
            // over its edge.
            canvas.drawCircle(
                util.counterClockWiseBadgeRect.exactCenterX(),
                util.counterClockWiseBadgeRect.exactCenterY(),
                util.badgeRadius,
                badgeBackgroundPaint
            )

            canvas.drawCircle(
                util.counterClockWiseBadgeRect.exactCenterX(),
                util.counterClockWiseBadgeRect.exactCenterY(),
                util.badgeRadius,
                badgeBorderPaint
            )

            // measureText gives the advance width used to center the text horizontally, and
            // getTextBounds gives the glyph height used to center it vertically.
            val text = moveData.rotationCount.toString()
            badgeTextPaint.getTextBounds(text, 0, text.length, textRect)
            val textLength = badgeTextPaint.measureText(text)
            canvas.drawText(
                text,
                util.counterClockWiseBadgeRect.exactCenterX() - textLength / 2,
                util.counterClockWiseBadgeRect.exactCenterY() + textRect.height() / 2,
                badgeTextPaint
            )
        }
    }

    /**
     * This mirrors drawCounterclockwise using the clockwise rects, drawables and angles.
     */
    private fun drawClockwise(canvas: Canvas, moveData: MoveData?) {
        if (moveData != null && moveData.isRotationAvailable) {
            util.clockWiseIcon?.apply {
                bounds = util.clockWiseIconRect
            }?.draw(canvas)
        } else {
            util.clockwiseDisabledIcon?.apply {
                bounds = util.clockWiseIconRect
            }?.draw(canvas)
        }

        if (moveData != null && moveData.isRotationInfinite) {
            return
        }

        canvas.drawCircle(
            util.clockWiseRect.centerX(),
            util.clockWiseRect.centerY(),
            util.footerHeight / 2f,
            progressBackgroundPaint
        )

        val textRect = Rect()

        moveData?.let {
            canvas.drawCircle(
                util.clockWiseRect.centerX(),
                util.clockWiseRect.centerY(),
                util.footerHeight / 2f,
                progressBackgroundPaint
            )

            // The positive sweep grows clockwise from clockwiseStartAngle, e.g. a progress of 0.25
            // with a full arc of 300 gives 75 degrees.
            canvas.drawArc(
                util.clockWiseRect,
                util.clockwiseStartAngle,
                moveData.progressUntilNextRotation * util.clockwiseFullArc,
                false,
                progressForegroundPaint
            )

            canvas.drawCircle(
                util.clockWiseBadgeRect.exactCenterX(),
                util.clockWiseBadgeRect.exactCenterY(),
                util.badgeRadius,
                badgeBackgroundPaint
            )

            canvas.drawCircle(
                util.clockWiseBadgeRect.exactCenterX(),
                util.clockWiseBadgeRect.exactCenterY(),
                util.badgeRadius,
                badgeBorderPaint
            )

            // The badge shows the same rotationCount as the counterclockwise badge.
            val text = moveData.rotationCount.toString()
            badgeTextPaint.getTextBounds(text, 0, text.length, textRect)
            val textLength = badgeTextPaint.measureText(text)
            canvas.drawText(
                text,
                util.clockWiseBadgeRect.exactCenterX() - textLength / 2,
                util.clockWiseBadgeRect.exactCenterY() + textRect.height() / 2,
                badgeTextPaint
            )
        }
    }
}
