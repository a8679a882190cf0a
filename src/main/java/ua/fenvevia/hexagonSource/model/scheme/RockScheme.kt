/*
 * Rock rules: a countdown and a growth rate that depend on the move number, and a starting health
 * of 1.
 */
package ua.fenvevia.hexagonSource.model.scheme

class RockScheme : ObjectScheme() {
    override fun getStartObjectCountDown(move: Int): Int {
        // Drops by one every 50 moves, from 20 at move 0 down to the floor of 5 from move 750.
        return Math.max(20 - move / 50, 5)
    }

    override fun getObjectGrowth(move: Int): Float {
        return when (move) {
            0 -> 3f
            else -> 0.25f + (move * 0.005f)
        }
    }

    override fun getStartHealth(): Int {
        return 1
    }
}
