/*
 * Holds the per-cell data that a mixite hexagon grid carries as satellite data: what kind of cell
 * it is, its dot color, the current animation state with start and end coordinates, and health and
 * countdown counters. CellType sets the fixed behaviour flags for each kind of cell and builds
 * bitmaps from drawables when they are first asked for. DotColor maps each color to resource ids
 * and caches the resolved color ints. CellType's init blocks read GameApplication.context, so that
 * context must be set before CellType is first touched. Bitmaps are cached at the first width and
 * height requested, and later calls with other sizes get that same bitmap.
 */
package ua.fenvevia.hexagonSource.model

import android.animation.Animator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import java.util.EnumMap
import org.hexworks.mixite.core.api.defaults.DefaultSatelliteData
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R

/**
 * Only cellType and color are in the primary constructor, so the generated equals, hashCode and
 * toString use just these two; two cells with different state, health or coordinates still compare
 * equal.
 */
data class HexagonData(var cellType: CellType, var color: DotColor) : DefaultSatelliteData() {

    var state: State = State.IDLE
    var fromX: Float = 0f
    var toX: Float = 0f
    var fromY: Float = 0f
    var toY: Float = 0f
    /**
     * Takes the constructor color once, at construction; later changes to color do not update it.
     */
    var colorTo: DotColor = color
    @Transient
    var addAnimationState: AddAnimationState = AddAnimationState.NONE
    @Transient
    var addAnimationProgress: Float = 0F
    @Transient
    var waveAnimator: Animator? = null
    var transformTo = CellType.COLOR
    var health: Int = 0
    var countDown: Int = 0

    /**
     * Builds a new instance with the same cellType and color and copies state, coordinates,
     * colorTo, transformTo, health and countDown. The add-animation fields are reset, so a copy is
     * never caught mid-animation.
     */
    fun copy(): HexagonData {
        System.out.println("Hexagon data copy")
        val newData = HexagonData(cellType, color)
        newData.state = state
        newData.fromX = fromX
        newData.toX = toX
        newData.fromY = fromY
        newData.toY = toY
        newData.colorTo = colorTo
        newData.transformTo = transformTo
        newData.addAnimationProgress = 0F
        newData.addAnimationState = AddAnimationState.NONE
        newData.health = health
        newData.countDown = countDown
        return newData
    }

    enum class State {
        NONE,
        IDLE,
        MOVING,
        APPEAR,
        DISAPPEAR,
        FALL,
        TRANSFORMATION,
        MIGRATION,
        MIGRATION_MOVING,
        WEAKENING,
    }

    enum class AddAnimationState {
        NONE,
        IN_PROGRESS
    }

    enum class AppearType {
        DROP_FROM_TOP,
        LATE_APPEAR,
    }

