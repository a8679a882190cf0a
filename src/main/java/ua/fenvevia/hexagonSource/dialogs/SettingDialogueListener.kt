/*
 * Restart and navigation actions that a settings dialog hands to its host.
 */
package ua.fenvevia.hexagonSource.dialogs

interface SettingDialogueListener {
    fun restartGame()
    fun openMainMenu()
    fun openTutorial()
    fun openColorTheme()
}
