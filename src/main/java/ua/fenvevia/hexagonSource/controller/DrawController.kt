/*
 * Renders one frame of the hexagon board onto an Android Canvas. The frame holds the field
 * background, the gesture's connecting line, every cell's colored circle or bitmap with its
 * countdown badge, the header, the footer and full-screen overlays. draw picks the normal or
 * hammer sequence from the move's level state. postInit must run before draw, because size is
 * lateinit and the header and footer drawers are created there. The paints and the cached rotation
 * angle, sine and cosine are shared mutable fields: each step sets color, alpha or text size just
 * before drawing, so what a paint holds depends on the order of calls within a frame.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

import org.hexworks.mixite.core.api.Hexagon

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.AnimationController.RotateDirection
import ua.fenvevia.hexagonSource.model.AnimationData
import ua.fenvevia.hexagonSource.model.Coordinates
import ua.fenvevia.hexagonSource.model.HexagonData
import ua.fenvevia.hexagonSource.model.HexagonData.AddAnimationState
import ua.fenvevia.hexagonSource.model.HexagonData.CellType.BOMB
import ua.fenvevia.hexagonSource.model.HexagonData.CellType.COLOR
import ua.fenvevia.hexagonSource.model.HexagonData.CellType.STONE
import ua.fenvevia.hexagonSource.model.HexagonData.CellType.VIRUS
import ua.fenvevia.hexagonSource.model.HexagonData.State
import ua.fenvevia.hexagonSource.model.Level
import ua.fenvevia.hexagonSource.model.Level.LevelState
import ua.fenvevia.hexagonSource.model.Level.LevelState.HAMMER
import ua.fenvevia.hexagonSource.model.Level.LevelState.NORMAL
import ua.fenvevia.hexagonSource.model.MoveData
import ua.fenvevia.hexagonSource.model.footer.FooterDrawer
import ua.fenvevia.hexagonSource.model.header.HeaderDrawer

/**
 * Colors and dimensions come from the given Context's resources, but the font is loaded through
 * GameApplication.context.
 */
class DrawController(private val context: Context) {
    val resources: Resources = context.resources
    /**
     * bitmapPaint and oldBitmapPaint are kept apart so a weakening virus can draw its new and
     * previous health bitmaps with different alphas in the same pass.
     */
    private val bitmapPaint = Paint()
    private val oldBitmapPaint = Paint()
    private val outerCirclePaint = Paint()
    private val backgroundPaint = Paint()
    private val backgroundPaintBorder = Paint()
    private val badgeBackgroundPaint = Paint()
    private val badgeBackgroundBorderPaint = Paint()
    /**
     * Used for the badge ring instead of badgeBackgroundBorderPaint once countDown drops to 3 or
     * less.
     */
    private val badgeBorderDangerousPaint = Paint()
    private val badgeBombBorderPaint = Paint()
    private val fieldBackgroundPaint = Paint()
    private val fieldBackgroundPaintBorder = Paint()
    /**
     * Chosen over fieldBackgroundPaintBorder whenever the move's level state is set and is not
     * NORMAL.
     */
    private val fieldBackgroundPaintBorderDark = Paint()
    private val controlPanelPaint = Paint()
    private val splashPaint = Paint()
    private val hammerSplashPaint = Paint()
    /**
     * Its color and alpha are overwritten for every wave drawn, so the values set in init only
     * matter until the first wave.
     */
    private val waveAnimationPaint = Paint()
    private val numberPaint = TextPaint()
    private val dangerousNumberPaint = TextPaint()
    /**
     * Nullable because ResourcesCompat.getFont may return null; a null typeface leaves the text
     * paints on the default typeface.
     */
    private val font_2: Typeface? = ResourcesCompat.getFont(GameApplication.context, R.font.oswald)
    /**
     * Assigned only in postInit; reading it earlier throws UninitializedPropertyAccessException,
     * which is why draw must not run before postInit.
     */
    private lateinit var size: SizeUtil
    /**
     * Both drawers stay null until postInit and are only called through safe calls, so a level
     * without them simply skips header or footer drawing.
     */
    private var footerDrawer: FooterDrawer? = null
    private var headerDrawer: HeaderDrawer? = null
    var level: Level? = null
    /**
     * angle is in radians; sinAngle and cosAngle cache its trig values so every rotated point
     * reuses them instead of recomputing cos and sin per vertex.
     */
    var angle = 0f
    var sinAngle = 0f
    var cosAngle = 0f