    /**
     * Each constant fixes its flags: COLOR is joinable; STONE is heavy; BOMB is joinable and
     * appears late; VIRUS migrates, is hit by its neighbours and appears late.
     */
    enum class CellType(
        val joinable: Boolean,
        val isHeavy: Boolean,
        val isMigrating: Boolean,
        val isHitByNeighbors: Boolean,
        val appearType: AppearType
    ) {
        COLOR(
            true,
            false,
            false,
            false,
            AppearType.DROP_FROM_TOP
        ) {
            // COLOR cells have no bitmap of either kind, so both lookups return null.
            override fun getBitmapBy(
                color: DotColor,
                width: Int,
                height: Int,
                health: Int
            ): Bitmap? {
                return null
            }

            override fun getCommonBitmapBy(width: Int, height: Int, health: Int): Bitmap? {
                return null
            }
        },
        STONE(false, true, false, false, AppearType.DROP_FROM_TOP) {
            override fun getBitmapBy(
                color: DotColor,
                width: Int,
                height: Int,
                health: Int
            ): Bitmap? {
                return null
            }

            // Uses the constant's own bitmap field as a one-slot cache. The first call fixes the
            // size; if commonDrawable is null, it returns null every time.
            override fun getCommonBitmapBy(width: Int, height: Int, health: Int): Bitmap? {
                if (bitmap != null) return bitmap
                commonDrawable?.let {
                    bitmap = it.toBitmap(width, height)
                }
                return bitmap
            }

            // Enum constant bodies run their init when CellType is first loaded, so
            // GameApplication.context must already be set by then.
            init {
                commonDrawable = ContextCompat.getDrawable(GameApplication.context, R.drawable.ic_stone_mode)
            }
        },
        BOMB(true, false, false, false, AppearType.LATE_APPEAR) {
            override fun getCommonBitmapBy(width: Int, height: Int, health: Int): Bitmap? {
                return null
            }

            override fun getBitmapBy(
                color: DotColor,
                width: Int,
                height: Int,
                health: Int
            ): Bitmap? {
                // Caches one bitmap per color in bitmapByColor. A color with no drawable stays
                // absent, and the method returns null for it.
                val bitmap = bitmapByColor[color]
                if (bitmap != null) return bitmap
                drawableByColor[color]?.let {
                    bitmapByColor[color] = it.toBitmap(width, height)
                }
                return bitmapByColor[color]
            }

            // Registers a drawable for each of the six DotColor values, so with these entries no
            // bomb color is left without a drawable.
            init {
                drawableByColor[DotColor.BLUE] = ContextCompat.getDrawable(
                    GameApplication.context,
                    R.drawable.ic_blue_bomb
                )

                drawableByColor[DotColor.GREEN] = ContextCompat.getDrawable(
                    GameApplication.context,
                    R.drawable.ic_green_bomb
                )

                drawableByColor[DotColor.LIGHT_BLUE] = ContextCompat.getDrawable(
                    GameApplication.context,
                    R.drawable.ic_light_blue_bomb
                )

                drawableByColor[DotColor.ORANGE] = ContextCompat.getDrawable(
                    GameApplication.context,
                    R.drawable.ic_orange_bomb
                )

                drawableByColor[DotColor.RED] = ContextCompat.getDrawable(
                    GameApplication.context,
                    R.drawable.ic_red_bomb
                )

                drawableByColor[DotColor.YELLOW] = ContextCompat.getDrawable(
                    GameApplication.context,
                    R.drawable.ic_yellow_bomb
                )
            }
        },
        VIRUS(false, false, true, true, AppearType.LATE_APPEAR) {
            override fun getCommonBitmapBy(width: Int, height: Int, health: Int): Bitmap? {
                // Chooses a cached image by health: 2 and 3 use their own slots, and any other
                // value (1, 0, negative, or above 3, e.g. 5) falls into the else branch and uses
                // drawable1.
                when (health) {
                    2 -> {
                        if (bitmap2 != null) return bitmap2
                        drawable2?.let {
                            bitmap2 = it.toBitmap(width, height)
                        }
                        return bitmap2
                    }
                    3 -> {
                        if (bitmap3 != null) return bitmap3
                        drawable3?.let {
                            bitmap3 = it.toBitmap(width, height)
                        }
                        return bitmap3
                    }
                    else -> {
                        if (bitmap1 != null) return bitmap1
                        drawable1?.let {
                            bitmap1 = it.toBitmap(width, height)
                        }
                        return bitmap1
                    }
                }
            }

            override fun getBitmapBy(
                color: DotColor,
                width: Int,
                height: Int,
                health: Int
            ): Bitmap? {
                return null
            }

            init {
                // commonDrawable is filled here, but VIRUS's getCommonBitmapBy reads only
                // drawable1 to drawable3.
                commonDrawable = ContextCompat.getDrawable(GameApplication.context, R.drawable.ic_virus_3)
                drawable3 = ContextCompat.getDrawable(GameApplication.context, R.drawable.ic_virus_3)
                drawable2 = ContextCompat.getDrawable(GameApplication.context, R.drawable.ic_virus_2)
                drawable1 = ContextCompat.getDrawable(GameApplication.context, R.drawable.ic_virus_1)
            }
        };

        /**
         * Each enum constant is a single instance, so these caches belong to one cell type and are
         * shared by every cell of that type across the whole grid.
         */
        var bitmap: Bitmap? = null
        var bitmap1: Bitmap? = null
        var bitmap2: Bitmap? = null
        var bitmap3: Bitmap? = null
        var drawable1: Drawable? = null
        var drawable2: Drawable? = null
        var drawable3: Drawable? = null
        var commonDrawable: Drawable? = null
        var bitmapByColor: EnumMap<DotColor, Bitmap> = EnumMap(DotColor::class.java)
        var drawableByColor: EnumMap<DotColor, Drawable?> = EnumMap(DotColor::class.java)

        /**
         * getBitmapBy is the color-dependent image (only BOMB provides one); getCommonBitmapBy is
         * the color-independent one (STONE and VIRUS).
         */
        abstract fun getBitmapBy(color: DotColor, width: Int, height: Int, health: Int): Bitmap?
        abstract fun getCommonBitmapBy(width: Int, height: Int, health: Int): Bitmap?
    }

