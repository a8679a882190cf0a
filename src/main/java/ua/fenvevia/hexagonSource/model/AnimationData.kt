/*
 * Holds mutable per-cell animation state: a progress value for each animation kind, a rotation
 * direction, an animation state and an optional foreground color, starting at zero, NONE and null.
 */
package ua.fenvevia.hexagonSource.model

import ua.fenvevia.hexagonSource.controller.field.AnimationController

class AnimationData {

    var appearAnimationProgress: Float = 0f
    var migrationAnimationProgress: Float = 0f
    var rotateAnimationProgress: Float = 0f
    var disappearAnimationProgress: Float = 0f
    var movementAnimationProgress: Float = 0f
    var mixAnimationProgress: Float = 0f
    var transformationProgress: Float = 0f
    var rotateDirection: AnimationController.RotateDirection = AnimationController.RotateDirection.NONE
    var animationState: AnimationController.AnimationState = AnimationController.AnimationState.NONE
    var foregroundColor: HexagonData.DotColor? = null

}