    /**
     * Only color, style, stroke width and typeface are set here; stroke widths that depend on
     * screen size and the default text sizes wait for postInit.
     */
    init {
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isDither = true
        oldBitmapPaint.isAntiAlias = true
        oldBitmapPaint.isDither = true
        splashPaint.style = Paint.Style.FILL
        splashPaint.isDither = true
        hammerSplashPaint.isAntiAlias = true
        hammerSplashPaint.style = Paint.Style.FILL
        hammerSplashPaint.isDither = true
        controlPanelPaint.color = ResourcesCompat.getColor(resources, android.R.color.white, null)
        controlPanelPaint.isAntiAlias = true
        controlPanelPaint.style = Paint.Style.FILL
        outerCirclePaint.color = ResourcesCompat.getColor(resources, R.color.circle_outer_ring, null)
        outerCirclePaint.isAntiAlias = true
        outerCirclePaint.style = Paint.Style.STROKE
        backgroundPaint.color = ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        fieldBackgroundPaint.color = ResourcesCompat.getColor(resources, R.color.hex_background, null)
        fieldBackgroundPaint.isAntiAlias = true
        fieldBackgroundPaint.style = Paint.Style.FILL
        waveAnimationPaint.color = ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
        waveAnimationPaint.isAntiAlias = true
        waveAnimationPaint.style = Paint.Style.FILL
        backgroundPaintBorder.color = ResourcesCompat.getColor(resources, android.R.color.black, null)
        backgroundPaintBorder.isAntiAlias = true
        backgroundPaintBorder.style = Paint.Style.STROKE
        fieldBackgroundPaintBorder.color = ResourcesCompat.getColor(resources, R.color.background, null)
        fieldBackgroundPaintBorder.isAntiAlias = true
        fieldBackgroundPaintBorder.strokeWidth = resources.getDimension(R.dimen.field_hex_border_width)
        fieldBackgroundPaintBorder.style = Paint.Style.STROKE
        fieldBackgroundPaintBorderDark.color = ResourcesCompat.getColor(resources, R.color.shadowed_background, null)
        fieldBackgroundPaintBorderDark.isAntiAlias = true
        fieldBackgroundPaintBorderDark.strokeWidth = resources.getDimension(R.dimen.field_hex_border_width)
        fieldBackgroundPaintBorderDark.style = Paint.Style.STROKE
        badgeBackgroundPaint.color = ResourcesCompat.getColor(resources, android.R.color.white, null)
        badgeBackgroundPaint.isAntiAlias = true
        badgeBackgroundPaint.style = Paint.Style.FILL
        badgeBackgroundBorderPaint.color = ResourcesCompat.getColor(resources, R.color.stone_badge_color, null)
        badgeBackgroundBorderPaint.isAntiAlias = true
        badgeBackgroundBorderPaint.strokeWidth = resources.getDimension(R.dimen.field_badge_border_width)
        badgeBackgroundBorderPaint.style = Paint.Style.STROKE
        badgeBorderDangerousPaint.color = ResourcesCompat.getColor(resources, R.color.badge_dangerous, null)
        badgeBorderDangerousPaint.isAntiAlias = true
        badgeBorderDangerousPaint.strokeWidth = resources.getDimension(R.dimen.field_badge_border_width)
        badgeBorderDangerousPaint.style = Paint.Style.STROKE
        badgeBombBorderPaint.color = ResourcesCompat.getColor(resources, R.color.stone_badge_color, null)
        badgeBombBorderPaint.isAntiAlias = true
        badgeBombBorderPaint.strokeWidth = resources.getDimension(R.dimen.field_badge_border_width)
        badgeBombBorderPaint.style = Paint.Style.STROKE
        numberPaint.color = ResourcesCompat.getColor(resources, R.color.stone_badge_color, null)
        numberPaint.isAntiAlias = true
        numberPaint.typeface = font_2
        dangerousNumberPaint.color = ResourcesCompat.getColor(resources, R.color.badge_dangerous, null)
        dangerousNumberPaint.isAntiAlias = true
        dangerousNumberPaint.typeface = font_2
    }

