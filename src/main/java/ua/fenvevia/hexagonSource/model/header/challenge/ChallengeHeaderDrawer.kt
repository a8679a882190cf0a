/*
 * Paints the challenge header: settings and quests icons, the gem bitmap, optional exclamation
 * badges, the score and the gem count. All positions, sizes and drawables come from the
 * ChallengeHeaderUtil passed in. The paints are set up once at construction, and each draw call
 * only reads them. Text and badges depend on the MoveData passed to draw.
 */
package ua.fenvevia.hexagonSource.model.header.challenge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.model.MoveData
import ua.fenvevia.hexagonSource.model.header.HeaderDrawer

class ChallengeHeaderDrawer(
    val context: Context,
    val util: ChallengeHeaderUtil
) : HeaderDrawer() {

    private val resources = context.resources
    private var bitmapPaint = Paint()

    private val buttonPaint: Paint
    private val scorePaint: TextPaint
    private val gemPaint: TextPaint

    /**
     * Resolves the theme's commonTextColor once into typedValue; both text paints reuse that
     * resolved resource id.
     */
    init {
        val typedValue = TypedValue()

        buttonPaint = Paint().apply {
            color = ResourcesCompat.getColor(resources, R.color.btn_background, null)
            isAntiAlias = true
            // Shadow is shifted straight down by the shadow radius, with no horizontal offset.
            setShadowLayer(
                resources.getDimension(R.dimen.shadow_radius),
                0f,
                resources.getDimension(R.dimen.shadow_radius),
                ResourcesCompat.getColor(resources, R.color.btn_shadow, null)
            )
        }

        bitmapPaint.apply {
            isAntiAlias = true
            isDither = true
        }

        scorePaint = TextPaint()
        context.theme.resolveAttribute(R.attr.commonTextColor, typedValue, true)
        scorePaint.apply {
            isAntiAlias = true
            textSize = util.scoreTextSize
            letterSpacing = -0.03f
            color = ContextCompat.getColor(context, typedValue.resourceId)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        gemPaint = TextPaint()
        gemPaint.apply {
            isAntiAlias = true
            textSize = util.gemTextSize
            letterSpacing = -0.03f
            color = ContextCompat.getColor(context, typedValue.resourceId)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    /**
     * The icons and gem bitmap are drawn on every call; badges, score and gem count appear only
     * when move is non-null.
     */
    override fun draw(canvas: Canvas, move: MoveData?) {
        util.settingDrawable?.draw(canvas)
        util.questsDrawable?.draw(canvas)
        util.gemBitmap?.let {
            // A null source rect draws the whole bitmap, scaled to fill gemRect.
            canvas.drawBitmap(
                it,
                null,
                util.gemRect,
                bitmapPaint
            )
        }

        // One bounds rect is reused, overwritten by each getTextBounds call before it is read.
        val textBounds = Rect()
        move?.let {

            if (it.drawGemUpdateIcon) {
                util.gemUpdateDrawable?.draw(canvas)
            }
            if (it.isQuestAvailable) {
                util.questUpdateDrawable?.draw(canvas)
            }

            val scoreStr = it.score.toString()
            scorePaint.getTextBounds(scoreStr, 0, scoreStr.length, textBounds)
            // Centers the score on (scoreX, scoreY); e.g. bounds 60x30 with scoreX 540 gives x 510
            // and a baseline 15 below scoreY, so the digits' middle sits on scoreY.
            canvas.drawText(
                scoreStr,
                util.scoreX - textBounds.width() / 2,
                util.scoreY + textBounds.height() / 2,
                scorePaint
            )

            val gemStr = it.gemCount.toString()
            gemPaint.getTextBounds(gemStr, 0, gemStr.length, textBounds)
            // The gem count is left-aligned at gemX and only centered vertically, the same way as
            // the score.
            canvas.drawText(
                gemStr,
                util.gemX,
                util.gemY + textBounds.height() / 2,
                gemPaint
            )
        }
    }
}
