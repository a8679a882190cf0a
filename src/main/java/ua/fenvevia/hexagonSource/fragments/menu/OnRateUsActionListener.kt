/*
 * Receives a rating prompt's chosen score and agreement to rate.
 */
package ua.fenvevia.hexagonSource.fragments.menu

interface OnRateUsActionListener {
    fun onScoreClick(rating: Float)

    fun onAgreeToRate()
}
