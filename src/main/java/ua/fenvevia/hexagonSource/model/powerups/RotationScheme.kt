/*
 * Sets how rotations are granted: unlimited or counted, how many to start with, and the point
 * bound that earns more.
 */
package ua.fenvevia.hexagonSource.model.powerups

abstract class RotationScheme(private val quantity: RotationQuantity) {

    enum class RotationQuantity {
        INFINITE,
        COUNTABLE
    }

    val isRotationInfinite: Boolean
        get() = this.quantity === RotationQuantity.INFINITE

    abstract val startRotations: Int

    abstract val bound: Int
}
