/*
 * Joins a rotation scheme to rotation data loaded from preferences under the given path. The first
 * time that data is seen, it fills in the scheme's starting count and bound. Rotations are allowed
 * while the count is positive or the scheme is infinite.
 */
package ua.fenvevia.hexagonSource.model.powerups

import ua.fenvevia.hexagonSource.controller.Preference

class RotationHolder(val scheme: RotationScheme, private val path: String) {

    var data: RotationData = Preference.getRotationData(path)

    init {
        if (!data.isInit) {
            data.rotateCount = scheme.startRotations
            data.bound = scheme.bound
            data.isInit = true
        }
    }

    fun isRotationEnabled(): Boolean {
        return data.rotateCount > 0 || scheme.isRotationInfinite
    }

    fun onRotation() {
        // There is no lower limit here, so under an infinite scheme the count can drop below zero.
        data.rotateCount--
    }

    fun undo() {
        data.undo()
    }

    fun reset() {
        data.reset()

        data.rotateCount = scheme.startRotations
        data.bound = scheme.bound
        data.isInit = true
    }

    fun onDisappear(points: Int?) {
        // A null score leaves the points unchanged.
        if (points == null) {
            return
        }
        data.updatePoints(points)
    }

    fun saveAsPreviousState() {
        data.saveAsPreviousState()
    }
}
