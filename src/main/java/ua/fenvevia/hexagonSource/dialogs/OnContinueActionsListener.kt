/*
 * Callbacks for choosing whether to continue or finish the current game.
 */
package ua.fenvevia.hexagonSource.dialogs

interface OnContinueActionsListener {

    fun onContinueGameClick()

    fun onFinishGameClick()

}
