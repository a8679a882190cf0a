/*
 * Builds the share text from a best score and game mode, followed by the store link constant.
 */
package ua.fenvevia.hexagon.config

import ua.fenvevia.hexagonSource.controller.config.ShareFeature

class PlayStoreShareFeature : ShareFeature {
    companion object {
        const val APP_LINK = "https://play.google.com/store/apps/details?id=com.example.hexagon"
    }

    override fun generateShareString(bestScore: Long, gameMode: String) =
        "Best score - $bestScore for $gameMode. Try it: $APP_LINK"
}
