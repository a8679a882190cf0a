package ua.fenvevia.hexagonSource.model

/**
 * A point on the canvas, in pixels.
 */
data class Coordinates(val x: Float, val y: Float)
