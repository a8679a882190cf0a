/*
 * Receives taps on a mode row or its achievements button.
 */
package ua.fenvevia.hexagonSource.fragments.newgame

import ua.fenvevia.hexagonSource.fragments.GameMode

interface OnGameModeClickListener {
    fun onAchievementsClick()
    fun onGameModeClick(gameMode: GameMode)
}
