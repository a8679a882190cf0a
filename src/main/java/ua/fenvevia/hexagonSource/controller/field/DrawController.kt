/*
 * Renders one frame of the hexagon puzzle onto an Android Canvas. The constructor builds every
 * Paint from colours, theme attributes and dimensions. postInit must then run before the first
 * draw: it sets the lateinit size, creates the header and footer drawers and applies stroke widths
 * and text sizes that depend on size. draw picks a layer order from the move's level state and
 * walks the field's hexagons. Each piece is placed at coordinates that are interpolated for
 * movement, shifted for appearing, rotated about the field centre and offset by the field margins.
 * The Paint fields and the rotation values are shared mutable state, so each step sets the paint
 * properties it needs just before it draws.
 */
package ua.fenvevia.hexagonSource.controller.field

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import org.hexworks.mixite.core.api.Hexagon

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.model.AnimationData
import ua.fenvevia.hexagonSource.model.Coordinates
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.MoveData
import ua.fenvevia.hexagonSource.model.footer.FooterDrawer
import ua.fenvevia.hexagonSource.model.header.HeaderDrawer
import ua.fenvevia.hexagonSource.model.popupinfo.PopUpInfo

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Paint state is reused between the private draw methods, so one frame's steps run one after
 * another and each step sets alpha, shader, colour or text size before drawing.
 */
class DrawController(private val context: Context) {

    /**
     * Assigned only in postInit; any draw method reached before postInit throws
     * UninitializedPropertyAccessException when it reads size.
     */
    private lateinit var size: SizeUtil
    var level: Level? = null
    /**
     * Both drawers stay null until postInit; every call on them uses ?. and is skipped while they
     * are null.
     */
    private var footerDrawer: FooterDrawer? =  null
    private var headerDrawer: HeaderDrawer? =  null
    val resources: Resources = context.resources

    /**
     * Rotation of the current frame in radians, with its cosine and sine. doRotateMath writes them
     * and the rotate helpers read them, so the trigonometry is computed once per frame instead of
     * once per point.
     */
    var angle = 0f
    var cosAngle = 0f
    var sinAngle = 0f

    /**
     * There are two bitmap paints so a weakening virus can draw its new image opaque and its
     * previous image fading on top, each with its own alpha.
     */
    private val bitmapPaint = Paint()
    private val oldBitmapPaint = Paint()
    private val outerCirclePaint = Paint()

    /**
     * Fill for the colour circles; drawColorCircle replaces its alpha and shader for every circle.
     */
    private val backgroundPaint = Paint()
    /**
     * Stroke for the gesture line; its width comes from postInit and its colour from the move's
     * start colour on each draw.
     */
    private val backgroundPaintBorder = Paint()
    private val hexagonalBackgroundBorderPaint = Paint()
    private val badgeBackgroundPaint = Paint()
    private val badgeBackgroundBorderPaint = Paint()
    private val badgeBorderDangerousPaint = Paint()
    private val badgeBombBorderPaint = Paint()
    private val fieldBackgroundPaint = Paint()
    private val fieldBackgroundPaintBorder = Paint()
    /**
     * Border stroke used instead of fieldBackgroundPaintBorder whenever the move's level state is
     * set and is not NORMAL.
     */
    private val fieldBackgroundPaintBorderDark = Paint()
    private val controlPanelPaint = Paint()
    private val splashPaint = Paint()
    /**
     * Its colour is read from resources on each drawForegroundShadow call, not here.
     */
    private val hammerSplashPaint = Paint()
    /**
     * drawWave overwrites both colour and alpha before each wave circle.
     */
    private val waveAnimationPaint = Paint()

    /**
     * The badge text paints get their size in postInit, but drawBadge overwrites that size for
     * each badge it draws.
     */
    private val numberPaint = TextPaint()
    private val dangerousNumberPaint = TextPaint()
    private val popupInfoPaint = TextPaint()

    init {

        // One TypedValue is reused by every resolveAttribute call below. Each call overwrites it,
        // so each paint must read resourceId right after its own resolve and before the next one.
        val typedValue = TypedValue()

        bitmapPaint.apply {
            isAntiAlias = true
            isDither = true
        }

        oldBitmapPaint.apply {
            isAntiAlias = true
            isDither = true
        }

        // No antialiasing is set; drawForeground supplies the shader that defines what this paint
        // draws.
        splashPaint.apply {
            style = Paint.Style.FILL
            isDither = true
        }

        hammerSplashPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            isDither = true
        }

