/*
 * Computes the challenge header layout from resource dimensions and the shared SizeUtil
 * measurements, and loads the icons placed in it. All sizes and rectangles are fixed once at
 * construction, in declaration order, so later rectangles are derived from earlier ones.
 * ChallengeHeaderDrawer reads the drawables, bitmap and text anchors to paint, and ChallengeHeader
 * reads the tap rectangles for hit testing.
 */
package ua.fenvevia.hexagonSource.model.header.challenge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import android.util.TypedValue

class ChallengeHeaderUtil(val context: Context, var globalUtil: SizeUtil) {
    val resources = context.resources

    val buttonIconSize = resources.getDimension(R.dimen.setting_icon_size)
    val gemIconSize = resources.getDimension(R.dimen.header_gem_icon_size)
    val gemIconHeight = resources.getDimension(R.dimen.header_gem_icon_height)
    val exclamationSize = resources.getDimension(R.dimen.gem_exclamation_size)
    val exclamationRightMargin = resources.getDimension(R.dimen.gem_exclamation_right_margin)
    val tapPadding = resources.getDimension(R.dimen.tap_padding)

    /**
     * The score is anchored at the horizontal center and at the vertical middle of the icon row.
     */
    val scoreX = globalUtil.width / 2f
    val scoreY = globalUtil.topMargin + buttonIconSize / 2
    val scoreTextSize = resources.getDimension(R.dimen.score_font_size)
    val gemTextSize = resources.getDimension(R.dimen.gem_font_size)

    /**
     * Order matters: the quest rectangles read settingsTapRect and questsTapRect, and the badge
     * rectangles read gemRect and questsRect. Reordering would read a property that is still null
     * and throw.
     */
    val settingsRect = getSettingRect()
    val settingsTapRect = getSettingTapRect()
    val questsTapRect = getQuestTapRect()
    val questsRect = getQuestRect()

    val gemRect = getGemIconRect()
    val gemTapRect = getGemIconTapRect()
    val gemUpdateRect = getGemUpdateIconRect()
    val questUpdateRect = getQuestUpdateIconRect()

    /**
     * Gem count text starts half a side margin to the right of the gem icon.
     */
    val gemX = gemRect.right + globalUtil.sideMargin / 2f
    val gemY = globalUtil.topMargin + buttonIconSize / 2

    var settingDrawable: Drawable?
    var questsDrawable: Drawable?

    var gemDrawable: Drawable?
    var settingBitmap: Bitmap? = null
    var gemBitmap: Bitmap? = null
    var gemUpdateDrawable: Drawable?
    var questUpdateDrawable: Drawable?

    init {
        val colorAttr = TypedValue()
        // The same TypedValue is reused below for gemIcon, whose resourceId is a drawable rather
        // than a color.
        context.theme.resolveAttribute(R.attr.activeIconColor, colorAttr, true)
        settingDrawable = getDrawable(R.drawable.ic_settings, colorAttr.resourceId)
        questsDrawable = getDrawable(R.drawable.ic_quests, colorAttr.resourceId)

        context.theme.resolveAttribute(R.attr.gemIcon, colorAttr, true)
        gemDrawable = getImage(colorAttr.resourceId)
        gemDrawable?.let {
            // The drawer paints this bitmap, rasterized at gemIconSize by gemIconHeight, not
            // gemDrawable itself.
            gemBitmap = it.toBitmap(gemIconSize.toInt(), gemIconHeight.toInt())
        }
        // Two separate loads give each badge its own drawable instance, so the bounds set below
        // don't overwrite each other.
        gemUpdateDrawable = getImage(R.drawable.ic_exclamation)
        questUpdateDrawable = getImage(R.drawable.ic_exclamation)

        // The drawer calls draw() with no position, so these bounds alone decide where each icon
        // appears.
        settingDrawable?.bounds = settingsRect
        gemDrawable?.bounds = gemRect
        gemUpdateDrawable?.bounds = gemUpdateRect
        questUpdateDrawable?.bounds = questUpdateRect
        questsDrawable?.bounds = questsRect
    }

    /**
     * Right-aligned icon; e.g. width 1080, sideMargin 48, icon 72, topMargin 40 gives left 960,
     * right 1032, top 40, bottom 112.
     */
    private fun getSettingRect(): Rect {
        return Rect().apply {
            left = (globalUtil.width - buttonIconSize - globalUtil.sideMargin).toInt()
            right = (globalUtil.width - globalUtil.sideMargin).toInt()
            top = globalUtil.topMargin.toInt()
            bottom = (globalUtil.topMargin + buttonIconSize).toInt()
        }
    }

