/*
 * Plays short vibrations for game events (cell clicks, loops, mixes) when the user setting allows
 * it. The on/off flag is read from GlobalPreference once, at construction, and then kept in
 * memory. putVibrationSetting updates it and persists it. Every vibrate method returns early while
 * the flag is off, and does nothing if the system has no vibrator service.
 */
package ua.fenvevia.hexagonSource.controller

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import javax.inject.Inject

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.dagger.ApplicationScope

@ApplicationScope
class VibratorController @Inject constructor() {
    /**
     * Nullable cast, so a missing service makes each vibrate call a no-op.
     */
    private val vibrator =
        GameApplication.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    var isEnabled = GlobalPreference.isVibrationEnabled()

    fun putVibrationSetting(isEnabled: Boolean) {
        // Skips the preference write when the value is unchanged.
        if (this.isEnabled == isEnabled) return
        this.isEnabled = isEnabled
        GlobalPreference.putVibrationSetting(isEnabled)
    }

    fun vibrateOnClick(poweredCellsSize: Int) {
        println("vibrateOnClick($poweredCellsSize)")
        if (!isEnabled) return
        // Vibration starts at two powered cells and grows 7 ms per extra cell: 2 cells give 7 ms,
        // and 4 cells give 7 + 2 × 7 = 21 ms.
        if (poweredCellsSize >= 2) {
            vibrator?.vibrate(CLICK_LENGTH_START + (poweredCellsSize - 2) * CLICK_LENGTH_STEP)
        }
    }

    fun vibrateOnLoop() {
        if (!isEnabled) return
        // API 26 and later use a one-shot effect with an explicit amplitude; if that throws, the
        // older duration-only call is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+
            try {
                vibrator?.vibrate(VibrationEffect.createOneShot(LOOP_LENGTH, 100))
            } catch (e: Exception) {
                vibrator?.vibrate(LOOP_LENGTH)
            }
        } else vibrator?.vibrate(LOOP_LENGTH)
    }

    /**
     * Uses the same fallback as vibrateOnLoop, with a longer 700 ms pulse and a lower amplitude of
     * 50.
     */
    fun vibrateOnMix() {
        if (!isEnabled) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+
            try {
                vibrator?.vibrate(VibrationEffect.createOneShot(MIX_LENGTH, 50))
            } catch (e: Exception) {
                vibrator?.vibrate(MIX_LENGTH)
            }
        } else vibrator?.vibrate(MIX_LENGTH)
    }

    companion object {
        private const val CLICK_LENGTH_START = 7L
        private const val CLICK_LENGTH_STEP = 7L
        private const val LOOP_LENGTH = 200L
        private const val MIX_LENGTH = 700L
        private const val AMPLITUDE_LENGTH = 50L
    }
}
