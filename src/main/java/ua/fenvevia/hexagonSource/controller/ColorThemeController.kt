/*
 * Caches the selected color theme: the first getColorTheme loads it from GlobalPreference, and
 * saveColorTheme writes the preference before replacing the cached value, so later reads skip
 * storage.
 */
package ua.fenvevia.hexagonSource.controller

import javax.inject.Inject

import ua.fenvevia.hexagonSource.dagger.ApplicationScope
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme

@ApplicationScope
class ColorThemeController @Inject constructor() {
    private var theme: ColorTheme? = null

    fun getColorTheme(): ColorTheme = theme ?: createColorTheme()

    fun saveColorTheme(newTheme: ColorTheme) {
        GlobalPreference.putColorTheme(newTheme)
        theme = newTheme
    }

    private fun createColorTheme() = GlobalPreference.getColorTheme().also { theme = it }
}
