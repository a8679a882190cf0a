/*
 * Starts with no rotations. A bound of Int.MAX_VALUE means the points can never pass it.
 */
package ua.fenvevia.hexagonSource.model.powerups

class RotationSchemeImpl(quantity: RotationScheme.RotationQuantity) : RotationScheme(quantity) {

    override val startRotations = 0

    override val bound = Int.MAX_VALUE
}
