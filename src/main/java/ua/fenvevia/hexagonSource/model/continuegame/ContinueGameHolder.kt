/*
 * Keeps a per-level continue-game flag in memory and writes each change to Preference under the
 * same level id.
 */
package ua.fenvevia.hexagonSource.model.continuegame

import ua.fenvevia.hexagonSource.controller.Preference

class ContinueGameHolder(val levelId: String) {

    var isContinueGameFeatureAvailable = Preference.getIsContinueGameFeatureAvailable(levelId)

    fun reset() {
        isContinueGameFeatureAvailable = true
        Preference.putContinueGameFeatureValue(levelId, true)
    }

    /**
     * Turns the flag off, both in memory and in storage.
     */
    fun onContinue() {
        isContinueGameFeatureAvailable = false
        Preference.putContinueGameFeatureValue(levelId, false)
    }
}
