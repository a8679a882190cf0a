/*
 * Virus rules: the same countdown as rocks, a growth of 2 at move 0, and a starting health of 3.
 */
package ua.fenvevia.hexagonSource.model.scheme

class VirusScheme : ObjectScheme() {
    override fun getStartObjectCountDown(move: Int): Int {
        return Math.max(
            20 - move / 50,
            5
        )
    }

    override fun getObjectGrowth(move: Int): Float {
        return when (move) {
            // Later moves grow linearly; for example, move 100 gives 0.25 + 0.5 = 0.75.
            0 -> 2f
            else -> 0.25f + (move * 0.005f)
        }
    }

    override fun getStartHealth(): Int {
        return 3
    }
}