    /**
     * Turns rotate progress into a rotation of up to one sixth of a turn; for example, clockwise
     * at progress 0.5 gives -30 degrees, about -0.5236 rad, so cosAngle is about 0.866 and
     * sinAngle -0.5. With NONE the cached values are left untouched, which is harmless because
     * getRotatedCoordinate ignores them in that case.
     */
    private fun doRotateMath(animationData: AnimationData) {
        if (animationData.rotateDirection == RotateDirection.NONE) {
            return
        }
        // The sign of the 60-degree step depends only on the direction; the magnitude is one
        // hexagon side's worth of turning.
        val rotateAngle = if (animationData.rotateDirection == RotateDirection.CLOCKWISE) -60f else 60f
        angle = animationData.rotateAnimationProgress * rotateAngle * Math.PI.toFloat() / 180f
        cosAngle = cos((angle).toDouble()).toFloat()
        sinAngle = sin((angle).toDouble()).toFloat()
    }

    /**
     * Appends one hexagon outline as a new contour to a path shared by the whole field, so all
     * cells are filled and stroked in two draw calls. Points are in field space and get the side
     * and top margins added.
     */
    private fun drawBackground(path: Path, hexagon: Hexagon<HexagonData>, animationData: AnimationData) {
        if (animationData.rotateDirection == RotateDirection.NONE) {
            path.moveTo(hexagon.points.first().coordinateX.toFloat() + size.fieldSideMargin,
                    hexagon.points.first().coordinateY.toFloat() + size.topFieldMargin)
            hexagon.points.forEach {
                val (x, y) = it
                path.lineTo((x + size.fieldSideMargin).toFloat(), (y + size.topFieldMargin).toFloat())
            }
        } else {
            // The rotated branch rotates each vertex around the field centre first and then adds
            // the same margins, so both branches end in canvas coordinates.
            moveToRotatedCoordinate(path, (hexagon.points.first().coordinateX).toFloat(),
                    (hexagon.points.first().coordinateY).toFloat())
            hexagon.points.forEach {
                val (x, y) = it
                lineToRotatedCoordinate(path, x.toFloat(), y.toFloat())
            }
        }
    }

    /**
     * Places the countdown badge below and to the right of the icon centre, shifted by yShift so
     * it follows a falling cell. For example, iconSize 20 gives radius 11 and text size about
     * 15.7. Any cell type other than STONE, BOMB or VIRUS leaves the circle at (0,0) with radius
     * 0.
     */
    private fun drawBadge(canvas: Canvas, x: Float, y: Float, yShift: Int, bounds: Rect, hexagonData: HexagonData) {
        var circleX = 0f
        var circleY = 0f
        var radius = 0f
        when (hexagonData.cellType) {
            STONE -> {
                circleX = x + 3 * size.bombIconSize / 5.0f
                circleY = y + 0.7f * size.bombIconSize + yShift
                radius = size.iconSize * 0.55f
                // This overrides the text size postInit gave numberPaint, while
                // dangerousNumberPaint keeps the postInit size.
                numberPaint.textSize = 10 * radius / 7.0f
            }
            BOMB, VIRUS -> {
                circleX = x + 3 * size.bombIconSize / 5.0f
                circleY = y + 0.7f * size.bombIconSize + yShift
                radius = size.iconSize * 0.55f
                numberPaint.textSize = 10 * radius / 7.0f
            }
            else -> {

            }
        }
        canvas.drawCircle(circleX, circleY, radius, badgeBackgroundPaint)
        // A countDown of 4 or more uses the normal ring and text; 3 or below switches both to the
        // dangerous paints.
        if (hexagonData.countDown > 3) {
            canvas.drawCircle(circleX, circleY, radius, badgeBackgroundBorderPaint)
        } else {
            canvas.drawCircle(circleX, circleY, radius, badgeBorderDangerousPaint)
        }
        val countDown = hexagonData.countDown.toString()
        // The caller's Rect is reused to measure the text, overwriting the icon bounds; the text
        // is then centred by offsetting half its width left and half its height down from the
        // circle centre.
        numberPaint.getTextBounds(countDown, 0, countDown.length, bounds)
        if (hexagonData.countDown > 3) {
            canvas.drawText(countDown, circleX - bounds.width() / 2.0f, circleY + bounds.height() / 2.0f,
                    numberPaint)
        } else {
            canvas.drawText(countDown, circleX - bounds.width() / 2.0f, circleY + bounds.height() / 2.0f,
                    dangerousNumberPaint)
        }
    }

