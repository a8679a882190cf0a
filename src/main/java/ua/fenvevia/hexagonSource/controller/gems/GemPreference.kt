/*
 * Wraps a private SharedPreferences file holding three bonus usage timestamps and two counters.
 * The file is opened in the constructor from GameApplication.context, which must already be set.
 * Every instance uses the same file, because the name is fixed. Each getter returns 0 for a key
 * that was never written. Each setter opens its own editor and calls apply(), which updates memory
 * at once and writes to disk in the background.
 */
package ua.fenvevia.hexagonSource.controller.gems

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication

class GemPreference @Inject
constructor() {

    private val commonPreferences: SharedPreferences

    init {
        commonPreferences = GameApplication.context
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    // A stored 0 cannot be told apart from "never used", since 0 is also the default.
    fun getDailyBonusUsageDate(): Long {
        return commonPreferences.getLong(DAILY_BONUS_USAGE_DATE, 0)
    }

    fun getAdsBonusUsageDate(): Long {
        return commonPreferences.getLong(ADS_BONUS_USAGE_DATE, 0)
    }

    fun getGameBonusUsageDate(): Long {
        return commonPreferences.getLong(GAME_BONUS_USAGE_DATE, 0)
    }

    // Counts are stored as Int, so they are bounded by Int range.
    fun getDotsDestroyedCount(): Int {
        return commonPreferences.getInt(DOTS_DESTROYED, 0)
    }

    fun getGemsInGameEarnedCount(): Int {
        return commonPreferences.getInt(GEMS_IN_GAME_EARNED, 0)
    }

    // apply() reports no success or failure to the caller.
    fun putDailyBonusUsageDate(date: Long) {
        commonPreferences.edit().putLong(DAILY_BONUS_USAGE_DATE, date).apply()
    }

    fun putAdsBonusUsageDate(date: Long) {
        commonPreferences.edit().putLong(ADS_BONUS_USAGE_DATE, date).apply()
    }

    fun putGameBonusUsageDate(date: Long) {
        commonPreferences.edit().putLong(GAME_BONUS_USAGE_DATE, date).apply()
    }

    fun putDotsDestroyedCount(count: Int) {
        commonPreferences.edit().putInt(DOTS_DESTROYED, count).apply()
    }

    fun putGemsInGameEarnedCount(gems: Int) {
        commonPreferences.edit().putInt(GEMS_IN_GAME_EARNED, gems).apply()
    }

    companion object {

        /**
         * These strings identify stored data; renaming any of them makes previously saved values
         * unreachable.
         */
        private const val PREFERENCE_NAME = "GEMS_PREFERENCE"
        private const val DAILY_BONUS_USAGE_DATE = "DAILY_BONUS_USAGE_DATE"
        private const val ADS_BONUS_USAGE_DATE = "ADS_BONUS_USAGE_DATE"
        private const val GAME_BONUS_USAGE_DATE = "GAME_BONUS_USAGE_DATE"

        private const val DOTS_DESTROYED = "DOTS_DESTROYED"
        private const val GEMS_IN_GAME_EARNED = "GEMS_IN_GAME_EARNED"
    }
}
