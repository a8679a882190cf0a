/*
 * Lists the power-ups that can be bought, each pairing a drawable icon with its price.
 */
package ua.fenvevia.hexagonSource.model.powerups

import androidx.annotation.DrawableRes

import ua.fenvevia.hexagonSource.R

enum class PowerUps(@field:DrawableRes val iconId: Int,
                    val price: Int) {
    UNDO(R.drawable.ic_undo, 5), HAMMER(R.drawable.ic_hammer, 10)
}
