/*
 * Stores three bonus-usage timestamps and two counters in a private SharedPreferences file. Every
 * getter returns 0 when its key was never written, so 0 means never used or never counted. Setters
 * use apply, which updates memory at once and writes to disk in the background.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

import ua.fenvevia.hexagonSource.GameApplication

class GemPreference @Inject constructor() {
    private val PREFERENCE_NAME = "GEMS_PREFERENCE"
    private val DAILY_BONUS_USAGE_DATE = "DAILY_BONUS_USAGE_DATE"
    private val ADS_BONUS_USAGE_DATE = "ADS_BONUS_USAGE_DATE"
    private val GAME_BONUS_USAGE_DATE = "GAME_BONUS_USAGE_DATE"
    private val DOTS_DESTROYED = "DOTS_DESTROYED"
    private val GEMS_IN_GAME_EARNED = "GEMS_IN_GAME_EARNED"
    /**
     * Opened from the application context when the object is built, so GameApplication.context
     * must already be set by then.
     */
    var commonPreferences: SharedPreferences =
        GameApplication.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun putDailyBonusUsageDate(date: Long) {
        this.commonPreferences.edit().putLong(DAILY_BONUS_USAGE_DATE, date).apply()
    }

    fun getDailyBonusUsageDate(): Long {
        return this.commonPreferences.getLong(DAILY_BONUS_USAGE_DATE, 0)
    }

    fun putAdsBonusUsageDate(date: Long) {
        this.commonPreferences.edit().putLong(ADS_BONUS_USAGE_DATE, date).apply()
    }

    fun getAdsBonusUsageDate(): Long {
        return this.commonPreferences.getLong(ADS_BONUS_USAGE_DATE, 0)
    }

    fun putGameBonusUsageDate(date: Long) {
        this.commonPreferences.edit().putLong(GAME_BONUS_USAGE_DATE, date).apply()
    }

    fun getGameBonusUsageDate(): Long {
        return this.commonPreferences.getLong(GAME_BONUS_USAGE_DATE, 0)
    }

    /**
     * Overwrites the stored value rather than adding to it, so callers pass the running total.
     */
    fun putDotsDestroyedCount(count: Int) {
        this.commonPreferences.edit().putInt(DOTS_DESTROYED, count).apply()
    }

    fun getDotsDestroyedCount(): Int {
        return this.commonPreferences.getInt(DOTS_DESTROYED, 0)
    }

    fun putGemsInGameEarnedCount(gems: Int) {
        this.commonPreferences.edit().putInt(GEMS_IN_GAME_EARNED, gems).apply()
    }

    fun getGemsInGameEarnedCount(): Int {
        return this.commonPreferences.getInt(GEMS_IN_GAME_EARNED, 0)
    }

}
