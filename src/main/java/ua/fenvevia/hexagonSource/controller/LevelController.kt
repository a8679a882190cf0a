/*
 * Holds the current Level globally; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package ua.fenvevia.hexagonSource.controller

import ua.fenvevia.hexagonSource.model.Level

object LevelController {
    lateinit var level: Level
}
