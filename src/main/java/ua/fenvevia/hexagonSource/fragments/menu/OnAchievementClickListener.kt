/*
 * Receives taps on a mode page's score or achievements controls.
 */
package ua.fenvevia.hexagonSource.fragments.menu

interface OnAchievementClickListener {
    fun onAchievementClick()
}