    /**
     * Draws a COLOR cell's circle at x shifted by move, the shake offset from drawItems. The add
     * wave is painted first so the circle covers its centre. Alpha follows the appear or disappear
     * fade, and any other state is opaque.
     */
    private fun drawColorCircle(
            canvas: Canvas,
            hexagonData: HexagonData,
            x: Float,
            y: Float,
            move: Float,
            alpha: Int,
            alpha1: Int,
            animationData: AnimationData
    ) {
        val ox = x + move
        val oy = y
        drawWave(canvas, hexagonData, ox, oy)
        backgroundPaint.color = getColor(resources, hexagonData, animationData)
        backgroundPaint.alpha = if (hexagonData.state == State.DISAPPEAR) {
            alpha
        } else if (hexagonData.state == State.APPEAR) {
            alpha1
        } else {
            255
        }
        // The 1.2 factor makes the circle vanish at progress 1/1.2, about 0.83, and max holds it
        // at 0 afterwards; at progress 0.5 the radius is 40% of circleRadius.
        val radius = if (hexagonData.state == State.TRANSFORMATION) {
            max(0f, size.circleRadius * (1 - animationData.transformationProgress * 1.2f))
        } else {
            size.circleRadius
        }
        canvas.drawCircle(ox, oy, radius, backgroundPaint)
    }

    /**
     * Draws the gesture polyline only while a gesture is active and at least one hexagon is
     * selected.
     */
    private fun drawConnectingLines(canvas: Canvas, move: MoveData?, animationData: AnimationData) {
        if (move == null || !move.isInGesture) {
            return
        }
        val circleBackgroundPath = Path()
        if (move.hexagonList.size == 0) {
            return
        }
        run {
            // The first centre is rotated and offset like the cell centres, so the line stays on
            // the circles during a rotate animation; the loop then repeats it as a zero-length
            // segment.
            val (x, y) = getRotatedCoordinate(move.hexagonList.first().centerX.toFloat(),
                    move.hexagonList.first().centerY.toFloat(), animationData)
            circleBackgroundPath.moveTo(x + size.fieldSideMargin, y + size.topFieldMargin)
        }
        move.hexagonList.forEach {
            val (x, y) = getRotatedCoordinate(it.centerX.toFloat(), it.centerY.toFloat(), animationData)
            circleBackgroundPath.lineTo(x + size.fieldSideMargin, y + size.topFieldMargin)
        }
        // lastPoint gets no rotation and no margins, so its coordinates are taken as already being
        // canvas coordinates.
        val lastPoint = move.lastPoint
        lastPoint?.let {
            circleBackgroundPath.lineTo((lastPoint.coordinateX).toFloat(), (lastPoint.coordinateY).toFloat())
        }
        // The line color comes from the color the gesture started on, not from the cells it
        // passes.
        backgroundPaintBorder.color = move.startColor.getLineColor(resources)
        canvas.drawPath(circleBackgroundPath, backgroundPaintBorder)
    }