    /**
     * Color for hexagon contains:
     * 1) color for start circle
     * 2) color for end circle
     * 3) color for line
     */
    enum class DotColor(
        val colorStartCircleId: Int,
        val colorEndCircleId: Int,
        val colorLineId: Int,
        val colorCircleOuterId: Int,
        val colorForegroundId: Int,
        val circle_resource_id: Int
    ) {

        /**
         * The resource prefixes do not always follow the constant names: ORANGE reads yellow_*
         * ids, LIGHT_BLUE reads black_*, and YELLOW reads pink_*; keep this mapping in mind when
         * renaming resources.
         */
        RED(
            R.color.red_circle_start,
            R.color.red_circle_end,
            R.color.red_line,
            R.color.red_circle_outer,
            R.color.red_foreground,
            R.drawable.red_circle
        ),
        GREEN(
            R.color.green_circle_start,
            R.color.green_circle_end,
            R.color.green_line,
            R.color.green_circle_outer,
            R.color.green_foreground,
            R.drawable.green_circle
        ),
        ORANGE(
            R.color.yellow_circle_start,
            R.color.yellow_circle_end,
            R.color.yellow_line,
            R.color.yellow_circle_outer,
            R.color.yellow_foreground,
            R.drawable.orange_circle
        ),
        BLUE(
            R.color.blue_circle_start,
            R.color.blue_circle_end,
            R.color.blue_line,
            R.color.blue_circle_outer,
            R.color.blue_foreground,
            R.drawable.blue_circle
        ),
        LIGHT_BLUE(
            R.color.black_circle_start,
            R.color.black_circle_end,
            R.color.black_line,
            R.color.black_circle_outer,
            R.color.black_foreground,
            R.drawable.black_circle
        ),
        YELLOW(
            R.color.pink_circle_start,
            R.color.pink_circle_end,
            R.color.pink_line,
            R.color.pink_circle_outer,
            R.color.pink_foreground,
            R.drawable.pink_circle
        );

        /**
         * Lazily filled by the generators below. endCircleColor and lineColor are public vars, so
         * a value set from outside is returned and no resource lookup happens.
         */
        private var startCircleColor: Int? = null
        var endCircleColor: Int? = null
        var lineColor: Int? = null

        /**
         * The first call resolves the color and caches it on the enum constant; later calls ignore
         * the Resources argument, so a configuration change does not refresh the cached int.
         */
        fun getLineColor(resources: Resources): Int {
            return lineColor ?: generateLineColor(resources)
        }

        fun getStartCircleColor(resources: Resources): Int {
            return (startCircleColor ?: generateStartCircleColor(resources))
        }

        fun getEndCircleColor(resources: Resources): Int {
            return endCircleColor ?: generateEndCircleColor(resources)
        }

        /**
         * Passes a null theme to ResourcesCompat.getColor, so theme attributes are not applied,
         * and stores the result so that later calls skip the lookup.
         */
        private fun generateStartCircleColor(resources: Resources): Int {
            val color = ResourcesCompat.getColor(resources, colorStartCircleId, null)
            startCircleColor = color
            return color
        }

        private fun generateEndCircleColor(resources: Resources): Int {
            val color = ResourcesCompat.getColor(resources, colorEndCircleId, null)
            endCircleColor = color
            return color
        }

        private fun generateLineColor(resources: Resources): Int {
            val color = ResourcesCompat.getColor(resources, colorLineId, null)
            lineColor = color
            return color
        }
    }
}
