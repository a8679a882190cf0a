/*
 * Callbacks for the daily dialog, one for each claim button: on2xGet and onGet.
 */
package ua.fenvevia.hexagonSource.dialogs

interface DailyDialogListener {

    fun on2xGet()

    fun onGet()
}
