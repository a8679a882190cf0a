/*
 * Keeps a process-wide gem balance, read from Preference once when the object loads. Spending and
 * crediting both persist the new count through Preference.putGemCount and then pass it to every
 * registered listener.
 */
package ua.fenvevia.hexagonSource.controller

import ua.fenvevia.hexagonSource.model.powerups.PowerUps

object GemController {
    /**
     * Refers to a constant declared below it; as compile-time constants this is 60.
     */
    const val dailyBonus2x = 2 * DAILY_BONUS
    const val DAILY_BONUS = 30
    var gemCount = Preference.gemCount
    val listeners: MutableList<OnGemChangeListener> = ArrayList()

    private fun notifyListeners() {
        for (onGemChangeListener: OnGemChangeListener in listeners) {
            onGemChangeListener.onGemCountChanged(gemCount)
        }
    }

    fun applyPowerUp(powerUps: PowerUps) {
        // If the balance is short, nothing changes and nothing is reported, so callers check
        // isPowerUpAvailable first.
        if (gemCount >= powerUps.price) {
            gemCount -= powerUps.price
            Preference.putGemCount(gemCount)
            notifyListeners()
        }
    }

    /**
     * The bonus is added unchecked, so a negative value lowers the balance.
     */
    fun enroll(bonus: Int) {
        gemCount += bonus
        Preference.putGemCount(gemCount)
        notifyListeners()
    }

    fun isPowerUpAvailable(powerUps: PowerUps): Boolean {
        return gemCount >= powerUps.price
    }

    interface OnGemChangeListener {
        fun onGemCountChanged(gemCount: Long)
    }
}
