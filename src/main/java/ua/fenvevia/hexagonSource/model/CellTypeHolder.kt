/*
 * Wraps the CellTypeData loaded from Preference for a path and updates it from an ObjectScheme on
 * each move. onMove increments move, adds the scheme's growth to keepObject, then refreshes the
 * countdown and health. needToAdd reports when the accumulated keepObject reaches 1.
 */
package ua.fenvevia.hexagonSource.model

import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.model.scheme.ObjectScheme

class CellTypeHolder(private val scheme: ObjectScheme, path: String) {

    var data: CellTypeData = Preference.getCellTypeData(path)

    init {
        // Only the countdown is recomputed on load; keepObject and health keep their stored
        // values.
        updateObjectMovesFor(data.move)
    }

    fun onMove() {
        // The snapshot is taken before the updates, so undo restores values as they were before
        // this move.
        saveAsPreviousState()
        data.move++
        increaseKeepObject(data.move)
        updateObjectMovesFor(data.move)
        updateHealth()
    }

    private fun increaseKeepObject(move: Int) {
        data.keepObject += scheme.getObjectGrowth(move)
        println("On increase keep object value and leftover = ${data.keepObject}")
    }

    private fun updateObjectMovesFor(move: Int) {
        data.objectCountDown = scheme.getStartObjectCountDown(move)
    }

    private fun updateHealth() {
        data.maxHealth = scheme.getStartHealth()
    }

    /**
     * After zeroing, keepObject gets the growth for move 0, and the previous values stay zero.
     */
    fun reset() {
        data.reset()
        increaseKeepObject(data.move)
        updateObjectMovesFor(data.move)
        updateHealth()
    }

    fun undo() {
        data.undo()
    }

    private fun saveAsPreviousState() {
        data.saveAsPreviousState()
    }

    /**
     * With growth 0.4 per move, keepObject goes 0.4, 0.8, 1.2, so this first returns true on the
     * third move; nothing here subtracts from it.
     */
    fun needToAdd(): Boolean = data.keepObject >= 1f

}
