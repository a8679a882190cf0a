package ua.fenvevia.hexagonSource.model.popupinfo

/**
 * Text shown from a start position for a SHORT or LONG time.
 */
class PopUpInfo(val info: String, val startX: Float, val startY: Float, val duration: PopUpDuration) {
    /**
     * Starts at 0 and is advanced by the code showing it.
     */
    var progress = 0f

    override fun toString(): String {
        return "PopUpInfo(info='$info', startX=$startX, startY=$startY, progress=$progress)"
    }

    //The amount of time the popup is displayed on the screen
    enum class PopUpDuration {
        SHORT,
        LONG
    }
}
