/*
 * Builds share text from a best score and a game mode.
 */
package ua.fenvevia.hexagonSource.controller.config

interface ShareFeature {

    fun generateShareString(bestScore: Long, gameMode: String): String
}
