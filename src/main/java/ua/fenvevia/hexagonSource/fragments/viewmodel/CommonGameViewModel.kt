/*
 * Keeps the last played game mode and builds that mode's level only when it is first read. On
 * construction the stored mode is read from GlobalPreference, and continue is offered only if a
 * mode exists. setAsCurrentGameMode saves the new mode, enables continue and clears the cached
 * level, so the next read of level builds one for the new mode.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import javax.inject.Inject

import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.dagger.ApplicationScope
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.model.Level

@ApplicationScope
class CommonGameViewModel  @Inject constructor() {
	// Generated lazily from the last played mode and reset when the mode changes
	var level: Level? = null
		private set
		get() {
			// When no mode is set, generateLevel returns null and null is stored, so each later
			// read tries to build the level again.
			return field ?: generateLevel().also { field = it }
		}
	
	private val lastGameMode = ObservableField<GameMode>()
	val isContinueAvailable = ObservableBoolean()
	
	init {
		lastGameMode.set(getLastPlayedMode())
		isContinueAvailable.set(lastGameMode.get() != null)
	}
	
	fun setAsCurrentGameMode(gameMode: GameMode) {
		GlobalPreference.putLastPlayedMode(gameMode)
		lastGameMode.set(gameMode)
		isContinueAvailable.set(true)
		level = null
	}
	
	private fun generateLevel(): Level? = lastGameMode.get()?.getLevel()
	
	private fun getLastPlayedMode(): GameMode? = GlobalPreference.getLastPlayedMode()
}
