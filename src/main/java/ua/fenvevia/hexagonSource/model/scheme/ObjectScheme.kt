/*
 * Contract for a countdown and a growth rate per move, plus a starting health.
 */
package ua.fenvevia.hexagonSource.model.scheme

abstract class ObjectScheme {
    abstract fun getObjectGrowth(move: Int): Float
    abstract fun getStartObjectCountDown(move: Int): Int
    abstract fun getStartHealth(): Int
}
