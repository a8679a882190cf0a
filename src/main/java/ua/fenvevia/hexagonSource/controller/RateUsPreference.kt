/*
 * Persists two values for the rate-us prompt in a private SharedPreferences file: whether the
 * dialogue has been shown and how many times showing it was requested. Reads fall back to false
 * and 0 when nothing is stored yet.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.dagger.ApplicationScope

@ApplicationScope
class RateUsPreference @Inject constructor() {
    /**
     * Opened once when the object is built, from the application-wide context.
     */
    var preferences: SharedPreferences =
        GameApplication.context.getSharedPreferences(RATE_US_PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getIsRateUsDialogueShown(): Boolean {
        return preferences.getBoolean(IS_SHOWN, false)
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a later
     * get returns the new value.
     */
    fun putIsRateUsDialogueShown(isShown: Boolean) {
        preferences.edit()
            .putBoolean(IS_SHOWN, isShown)
            .apply()
    }

    fun getAskedToShownCount(): Int {
        return preferences.getInt(ASKED_TO_SHOWN, 0)
    }

    /**
     * The caller passes the new total; nothing is incremented here.
     */
    fun putAskedToShownCount(askedTimes: Int) {
        preferences.edit()
            .putInt(ASKED_TO_SHOWN, askedTimes)
            .apply()
    }

    companion object {
        private const val RATE_US_PREFERENCE_NAME = "RATE_US_PREFERENCE_NAME"
        private const val IS_SHOWN = "IS_SHOWN"
        private const val ASKED_TO_SHOWN = "ASKED_TO_SHOWN"
    }
}
