/*
 * Bomb rules: a countdown and a growth rate that depend on the move number, and a starting health
 * of 1.
 */
package ua.fenvevia.hexagonSource.model.scheme

class BombScheme : ObjectScheme() {
    override fun getStartObjectCountDown(move: Int): Int {
        // Drops by one every 30 moves, from 15 at move 0 down to the floor of 5 from move 300.
        return Math.max(15 - move / 30, 5)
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