    /**
     * The settings rectangle grown by tapPadding on every side; with tapPadding 16 the example
     * becomes 944..1048 by 24..128.
     */
    private fun getSettingTapRect(): Rect {
        return Rect().apply {
            left =
                (globalUtil.width - buttonIconSize - globalUtil.sideMargin - tapPadding).toInt()
            right = (globalUtil.width - globalUtil.sideMargin + tapPadding).toInt()
            top = (globalUtil.topMargin - tapPadding).toInt()
            bottom = (globalUtil.topMargin + buttonIconSize + tapPadding).toInt()
        }
    }

    /**
     * Insets the quest tap rectangle by tapPadding, giving an icon about buttonIconSize wide; the
     * example yields 824..896.
     */
    private fun getQuestRect(): Rect {
        val buttonQuestsRect = Rect()
        buttonQuestsRect.left = (questsTapRect.left + tapPadding).toInt()
        buttonQuestsRect.right = (questsTapRect.right - tapPadding).toInt()
        buttonQuestsRect.top = (questsTapRect.top + tapPadding).toInt()
        buttonQuestsRect.bottom = (questsTapRect.bottom - tapPadding).toInt()
        return buttonQuestsRect
    }

    /**
     * Sits 2*tapPadding left of the settings tap area, sharing its top and bottom; the example
     * gives right 912 and left 808.
     */
    private fun getQuestTapRect(): Rect {
        val buttonQuestsRect = Rect()

        buttonQuestsRect.right = (settingsTapRect.left - 2 * tapPadding).toInt()
        buttonQuestsRect.left =
            (buttonQuestsRect.right - buttonIconSize - 2 * tapPadding).toInt()
        buttonQuestsRect.top = settingsTapRect.top
        buttonQuestsRect.bottom = settingsTapRect.bottom
        return buttonQuestsRect
    }

    /**
     * Left-aligned at the side margin; its height is gemIconHeight, which can differ from the
     * button size.
     */
    private fun getGemIconRect(): Rect {
        return Rect().apply {
            left = globalUtil.sideMargin.toInt()
            right = (globalUtil.sideMargin + gemIconSize).toInt()
            top = globalUtil.topMargin.toInt()
            bottom = (globalUtil.topMargin + gemIconHeight).toInt()
        }
    }

    /**
     * Vertically the tap area spans the button row height plus padding, not gemIconHeight.
     */
    private fun getGemIconTapRect(): Rect {
        return Rect().apply {
            left = (globalUtil.sideMargin - tapPadding).toInt()
            right = (globalUtil.sideMargin + gemIconSize + tapPadding).toInt()
            top = (globalUtil.topMargin - tapPadding).toInt()
            bottom = (globalUtil.topMargin + buttonIconSize + tapPadding).toInt()
        }
    }

    /**
     * The badge overlaps the gem's lower-right corner: e.g. exclamationSize 24 puts its bottom 6
     * below gemRect.bottom, and its right edge exclamationRightMargin past gemRect.right.
     */
    private fun getGemUpdateIconRect(): Rect {
        return Rect().apply {
            bottom = (gemRect.bottom + exclamationSize / 4).toInt()
            top = (bottom - exclamationSize).toInt()

            right = (gemRect.right + exclamationRightMargin).toInt()
            left = (right - exclamationSize).toInt()
        }
    }

    private fun getQuestUpdateIconRect(): Rect {
        return Rect().apply {
            bottom = (questsRect.bottom + exclamationSize / 4).toInt()
            top = (bottom - exclamationSize).toInt()

            // Same as the gem badge, but shifted right by only three quarters of the margin.
            right = (questsRect.right + 3 * exclamationRightMargin / 4).toInt()
            left = (right - exclamationSize).toInt()
        }
    }

    /**
     * Tints the drawable with the given color resource. From API 21 it tints in place; older
     * versions tint a DrawableCompat wrapper and return that instead. A missing drawable stays
     * null.
     */
    private fun getDrawable(resourceId: Int, colorId: Int): Drawable? {
        val d = ContextCompat.getDrawable(context, resourceId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            d?.setTint(ContextCompat.getColor(context, colorId))
        } else {
            d?.let {
                val wrappedDrawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorId))
                return wrappedDrawable
            }
        }
        return d
    }

    /**
     * Loads a drawable without tinting, keeping its own colors.
     */
    private fun getImage(resourceId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resourceId)
    }
}
