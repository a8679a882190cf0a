/*
 * Supplies fixed rotation settings to the base RotationScheme: a start of 3 and a bound of 100.
 */
package ua.fenvevia.hexagonSource.model.powerups.rock

import ua.fenvevia.hexagonSource.model.powerups.RotationScheme

class RockRotationScheme(quantity: RotationScheme.RotationQuantity) : RotationScheme(quantity) {
    override val startRotations: Int
        get() = 3
    override val bound: Int
        get() = 100
}
