/*
 * Stores app-wide settings and the gem balance in one private SharedPreferences file that every
 * screen shares. Each getter supplies its own default when its key is absent, and each setter
 * writes with apply, so the new value is visible in memory at once while the disk write finishes
 * later. Enum values are stored by name and rebuilt with valueOf.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.Context
import android.content.SharedPreferences

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.dagger.ApplicationScope
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme

@ApplicationScope
object GlobalPreference {

    private const val COMMON_PREFERENCE_NAME = "COMMON_PREFERENCE_NAME"
    private const val LAST_PLAYED_MODE = "LAST_PLAYED_MODE"
    private const val GEM_COUNT = "GEM_COUNT"
    private const val NO_ADS_BONUS = "NO_ADS_BONUS"
    private const val VIBRATION = "VIBRATION"
    private const val MUSIC = "MUSIC"
    private const val COLOR_THEME = "COLOR_THEME"

    /**
     * Opened when the object is first touched, so GameApplication.context has to be set by then.
     */
    var commonPreferences: SharedPreferences = GameApplication.context
            .getSharedPreferences(COMMON_PREFERENCE_NAME, Context.MODE_PRIVATE)

    var isMusicEnabled: Boolean
        get() = commonPreferences.getBoolean(MUSIC, true)
        set(value) = commonPreferences.edit().putBoolean(MUSIC, value).apply()

    /**
     * Returns null until putLastPlayedMode has run; a stored name that matches no GameMode makes
     * valueOf throw.
     */
    fun getLastPlayedMode() = commonPreferences.getString(LAST_PLAYED_MODE, null)?.let {
        GameMode.valueOf(it)
    }

    fun putLastPlayedMode(mode: GameMode) {
        commonPreferences.edit()
                .putString(LAST_PLAYED_MODE, mode.name)
                .apply()
    }

    fun putNoAdsBonus(isEnabled: Boolean) {
        commonPreferences.edit().putBoolean(NO_ADS_BONUS, isEnabled).apply()
    }

    fun isNoAdsEnabled(): Boolean {
        return commonPreferences.getBoolean(NO_ADS_BONUS, false)
    }

    fun isVibrationEnabled(): Boolean = commonPreferences.getBoolean(VIBRATION, true)

    fun putVibrationSetting(isEnabled: Boolean) {
        commonPreferences.edit().putBoolean(VIBRATION, isEnabled).apply()
    }

    /**
     * A fresh install starts with 100 gems.
     */
    fun getGemCount(): Long {
        return commonPreferences.getLong(GEM_COUNT, 100)
    }

    fun putGemCount(gemCount: Long) {
        commonPreferences.edit().putLong(GEM_COUNT, gemCount).apply()
    }

    /**
     * Falls back to LIGHT when no theme has been saved.
     */
    fun getColorTheme(): ColorTheme = commonPreferences.getString(COLOR_THEME, null)?.let {
        ColorTheme.valueOf(it)
    } ?: ColorTheme.LIGHT

    fun putColorTheme(theme: ColorTheme) {
        commonPreferences.edit().putString(COLOR_THEME, theme.name).apply()
    }
}