        controlPanelPaint.apply {
            color = ResourcesCompat.getColor(resources, android.R.color.white, null)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        outerCirclePaint.apply {
            color = ResourcesCompat.getColor(resources, R.color.circle_outer_ring, null)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        backgroundPaint.apply {
            color = ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        // Resolving the theme attribute yields a colour resource id, which getColor then turns
        // into an ARGB value for the current theme.
        context.theme.resolveAttribute(R.attr.hexagonalBackground, typedValue, true)
        fieldBackgroundPaint.apply {
            color = ContextCompat.getColor(context, typedValue.resourceId)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        waveAnimationPaint.apply {
            color = ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        backgroundPaintBorder.apply {
            color = ResourcesCompat.getColor(resources, android.R.color.black, null)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        context.theme.resolveAttribute(R.attr.commonBackgroundColor, typedValue, true)
        fieldBackgroundPaintBorder.apply {
            color = ContextCompat.getColor(context, typedValue.resourceId)
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            // getDimension returns the size already converted to pixels, so the stroke width
            // follows screen density.
            strokeWidth = resources.getDimension(R.dimen.field_hex_border_width)
            style = Paint.Style.STROKE
        }

        context.theme.resolveAttribute(R.attr.hexagonalBackgroundBorder, typedValue, true)
        hexagonalBackgroundBorderPaint.apply {
            color = ContextCompat.getColor(context, typedValue.resourceId)
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeWidth = resources.getDimension(R.dimen.field_hexagonal_border_width)
            style = Paint.Style.STROKE
        }

        context.theme.resolveAttribute(R.attr.hexagonalDarkBackgroundBorder, typedValue, true)
        fieldBackgroundPaintBorderDark.apply {
            color = ResourcesCompat.getColor(resources, typedValue.resourceId, null)
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.field_hex_border_width)
            style = Paint.Style.STROKE
        }

        badgeBackgroundPaint.apply {
            color = ResourcesCompat.getColor(resources, android.R.color.white, null)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        badgeBackgroundBorderPaint.apply {
            color = ResourcesCompat.getColor(resources, R.color.stone_badge_color, null)
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.field_badge_border_width)
            style = Paint.Style.STROKE
        }

        badgeBorderDangerousPaint.apply {
            color = ResourcesCompat.getColor(resources, R.color.badge_dangerous, null)
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.field_badge_border_width)
            style = Paint.Style.STROKE
        }

        badgeBombBorderPaint.apply {
            color = ResourcesCompat.getColor(resources, R.color.stone_badge_color, null)
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.field_badge_border_width)
            style = Paint.Style.STROKE
        }

        numberPaint.apply {
            color = ResourcesCompat.getColor(resources, R.color.stone_badge_color, null)
            // Negative letter spacing, in ems, pulls the digits of two-digit countdowns closer
            // together inside the small badge.
            letterSpacing = -0.07f
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        context.theme.resolveAttribute(R.attr.commonTextColor, typedValue, true)
        popupInfoPaint.apply {
            color = ContextCompat.getColor(context, typedValue.resourceId)
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        dangerousNumberPaint.apply {
            color = ResourcesCompat.getColor(resources, R.color.badge_dangerous, null)
            letterSpacing = -0.07f
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    /**
     * Must be called before draw. Calling it again with another level replaces both drawers and
     * reapplies the sizes that depend on SizeUtil.
     */
    fun postInit(size: SizeUtil, level: Level) {
        this.size = size
        this.level = level
        this.headerDrawer = level.header.getDrawer(context, size)
        this.footerDrawer = level.footer.getDrawer(context, size)
        outerCirclePaint.strokeWidth = size.circleRingWidth
        backgroundPaintBorder.strokeWidth = size.connectingLineWidth
        numberPaint.textSize = size.badgeTextSize
        dangerousNumberPaint.textSize = size.badgeTextSize
        popupInfoPaint.textSize = size.popUpInfoTextSize
    }

    /**
     * A null move is drawn as NORMAL, so the field renders before any gesture exists.
     */
    fun draw(canvas: Canvas, field: FieldController, move: MoveData?, animationData: AnimationData) {
        when(move?.levelState ?: Level.LevelState.NORMAL) {
            Level.LevelState.NORMAL -> drawNormalState(canvas, field, move, animationData)
            Level.LevelState.HAMMER -> drawHammerState(canvas, field, move, animationData)
        }
    }


    /**
     * Rotation is computed first because the field, line and item steps read cosAngle and
     * sinAngle. The order then sets the layers: field background, gesture line, pieces above the
     * line, header and footer, foreground splash, and pop-ups last so they stay on top.
     */
    private fun drawNormalState(canvas: Canvas, field: FieldController, move: MoveData?, animationData: AnimationData) {
        doRotateMath(animationData)
        drawHexagonField(canvas, field, animationData, move)
        drawConnectingLines(canvas, move, animationData)
        drawItems(canvas, field, animationData)
        headerDrawer?.draw(canvas, move)
        footerDrawer?.draw(canvas, move)
        drawForeground(canvas, animationData)
        drawPopUpInfo(canvas, move)

    }

    /**
     * Header and footer are drawn first and then covered by the full-screen shadow. The field and
     * its items come after the shadow and stay undimmed, followed by the footer's hammer overlay
     * and the pop-ups.
     */
    private fun drawHammerState(canvas: Canvas, field: FieldController, move: MoveData?, animationData: AnimationData) {
        headerDrawer?.draw(canvas, move)
        footerDrawer?.draw(canvas, move)

        drawForegroundShadow(canvas)
        drawHexagonField(canvas, field, animationData, move)
        drawItems(canvas, field, animationData)

        footerDrawer?.drawHammerState(canvas, move)
        drawPopUpInfo(canvas, move)
    }

    private fun drawForegroundShadow(canvas: Canvas) {

        hammerSplashPaint.color = ResourcesCompat.getColor(resources, R.color.foreground_shadow, null)

        // The rectangle spans the whole view from the origin to size.width by size.height.
        canvas.drawRect(Rect(0, 0, size.width, size.height), hammerSplashPaint)
    }


    /**
     * Builds one polyline through the rotated centres of the selected hexagons, in selection
     * order, and draws it only while a gesture is in progress.
     */
    private fun drawConnectingLines(canvas: Canvas, move: MoveData?, animationData: AnimationData) {
        if(move == null || !move.isInGesture) {
            return
        }

        val path = Path()

        // An empty selection draws nothing, since there is no first centre to start the path from.
        if(move.hexagonList.size == 0) return
        val centerPoint = getRotatedCoordinate(
            move.hexagonList.first().centerX.toFloat(),
            move.hexagonList.first().centerY.toFloat(),
            animationData
        )

        // Hexagon centres are field-relative, so the side and top margins are added to reach
        // screen positions.
        path.moveTo(
            centerPoint.x + size.fieldSideMargin,
            centerPoint.y + size.topFieldMargin)

        move.hexagonList.forEach {
            val centerPoint = getRotatedCoordinate(
                it.centerX.toFloat(),
                it.centerY.toFloat(),
                animationData
            )
            path.lineTo(
                centerPoint.x + size.fieldSideMargin,
                centerPoint.y + size.topFieldMargin)
        }

        // The last touch point is used as is, with no margin or rotation, so the line ends under
        // the finger.
        move.lastPoint?.let { (x, y) ->
            path.lineTo(x.toFloat(), y.toFloat())
        }

        backgroundPaintBorder.color = move.startColor.getLineColor(resources)
        canvas.drawPath(path, backgroundPaintBorder)
    }

    /**
     * Adds every hexagon outline to a single path as a closed contour. The path is then filled
     * once and stroked once, so the whole field costs two draw calls whatever its size.
     */
    private fun drawHexagonField(
        canvas: Canvas,
        field: FieldController,
        animationData: AnimationData,
        move: MoveData?
    ) {
        val path = Path()

        field.hexagons.forEach {
            drawBackground(path, it, animationData)
        }

        // Each contour is already closed in drawBackground; this only closes the last one again.
        path.close()

        canvas.drawPath(path, fieldBackgroundPaint)
        // The background fill is the same in every state; only the border paint switches to the
        // dark variant outside NORMAL.
        if(move?.levelState != null && move.levelState != Level.LevelState.NORMAL) {
            canvas.drawPath(path, fieldBackgroundPaintBorderDark)
        } else {
            canvas.drawPath(path, fieldBackgroundPaintBorder)
        }
    }

    /**
     * Draws every piece in two passes. The first pass covers the field; the second draws the
     * migration copies collected during the first, so those copies paint over every other item.
     */
    private fun drawItems(canvas: Canvas, field: FieldController, animationData: AnimationData) {
        var sinus = 0f
        // During MIX each circle sways sideways by cos(π/2 + 15π·p)·hexRadius/15. For example, p =
        // 0 gives 0, and p = 1/30 gives cos(π) = −1, a shift of −hexRadius/15. Over p from 0 to 1
        // this makes 7.5 full swings.
        if(animationData.animationState == AnimationController.AnimationState.MIX) {
            sinus = ((cos(PI/2 + animationData.mixAnimationProgress * PI * 15) * size.hexRadius)/15f).toFloat()
        }
        // Alphas for the two fade states. Disappear progress 0.25 gives (1 − 0.25)·255 = 191;
        // appear progress 0.25 gives 63.
        val disappearTransition = ((1 - animationData.disappearAnimationProgress) * 255).toInt()
        val appearTransition = (animationData.appearAnimationProgress * 255).toInt()

        val migrationMap = HashMap<Hexagon<HexagonData>, HexagonData>()

        field.hexagons.forEach {
            val data = it.satelliteData.get()
            val (x, y) = getCoordinates(data, it, animationData)

            if(data.cellType == HexagonData.CellType.COLOR) {
                drawColorCircle(canvas, data, x, y, sinus, disappearTransition, appearTransition, animationData)
                // A MIGRATION colour cell yields a copy in MIGRATION_MOVING state that keeps the
                // from and to positions and the health. transformTo must be set here, because the
                // !! throws a NullPointerException when it is null.
                if(data.state == HexagonData.State.MIGRATION) {
                    val newData = HexagonData(data.transformTo!!, data.color)
                    newData.state = HexagonData.State.MIGRATION_MOVING
                    newData.fromX = data.fromX
                    newData.toX = data.toX
                    newData.fromY = data.fromY
                    newData.toY = data.toY
                    newData.health = data.health

                    migrationMap[it] = newData
                }
            } else {
                // Only field pieces pass true; migration copies in the second pass are drawn
                // without a countdown badge.
                drawCustomObject(canvas, data, x, y, animationData, true)
            }
        }

        migrationMap.entries.forEach {
            val hexagon = it.key
            val data = it.value

            val (x, y) = getCoordinates(data, hexagon, animationData)

            if(data.cellType == HexagonData.CellType.COLOR) {
                drawColorCircle(canvas, data, x, y, sinus, disappearTransition, appearTransition, animationData)
            } else {
                drawCustomObject(canvas, data, x, y, animationData, false)
            }
        }
    }

    /**
     * xDiff is the MIX sway from drawItems, and the alpha is chosen by state so only disappearing
     * or appearing circles fade.
     */
    private fun drawColorCircle(
        canvas: Canvas,
        hexagonData: HexagonData,
        x: Float,
        y: Float,
        xDiff: Float,
        disappearAlpha: Int,
        appearAlpha: Int,
        animationData: AnimationData
    ) {
        val alpha = when(hexagonData.state) {
            HexagonData.State.DISAPPEAR -> disappearAlpha
            HexagonData.State.APPEAR -> appearAlpha
            else -> 255
        }

        backgroundPaint.alpha = alpha
        val newX = x + xDiff
        // The wave is drawn before the circle, so the circle covers the wave's centre and only its
        // outer ring shows.
        drawWave(canvas, hexagonData, alpha, newX, y)

        // A transforming circle shrinks as max(0, (1 − 1.2·p)·circleRadius). At p = 0.5 this is
        // 0.4·radius; it reaches 0 near p ≈ 0.83 and stays at 0 until the end.
        val radius = when {
            hexagonData.state == HexagonData.State.TRANSFORMATION -> {
                Math.max(0f,
                    ((1 - animationData.transformationProgress * 1.2f) * size.circleRadius)
                )
            }
            else -> size.circleRadius
        }

        // A new gradient is built per circle because its start and end points follow the circle's
        // current position and radius.
        backgroundPaint.shader = getCircleGradient(resources, newX, y, radius, hexagonData, animationData)

        canvas.drawCircle(newX, y, radius, backgroundPaint)
    }

    /**
     * Draws a stone, virus or bomb image centred on x,y, then its countdown badge if drawBadge is
     * true. A FALL object slides down by hexRadius·progress, so it has dropped one full hexRadius
     * when the disappear animation ends.
     */
    private fun drawCustomObject(canvas: Canvas, hexagonData: HexagonData, x: Float, y: Float, animationData: AnimationData, drawBadge: Boolean) {

        val bounds = Rect()
        val yShift = when(hexagonData.state) {
            HexagonData.State.FALL -> (size.hexRadius * animationData.disappearAnimationProgress).toInt()
            else -> 0
        }

        // WEAKENING fades the object's image but not its badge; this is the only state where alpha
        // and badgeAlpha differ.
        val alpha = when(hexagonData.state) {
            HexagonData.State.FALL,
            HexagonData.State.DISAPPEAR,
            HexagonData.State.WEAKENING -> (255 * (1 - animationData.disappearAnimationProgress)).toInt()

            HexagonData.State.APPEAR -> (255 * animationData.appearAnimationProgress).toInt()
            else -> 255
        }

        val badgeAlpha = when(hexagonData.state) {
            HexagonData.State.FALL,
            HexagonData.State.DISAPPEAR -> (255 * (1 - animationData.disappearAnimationProgress)).toInt()

            HexagonData.State.APPEAR -> (255 * animationData.appearAnimationProgress).toInt()
            else -> 255
        }

        badgeBackgroundPaint.alpha = badgeAlpha
        badgeBackgroundBorderPaint.alpha = badgeAlpha
        badgeBorderDangerousPaint.alpha = badgeAlpha
        numberPaint.alpha = badgeAlpha

        // The square image size depends on the cell type. With iconSize 20, a stone gets 50 px
        // (2.5×), a virus 56 px (2.8×) and a bomb 40 px (2×).
        when (hexagonData.cellType) {
            HexagonData.CellType.STONE -> {
                bitmapPaint.alpha = alpha
                bounds.left = (x - size.iconSize * 1.25).toInt()
                bounds.right = (x + size.iconSize * 1.25).toInt()
                bounds.top = (y - size.iconSize * 1.25 + yShift).toInt()
                bounds.bottom = (y + size.iconSize * 1.25 + yShift).toInt()

                // The stone image is requested at its full 2.5× size for the current health, so
                // each damage level can have its own picture.
                val bitmap = hexagonData.cellType.getCommonBitmapBy((size.iconSize * 2.5).toInt(), (size.iconSize * 2.5).toInt(), hexagonData.health)
                if(bitmap != null) canvas.drawBitmap(bitmap, null, bounds, bitmapPaint)
            }

            HexagonData.CellType.VIRUS -> {
                bounds.left = (x - size.iconSize * 1.4).toInt()
                bounds.right = (x + size.iconSize * 1.4).toInt()
                bounds.top = (y - size.iconSize * 1.4 + yShift).toInt()
                bounds.bottom = (y + size.iconSize * 1.4 + yShift).toInt()

                // Cross-fade while weakening: the image for the current health is drawn opaque,
                // then the image for health + 1 is drawn over it with the fading alpha, so the old
                // look dissolves into the new one.
                if(hexagonData.state == HexagonData.State.WEAKENING) {
                    bitmapPaint.alpha = 255
                    oldBitmapPaint.alpha = alpha

                    val newBitmap = hexagonData.cellType.getCommonBitmapBy(bounds.width(), bounds.height(), hexagonData.health)
                    if(newBitmap != null) canvas.drawBitmap(newBitmap, null, bounds, bitmapPaint)
                    val oldBitmap = hexagonData.cellType.getCommonBitmapBy(bounds.width(), bounds.height(), hexagonData.health + 1)
                    if(oldBitmap != null) canvas.drawBitmap(oldBitmap, null, bounds, oldBitmapPaint)
                } else {
                    bitmapPaint.alpha = alpha
                    val bitmap = hexagonData.cellType.getCommonBitmapBy(bounds.width(), bounds.height(), hexagonData.health)
                    if(bitmap != null) canvas.drawBitmap(bitmap, null, bounds, bitmapPaint)
                }
            }

            HexagonData.CellType.BOMB -> {
                bitmapPaint.alpha = alpha
                bounds.left = (x - size.iconSize).toInt()
                bounds.right = (x + size.iconSize).toInt()
                bounds.top = (y - size.iconSize + yShift).toInt()
                bounds.bottom = (y + size.iconSize + yShift).toInt()

                // Unlike stones and viruses, the bomb image also depends on the cell's colour.
                val bitmap = hexagonData.cellType.getBitmapBy(hexagonData.color, bounds.width(), bounds.height(), hexagonData.health)
                if(bitmap != null) canvas.drawBitmap(bitmap, null, bounds, bitmapPaint)
            }
            else -> {}
        }

        if(drawBadge) {
            drawBadge(canvas, x, y, yShift, alpha, bounds, hexagonData)
        }
    }

    /**
     * Places a round badge below and to the right of the icon and writes the countdown centred in
     * it. With bombIconSize and iconSize both 20, the centre is at (x + 12, y + 14 + yShift), the
     * radius is 11 and the text size is 11·9/7 ≈ 14.1.
     */
    private fun drawBadge(canvas: Canvas, x: Float, y: Float, yShift: Int, alpha: Int, bounds: Rect, hexagonData: HexagonData) {
        var cx = 0f
        var cy = 0f
        var radius = 0f

        when (hexagonData.cellType) {

            HexagonData.CellType.STONE,
            HexagonData.CellType.BOMB,
            HexagonData.CellType.VIRUS -> {
                cx = x + size.bombIconSize * 3.0f / 5
                cy = (y + size.bombIconSize * 0.7f) + yShift
                radius = size.iconSize * 0.55f

                val textSize = radius * 9 / 7
                numberPaint.textSize = textSize
                dangerousNumberPaint.textSize = textSize
            }
            else -> {}
        }

        // The badge keeps full opacity while the object weakens; in every other state it fades
        // together with the image.
        val badgeAlpha = if(hexagonData.state == HexagonData.State.WEAKENING) 255 else alpha
        badgeBackgroundPaint.alpha = badgeAlpha
        badgeBackgroundBorderPaint.alpha = badgeAlpha
        numberPaint.alpha = badgeAlpha
        dangerousNumberPaint.alpha = badgeAlpha

        // The white fill is drawn first and the ring stroked over it, so the ring's colour alone
        // marks the danger state.
        canvas.drawCircle(cx, cy, radius, badgeBackgroundPaint)

        // a countdown of 3 or less is drawn in the dangerous style
        if (hexagonData.countDown > 3) {
            canvas.drawCircle(cx, cy, radius, badgeBackgroundBorderPaint)
        } else {
            canvas.drawCircle(cx, cy, radius, badgeBorderDangerousPaint)
        }

        val countDownText = hexagonData.countDown.toString()
        // The bounds Rect passed in from drawCustomObject is reused here; getTextBounds overwrites
        // the icon bounds with the text's bounds.
        numberPaint.getTextBounds(countDownText, 0, countDownText.length, bounds)

        // measureText gives the advance width used to centre the text horizontally. Half the
        // glyph-bounds height added to cy puts the baseline so the digits sit roughly in the
        // vertical middle of the circle.
        val textWidth = numberPaint.measureText(countDownText)

        if (hexagonData.countDown > 3) {
            canvas.drawText(
                countDownText,
                cx - textWidth / 2,
                cy + bounds.height() / 2.0f,
                numberPaint
            )
        } else {
            canvas.drawText(
                countDownText,
                cx - textWidth / 2,
                cy + bounds.height() / 2.0f,
                dangerousNumberPaint
            )
        }
    }

    /**
     * Appends one hexagon outline to the shared path: a move to the first corner, a line to each
     * corner (the first one included), then close.
     */
    private fun drawBackground(path: Path, hexagon: Hexagon<HexagonData>, animationData: AnimationData) {
        if(animationData.rotateDirection == AnimationController.RotateDirection.NONE) {
            // In the unrotated branch the margins are added here; in the rotated branch the
            // helpers add them after rotating.
            path.moveTo(hexagon.points.first().coordinateX.toFloat() + size.fieldSideMargin,
                hexagon.points.first().coordinateY.toFloat() + size.topFieldMargin)

            hexagon.points.forEach {
                val (xCoordinate, yCoordinate) = it
                path.lineTo(
                    (xCoordinate + size.fieldSideMargin).toFloat(),
                    (yCoordinate + size.topFieldMargin).toFloat())

            }

            path.close()
        } else {
            moveToRotatedCoordinate(path,
                hexagon.points.first().coordinateX.toFloat(),
                hexagon.points.first().coordinateY.toFloat())

            hexagon.points.forEach {
                lineToRotatedCoordinate(path,
                    it.component1().toFloat(),
                    it.component2().toFloat())
            }

            path.close()
        }
    }

    /**
     * Draws an expanding, fading ring of the cell's colour behind a circle while its add animation
     * runs.
     */
    private fun drawWave(canvas: Canvas, hexagonData: HexagonData, alpha: Int, x: Float, y: Float) {
        if(hexagonData.addAnimationState == HexagonData.AddAnimationState.IN_PROGRESS) {
            waveAnimationPaint.color = hexagonData.color.getStartCircleColor(resources)
            // Alpha is 0.6 of the circle's alpha for the first half, then falls linearly to 0 at
            // the end. For example, progress 0.75 gives 0.6 − 0.25·1.2 = 0.3.
            waveAnimationPaint.alpha  = (alpha * if(hexagonData.addAnimationProgress < 0.5f) {
                0.6f
            } else {
                0.6f - (hexagonData.addAnimationProgress - 0.5f) * 1.2f
            }).toInt()

            // The radius grows from 1× to 2× circleRadius during the first half, then more slowly
            // from 2× to 2.5×. For example, progress 0.25 gives 1.5× and progress 0.75 gives
            // 2.25×.
            val radius = if(hexagonData.addAnimationProgress < 0.5f) {
                (1 + (hexagonData.addAnimationProgress * 2.0f)) * size.circleRadius
            } else {
                (2.0f + (hexagonData.addAnimationProgress - 0.5f) * 1.0f) * size.circleRadius
            }

            canvas.drawCircle(x, y, radius, waveAnimationPaint)
        }
    }

    /**
     * Each pop-up rises by its basic shift times its progress while fading from 255 to 0. At
     * progress 0.5 it is halfway up with alpha 127.
     */
    private fun drawPopUpInfo(canvas: Canvas, move: MoveData?) {
        val bounds = Rect()

        move?.infos?.forEach {info ->
            val yShift = getBasicShift(info) * info.progress

            popupInfoPaint.alpha = (255 * (1 - info.progress)).toInt()

            popupInfoPaint.getTextBounds(info.info, 0, info.info.length, bounds)
            val textWidth = popupInfoPaint.measureText(info.info)

            val (x, y) = getCoordinatesFor(info)

            // The text is centred on the computed point, and yShift is subtracted because screen y
            // grows downward.
            canvas.drawText(info.info, x - textWidth / 2.0f, y + bounds.height() / 2.0f - yShift, popupInfoPaint)
            System.out.println("drawPopUpInfo x = ${info.startX - textWidth / 2.0f} y = ${info.startY + bounds.height() / 2.0f}")
        }
    }

    /**
     * SHORT pop-ups are given in field coordinates and get the margins added; LONG ones already
     * use screen coordinates.
     */
    private fun getCoordinatesFor(info: PopUpInfo): Coordinates {
        return when(info.duration) {
            PopUpInfo.PopUpDuration.SHORT -> {
                Coordinates(
                    info.startX + size.fieldSideMargin,
                    info.startY + size.topFieldMargin)
            }

            PopUpInfo.PopUpDuration.LONG -> {
                Coordinates(info.startX, info.startY)
            }
        }
    }

    /**
     * The rise distance depends on duration: the short-info distance for SHORT and the
     * announcement distance for LONG.
     */
    private fun getBasicShift(info: PopUpInfo): Float {
        return when(info.duration) {
            PopUpInfo.PopUpDuration.SHORT -> size.popUpInfoTransition
            PopUpInfo.PopUpDuration.LONG -> size.popUpAnnouncementTransition
        }
    }

    /**
     * Finds a piece's screen position: it picks a field-relative point by state, rotates it for
     * the current frame and then adds the margins.
     */
    private fun getCoordinates(hexagonData: HexagonData, hexagon: Hexagon<HexagonData> ,animationData: AnimationData): Coordinates {

        // MOVING and MIGRATION_MOVING interpolate linearly, each driven by its own progress. From
        // (0,0) to (100,40) at progress 0.25 gives (25,10). An APPEAR piece starts one hexRadius
        // above its centre and slides down into place.
        val (initialX, initialY) = when(hexagonData.state) {
            HexagonData.State.MOVING -> Pair(
                hexagonData.fromX + (hexagonData.toX - hexagonData.fromX) * animationData.movementAnimationProgress,
                hexagonData.fromY + (hexagonData.toY - hexagonData.fromY) * animationData.movementAnimationProgress
            )
            HexagonData.State.MIGRATION_MOVING -> Pair(
                hexagonData.fromX + (hexagonData.toX - hexagonData.fromX) * animationData.migrationAnimationProgress,
                hexagonData.fromY + (hexagonData.toY - hexagonData.fromY) * animationData.migrationAnimationProgress
            )
            HexagonData.State.APPEAR -> Pair(
                hexagon.centerX.toFloat(),
                (hexagon.centerY - size.hexRadius * (1 - animationData.appearAnimationProgress)).toFloat()
            )
            else -> Pair(hexagon.centerX.toFloat(), hexagon.centerY.toFloat())
        }

        val (rotatedX, rotatedY) = getRotatedCoordinate(initialX, initialY, animationData)

        return Coordinates(
            rotatedX + size.fieldSideMargin,
            rotatedY + size.topFieldMargin)
    }


    /**
     * Covers the whole view with a radial splash only while foregroundColor is set; the gradient
     * is rebuilt on every frame.
     */
    private fun drawForeground(canvas: Canvas, animationData: AnimationData) {
        animationData.foregroundColor?.let {
            // Transparent at the centre, the loop colour from two thirds of the height outwards.
            splashPaint.shader = RadialGradient(size.width / 2.0f, size.height / 2.0f, size.height * 2 / 3.0f,
                    intArrayOf(0, ResourcesCompat.getColor(resources, it.colorForegroundId, null)), null,
                    Shader.TileMode.CLAMP)
            canvas.drawRect(Rect(0, 0, size.width, size.height), splashPaint)
        }
    }

    /**
     * Standard 2D rotation about the field centre (centerX, centerY), followed by the margins,
     * with the result appended as a line segment. It relies on cosAngle and sinAngle from
     * doRotateMath.
     */
    private fun lineToRotatedCoordinate(
        path: Path,
        startX: Float,
        startY: Float
    ) {
        path.lineTo(
            cosAngle * (startX - size.centerX) - sinAngle * (startY - size.centerY) + size.centerX + size.fieldSideMargin,
            sinAngle * (startX - size.centerX) + cosAngle * (startY - size.centerY) + size.centerY + size.topFieldMargin
        )
    }

    /**
     * Same rotation and margins as lineToRotatedCoordinate, but it starts a new contour instead of
     * drawing a line.
     */
    private fun moveToRotatedCoordinate(
        path: Path,
        startX: Float,
        startY: Float
    ) {
        path.moveTo(
            cosAngle * (startX - size.centerX) - sinAngle * (startY - size.centerY) + size.centerX + size.fieldSideMargin,
            sinAngle * (startX - size.centerX) + cosAngle * (startY - size.centerY) + size.centerY + size.topFieldMargin
        )
    }

    /**
     * Returns field-relative coordinates without margins, and the callers add them. With no
     * rotation the point is returned unchanged, which skips the trigonometry.
     */
    private fun getRotatedCoordinate(
        startX: Float,
        startY: Float,
        animationData: AnimationData
    ): Coordinates {
        if(animationData.rotateDirection == AnimationController.RotateDirection.NONE) {
            return Coordinates(startX, startY)
        }

        return Coordinates(
            cosAngle * (startX - size.centerX) - sinAngle * (startY - size.centerY) + size.centerX,
            sinAngle * (startX - size.centerX) + cosAngle * (startY - size.centerY) + size.centerY
        )
    }

    /**
     * Vertical gradient across the circle. The start colour is at the top edge and the end colour
     * at the bottom, and CLAMP holds those colours beyond the edges.
     */
    private fun getCircleGradient(resources: Resources, x: Float, y: Float, radius: Float, hexagonData: HexagonData, animationData: AnimationData): Shader {
        // In the last tenth of MIX the colors blend from color toward colorTo: the ratio 10 × (1 -
        // progress) is 1 at 0.9 (all color), 0.5 at 0.95 and 0 at 1.0 (all colorTo). At or below
        // 0.9 only color is used.
        return if (animationData.animationState == AnimationController.AnimationState.MIX
            && animationData.mixAnimationProgress > 0.9f) {
            // Both ends share the x value x − radius, so the colours change only from top to
            // bottom.
            LinearGradient(
                x - radius,
                y - radius,
                x - radius,
                y + radius,
                intArrayOf(
                    ColorUtils.blendARGB(
                        hexagonData.colorTo.getStartCircleColor(resources),
                        hexagonData.color.getStartCircleColor(resources),
                        10f * (1f - animationData.mixAnimationProgress)
                    ),
                    ColorUtils.blendARGB(
                        hexagonData.colorTo.getEndCircleColor(resources),
                        hexagonData.color.getEndCircleColor(resources),
                        10f * (1f - animationData.mixAnimationProgress)
                    )
                ),
                null,
                Shader.TileMode.CLAMP
            )
        } else
            LinearGradient(
                x - radius,
                y - radius,
                x - radius,
                y + radius,
                intArrayOf(
                    hexagonData.color.getStartCircleColor(resources),
                    hexagonData.color.getEndCircleColor(resources)
                ),
                null,
                Shader.TileMode.CLAMP
            )
    }

    /**
     * Turns rotate progress into an angle of up to a sixth of a turn: −60° for CLOCKWISE, +60°
     * otherwise. For example, clockwise at progress 0.5 gives −30°, about −0.524 rad, with cos
     * 0.866 and sin −0.5.
     */
    private fun doRotateMath(animationData: AnimationData) {
        // With no rotation the previous angle and trig values are left unchanged, because the
        // helpers are not used in that case.
        if(animationData.rotateDirection == AnimationController.RotateDirection.NONE) return

        val currentAngle = (
            if(animationData.rotateDirection == AnimationController.RotateDirection.CLOCKWISE)
                -60.0f
            else
                60.0f
        ) * animationData.rotateAnimationProgress

        angle = currentAngle * PI.toFloat() / 180.0f
        cosAngle = cos(angle)
        sinAngle = sin(angle)
    }

}