    /**
     * Draws non-COLOR cells as bitmaps. A falling cell slides down by hexRadius times disappear
     * progress. Alpha fades with disappear or appear progress; for example, disappear progress
     * 0.25 gives 191.
     */
    private fun drawCustomObject(canvas: Canvas, hexagonData: HexagonData, x: Float, y: Float,
                                 animationData: AnimationData,
                                 drawBadge: Boolean) {
        val bounds = Rect()
        val dy = if ((hexagonData.state == State.FALL)) {
            (size.hexRadius * animationData.disappearAnimationProgress).toInt()
        } else {
            0
        }
        val bitmapAlpha = when (hexagonData.state) {
            State.FALL, State.DISAPPEAR, State.WEAKENING -> {
                (255 * (1 - animationData.disappearAnimationProgress)).toInt()
            }

            State.APPEAR -> {
                (255 * animationData.appearAnimationProgress).toInt()
            }
            else -> {
                255
            }
        }
        // Unlike bitmapAlpha, WEAKENING is not listed here, so a weakening cell's badge stays
        // opaque while its bitmap fades.
        val backgroundAlpha = when (hexagonData.state) {
            State.FALL, State.DISAPPEAR -> {
                (255 * (1 - animationData.disappearAnimationProgress)).toInt()
            }
            State.APPEAR -> {
                (255 * animationData.appearAnimationProgress).toInt()
            }
            else -> {
                255
            }
        }
        // These paints are shared and are not reset afterwards, so the next badge keeps whatever
        // alpha was last set here.
        badgeBackgroundPaint.alpha = backgroundAlpha
        badgeBackgroundBorderPaint.alpha = backgroundAlpha
        badgeBorderDangerousPaint.alpha = backgroundAlpha
        numberPaint.alpha = backgroundAlpha
        dangerousNumberPaint.alpha = backgroundAlpha
        when (hexagonData.cellType) {
            // Stone and bomb icons fill a square of side 2 * iconSize centred on the cell; the
            // bitmap is picked by health, and for bombs also by color.
            STONE -> {
                bitmapPaint.alpha = bitmapAlpha
                bounds.left = (x - size.iconSize).toInt()
                bounds.right = (x + size.iconSize).toInt()
                bounds.top = (y - size.iconSize + dy).toInt()
                bounds.bottom = (y + size.iconSize + dy).toInt()
                val bitmap =
                        hexagonData.cellType.getCommonBitmapBy((2 * size.iconSize).toInt(), (2 * size.iconSize).toInt(),
                                hexagonData.health)
                bitmap?.let {
                    canvas.drawBitmap(it, null, bounds, bitmapPaint)
                }
            }

            BOMB -> {
                bitmapPaint.alpha = bitmapAlpha
                bounds.left = (x - size.iconSize).toInt()
                bounds.right = (x + size.iconSize).toInt()
                bounds.top = (y - size.iconSize + dy).toInt()
                bounds.bottom = (y + size.iconSize + dy).toInt()
                val bombBitmap =
                        hexagonData.cellType.getBitmapBy(hexagonData.color, bounds.width(), bounds.height(),
                                hexagonData.health)
                bombBitmap?.let {
                    canvas.drawBitmap(it, null, bounds, bitmapPaint)
                }
            }

            // Virus icons use a square 1.25 times larger than stone and bomb icons, side 2.5 *
            // iconSize.
            VIRUS -> {
                bounds.left = (x - size.iconSize * 1.25).toInt()
                bounds.right = (x + size.iconSize * 1.25).toInt()
                bounds.top = (y - size.iconSize * 1.25 + dy).toInt()
                bounds.bottom = (y + size.iconSize * 1.25 + dy).toInt()
                // While weakening, the current-health bitmap is drawn opaque and the health + 1
                // bitmap is drawn over it with fading alpha, so the old look cross-fades into the
                // new one.
                if (hexagonData.state == State.WEAKENING) {
                    bitmapPaint.alpha = 255
                    oldBitmapPaint.alpha = bitmapAlpha
                    var bitmap =
                            hexagonData.cellType.getCommonBitmapBy(bounds.width(), bounds.height(), hexagonData.health)
                    bitmap?.let {
                        canvas.drawBitmap(it, null, bounds, bitmapPaint)
                    }
                    bitmap = hexagonData.cellType.getCommonBitmapBy(
                            bounds.width(), bounds.height(),
                            (hexagonData.health + 1))
                    bitmap?.let {
                        canvas.drawBitmap(it, null, bounds, oldBitmapPaint)
                    }
                } else {
                    bitmapPaint.alpha = bitmapAlpha
                    val bitmap =
                            hexagonData.cellType.getCommonBitmapBy(bounds.width(), bounds.height(), hexagonData.health)
                    bitmap?.let {
                        canvas.drawBitmap(it, null, bounds, bitmapPaint)
                    }
                }
            }
            else -> {
            }
        }
        // bounds holds the icon rectangle here, but drawBadge positions the badge from x, y and dy
        // and only reuses bounds for text measurement.
        if (drawBadge) {
            drawBadge(canvas, x, y, dy, bounds, hexagonData)
        }
    }

