/*
 * Keeps the player's gem balance in memory for the application scope, loaded once from
 * GlobalPreference at construction. Spending on a continue or a power-up, or enrolling a bonus,
 * changes the balance, writes it back through GlobalPreference and notifies listeners in list
 * order. The availability checks only compare and change nothing. Listeners are added directly to
 * the public list.
 */
package ua.fenvevia.hexagonSource.controller.gems

import javax.inject.Inject
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.dagger.ApplicationScope
import ua.fenvevia.hexagonSource.model.powerups.PowerUps

@ApplicationScope
class GemController @Inject
constructor() {

    var gemCount: Long = 0
    val listeners: MutableList<OnGemChangeListener> = ArrayList()

    init {
        gemCount = GlobalPreference.getGemCount()
    }

    fun isPowerUpAvailable(powerUps: PowerUps): Boolean {
        return gemCount >= powerUps.price
    }

    fun isContinueGameAvailable(): Boolean {
        return gemCount >= CONTINUE_COST
    }

    // When the balance is below 20, nothing happens: no write and no notification. Example: 25
    // becomes 5.
    fun applyContinueGame() {
        if (gemCount >= CONTINUE_COST) {
            gemCount = gemCount - CONTINUE_COST
            GlobalPreference.putGemCount(gemCount)
            notifyListeners()
        }
    }

    fun applyPowerUp(powerUps: PowerUps) {
        if (gemCount >= powerUps.price) {
            gemCount = gemCount - powerUps.price
            GlobalPreference.putGemCount(gemCount)
            notifyListeners()
        }
    }


    // Adds the bonus as given, with no bounds check, so a negative value lowers the balance.
    fun enroll(bonus: Int) {
        gemCount = gemCount + bonus
        GlobalPreference.putGemCount(gemCount)
        notifyListeners()
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onGemCountChanged(gemCount)
        }
    }

    interface OnGemChangeListener {
        fun onGemCountChanged(gemCount: Long)
    }

    companion object {

        const val CONTINUE_COST = 20
        const val DAILY_BONUS = 30
    }
}
