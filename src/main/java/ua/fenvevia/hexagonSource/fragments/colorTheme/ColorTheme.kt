/*
 * Lists the app's color themes, each pairing an Android style resource with the resources that
 * views use to draw it. Most properties return resource ids for callers to resolve.
 * backgroundColor and textColor instead resolve to actual color values on each read, through the
 * shared application context. The fragment and pager below use the constants in declaration order,
 * so that order is also the page order.
 */
package ua.fenvevia.hexagonSource.fragments.colorTheme

import android.content.Context

import androidx.core.content.ContextCompat

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R

enum class ColorTheme(val style: Int){

    LIGHT(R.style.AppTheme_Light){
        override val colorThemeName: Int get() = R.string.light_theme_title
        override val phoneFrameBackground: Int get() = R.drawable.light_phone_frame_background
        override val phoneBackground: Int get() = R.drawable.light_phone_background
        override val tabSelectorBackground: Int get() = R.drawable.light_tab_selector
        // Unlike the id-returning properties, this resolves the color now; ContextCompat picks the
        // right API for the device, and every access repeats the lookup.
        override val backgroundColor: Int get() = ContextCompat.getColor(context, R.color.light_background)
        override val activeIconColor: Int get() = R.color.light_active_icon
        override val textColor: Int get() = ContextCompat.getColor(context, R.color.light_active_text)
        override val mainMenuButtonBackground: Int get() = R.drawable.light_main_menu_button_background
        override val gemIcon: Int get() = R.drawable.ic_light_gem
        override val fieldPreviewBackground: Int get() = R.drawable.ic_light_preview_background
        override val fieldPreviewForeground: Int get() = R.drawable.ic_preview_foreground
    },

    DARK(R.style.AppTheme_Dark){
        override val colorThemeName: Int get() = R.string.dark_theme_title
        // A color resource id here, where LIGHT gives a drawable, so callers must accept either
        // kind of resource for this property.
        override val phoneFrameBackground: Int get() = R.color.dark_phone_frame_background
        override val phoneBackground: Int get() = R.drawable.dark_phone_background
        override val tabSelectorBackground: Int get() = TODO("Not yet implemented")
        override val backgroundColor: Int get() = ContextCompat.getColor(context, R.color.dark_background)
        override val activeIconColor: Int get() = R.color.dark_active_icon
        override val textColor: Int get() = ContextCompat.getColor(context, R.color.dark_active_text)
        override val mainMenuButtonBackground: Int get() = TODO("Not yet implemented")
        override val gemIcon: Int get() = R.drawable.ic_dark_gem
        override val fieldPreviewBackground: Int get() = R.drawable.ic_dark_preview_background
        override val fieldPreviewForeground: Int get() = R.drawable.ic_preview_foreground
    };

    abstract val colorThemeName: Int
    abstract val phoneFrameBackground: Int
    abstract val phoneBackground: Int
    abstract val tabSelectorBackground: Int
    abstract val backgroundColor: Int
    abstract val activeIconColor: Int
    abstract val textColor: Int
    abstract val mainMenuButtonBackground: Int
    abstract val gemIcon: Int
    abstract val fieldPreviewBackground: Int
    abstract val fieldPreviewForeground: Int

    /**
     * Read once, when the enum class is first initialized, so GameApplication.context has to be
     * available before any ColorTheme is touched.
     */
    val context: Context = GameApplication.context

}