    /**
     * Draws nothing unless the animation carries a foreground color. Otherwise it paints a radial
     * gradient from transparent at the screen centre to that color at two thirds of the screen
     * height, and CLAMP keeps the corners fully colored.
     */
    private fun drawForeground(canvas: Canvas, animationData: AnimationData) {
        animationData.foregroundColor?.let {
            splashPaint.shader = RadialGradient(size.width / 2.0f, size.height / 2.0f, size.height * 2 / 3.0f,
                    intArrayOf(0, ResourcesCompat.getColor(resources, it.colorForegroundId, null)), null,
                    Shader.TileMode.CLAMP)
            canvas.drawRect(Rect(0, 0, size.width, size.height), splashPaint)
        }
    }

    /**
     * Dims everything drawn so far; in hammer state that is the header and footer.
     */
    private fun drawForegroundShadow(canvas: Canvas) {
        hammerSplashPaint.color = ResourcesCompat.getColor(resources, R.color.foreground_shadow, null)
        canvas.drawRect(Rect(0, 0, size.width, size.height), hammerSplashPaint)
    }

    /**
     * The header and footer are drawn before the shadow and the field and items after it, so only
     * the board stays bright. The footer's hammer overlay comes last, on top. This path draws no
     * connecting line and no foreground, and it does not call doRotateMath.
     */
    private fun drawHammerState(canvas: Canvas, field: FieldController, moveData: MoveData?,
                                animationData: AnimationData) {
        headerDrawer?.draw(canvas, moveData)
        footerDrawer?.draw(canvas, moveData)
        drawForegroundShadow(canvas)
        drawHexagonField(canvas, field, animationData, moveData)
        drawItems(canvas, field, animationData)
        footerDrawer?.drawHammerState(canvas)
    }

    /**
     * Collects every hexagon outline into one path, fills it once, then strokes it once with the
     * normal or dark border.
     */
    private fun drawHexagonField(canvas: Canvas, field: FieldController, animationData: AnimationData,
                                 moveData: MoveData?) {
        val circleBackgroundPath = Path()
        field.hexagons.forEach {
            drawBackground(circleBackgroundPath, it, animationData)
        }
        circleBackgroundPath.close()
        canvas.drawPath(circleBackgroundPath, fieldBackgroundPaint)
        // A missing moveData or level state counts as NORMAL and gets the regular border.
        if (moveData?.levelState == null || moveData.levelState == LevelState.NORMAL) {
            canvas.drawPath(circleBackgroundPath, fieldBackgroundPaintBorder)
        } else {
            canvas.drawPath(circleBackgroundPath, fieldBackgroundPaintBorderDark)
        }
    }

    /**
     * During MIX every circle shakes sideways by hexRadius/15 * cos(pi/2 + 15*pi*p). It is 0 at p
     * = 0 and reaches -hexRadius/15 at p = 1/30, giving 7.5 oscillations as p goes from 0 to 1.
     */
    private fun drawItems(canvas: Canvas, field: FieldController, animationData: AnimationData) {
        val move = if (animationData.animationState == AnimationController.AnimationState.MIX) {
            ((size.hexRadius) * cos((Math.PI / 2 + animationData.mixAnimationProgress * (15 * Math.PI))) / 15f).toFloat()
        } else {
            0f
        }
        // Both fades are computed once per frame and shared by every cell, since all cells read
        // the same progress values.
        val alpha = (255 * (1 - animationData.disappearAnimationProgress)).toInt()
        val alpha1 = (255 * (animationData.appearAnimationProgress)).toInt()
        val migrationHashMap = HashMap<Hexagon<HexagonData>, HexagonData>()
        // The cast assumes every hexagon carries HexagonData as satellite data.
        field.hexagons.forEach{hexagon ->
            val hexagonData = hexagon.satelliteData.get() as HexagonData
            val (x, y) = getCoordinates(hexagonData, hexagon, animationData)
            if (hexagonData.cellType == COLOR) {
                drawColorCircle(canvas, hexagonData, x, y, move, alpha, alpha1, animationData)
                // A migrating cell spawns a temporary HexagonData of its transformTo type in
                // MIGRATION_MOVING state, copying the path and health. It is drawn only after all
                // cells, so it appears above them.
                if (hexagonData.state == State.MIGRATION) {
                    val newHexagon = HexagonData(hexagonData.transformTo, hexagonData.color)
                    newHexagon.apply {
                        state = State.MIGRATION_MOVING
                        fromX = hexagonData.fromX
                        toX = hexagonData.toX
                        fromY = hexagonData.fromY
                        toY = hexagonData.toY
                        health = hexagonData.health
                    }
                    migrationHashMap[hexagon] = newHexagon
                }
            } else {
                drawCustomObject(canvas, hexagonData, x, y, animationData, true)
            }
        }
        // The second pass draws the temporary migration cells. Their position comes from
        // migrationAnimationProgress, and they get no badge.
        migrationHashMap.forEach { (hexagon, hexagonData) ->
            val (x, y) = getCoordinates(hexagonData, hexagon, animationData)
            if (hexagonData.cellType == COLOR) {
                drawColorCircle(canvas, hexagonData, x, y, move, alpha, alpha1, animationData)
            } else {
                drawCustomObject(canvas, hexagonData, x, y, animationData, false)
            }
        }
    }

    /**
     * doRotateMath must run first because the field, line and item drawing all read the cached
     * sine and cosine. Header, footer and foreground follow so they sit above the board.
     */
    private fun drawNormalState(canvas: Canvas, field: FieldController, moveData: MoveData?,
                                animationData: AnimationData) {
        doRotateMath(animationData)
        drawHexagonField(canvas, field, animationData, moveData)
        drawConnectingLines(canvas, moveData, animationData)
        drawItems(canvas, field, animationData)
        headerDrawer?.draw(canvas, moveData)
        footerDrawer?.draw(canvas, moveData)
        drawForeground(canvas, animationData)
    }

    /**
     * During an add animation, draws a translucent disc behind the circle that grows from
     * circleRadius to twice that size as its alpha drops from 127 to 0. At progress 0.5 that is
     * 1.5 times the radius and alpha 63.
     */
    private fun drawWave(canvas: Canvas, hexagonData: HexagonData, x: Float, y: Float) {
        if (hexagonData.addAnimationState == AddAnimationState.IN_PROGRESS) {
            val color2 = hexagonData.color
            waveAnimationPaint.color = color2.getCircleColor(resources)
            waveAnimationPaint.alpha = (255 * (0.5f - hexagonData.addAnimationProgress / 2.0f)).toInt()
            canvas.drawCircle(x, y, size.circleRadius * (1 + hexagonData.addAnimationProgress), waveAnimationPaint)
        }
    }

    /**
     * Only in the last tenth of MIX does the color change. The blend ratio (1 - p) * 10 is 1 at p
     * = 0.9, showing color, 0.5 at p = 0.95, and 0 at p = 1, showing colorTo.
     */
    private fun getColor(resources: Resources, hexagonData: HexagonData, animationData: AnimationData)
            : Int {
        return if (((animationData.animationState == AnimationController.AnimationState.MIX) &&
                        (animationData.mixAnimationProgress > 0.9f))) {
            ColorUtils.blendARGB(hexagonData.colorTo.getCircleColor(resources),
                    hexagonData.color.getCircleColor(resources), (1 - animationData.mixAnimationProgress) * 10)
        } else {
            hexagonData.color.getCircleColor(resources)
        }
    }

    /**
     * Returns a cell's canvas position. Moving cells interpolate linearly from fromX/fromY to
     * toX/toY by their progress. Appearing cells drop in from one hexRadius above, for example y =
     * centerY - 0.75 * hexRadius at progress 0.25. Others sit at the hexagon centre. The result is
     * then rotated and shifted by the margins.
     */
    private fun getCoordinates(hexagonData: HexagonData, hexagon: Hexagon<HexagonData>,
                               animationData: AnimationData): Coordinates {
        val x: Float
        val y: Float
        when (hexagonData.state) {
            State.MOVING -> {
                x = hexagonData.fromX +
                        (hexagonData.toX - hexagonData.fromX) * animationData.movementAnimationProgress
                y = hexagonData.fromY +
                        (hexagonData.toY - hexagonData.fromY) * animationData.movementAnimationProgress
            }
            State.MIGRATION_MOVING -> {
                x = hexagonData.fromX +
                        (hexagonData.toX - hexagonData.fromX) * animationData.migrationAnimationProgress
                y = hexagonData.fromY +
                        (hexagonData.toY - hexagonData.fromY) * animationData.migrationAnimationProgress
            }

            State.APPEAR -> {
                x = hexagon.centerX.toFloat()
                y = (hexagon.centerY - (size.hexRadius) * (1 - animationData.appearAnimationProgress)).toFloat()
            }
            else -> {
                x = hexagon.centerX.toFloat()
                y = hexagon.centerY.toFloat()
            }
        }
        val (xRotated, yRotated) = getRotatedCoordinate(x, y, animationData)
        return Coordinates(xRotated + size.fieldSideMargin, yRotated + size.topFieldMargin)
    }

    /**
     * Rotates a field-space point around (size.centerX, size.centerY) with the cached angle. For
     * example, at 60 degrees the point (centerX + 10, centerY) maps to about (centerX + 5, centerY
     * + 8.66). Margins are not added here.
     */
    private fun getRotatedCoordinate(
            x: Float,
            y: Float,
            animationData: AnimationData
    ): Coordinates {
        if (animationData.rotateDirection == RotateDirection.NONE) {
            return Coordinates(x, y)
        }
        val xRotated = cosAngle * (x - size.centerX) - sinAngle * (y - size.centerY) + size.centerX
        val yRotated = sinAngle * (x - size.centerX) + cosAngle * (y - size.centerY) + size.centerY
        return Coordinates(xRotated, yRotated)
    }

    /**
     * Repeats the rotation without the NONE check, so it is only meant for the rotated branch of
     * drawBackground; it adds the margins itself.
     */
    private fun lineToRotatedCoordinate(
            path: Path, x: Float,
            y: Float
    ) {
        val xRotated = cosAngle * (x - size.centerX) - sinAngle * (y - size.centerY) + size.centerX
        val yRotated = sinAngle * (x - size.centerX) + cosAngle * (y - size.centerY) + size.centerY
        path.lineTo(xRotated + size.fieldSideMargin, yRotated + size.topFieldMargin)
    }

    /**
     * Same rotation and margin offset as lineToRotatedCoordinate, but it starts a new contour for
     * the next hexagon.
     */
    private fun moveToRotatedCoordinate(
            path: Path, x: Float,
            y: Float
    ) {
        val xRotated = cosAngle * (x - size.centerX) - sinAngle * (y - size.centerY) + size.centerX
        val yRotated = sinAngle * (x - size.centerX) + cosAngle * (y - size.centerY) + size.centerY
        path.moveTo(xRotated + size.fieldSideMargin, yRotated + size.topFieldMargin)
    }

    /**
     * Any level state other than HAMMER, including a null move or null state, gets the normal
     * drawing sequence.
     */
    fun draw(canvas: Canvas, field: FieldController, move: MoveData?, animationData: AnimationData) {
        when (move?.levelState) {
            NORMAL -> drawNormalState(canvas, field, move, animationData)
            HAMMER -> {
                drawHammerState(canvas, field, move, animationData)
            }
            else -> {
                drawNormalState(canvas, field, move, animationData)
            }
        }
    }

    /**
     * Must be called before the first draw. It stores size and level, builds the level's header
     * and footer drawers, and sets the size-dependent stroke widths and default badge text sizes.
     */
    fun postInit(size: SizeUtil, level: Level) {
        this.size = size
        this.level = level
        headerDrawer = level.header.getDrawer(context, size)
        footerDrawer = level.footer.getDrawer(context, size)
        outerCirclePaint.strokeWidth = size.circleRingWidth
        backgroundPaintBorder.strokeWidth = size.connectingLineWidth
        numberPaint.textSize = size.badgeTextSize
        dangerousNumberPaint.textSize = size.badgeTextSize
    }
}
