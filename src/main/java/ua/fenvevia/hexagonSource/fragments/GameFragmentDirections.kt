/*
 * Builds the NavDirections for each navigation action that leaves the game screen, and
 * GameFragment passes them to its nav controller. Three actions carry no arguments and only wrap
 * an action id. The achievements action also puts a levelId string into its arguments Bundle.
 */
package ua.fenvevia.hexagonSource.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.fenvevia.hexagonSource.R

/**
 * The constructor is private, so callers use only the companion's factory functions.
 */
class GameFragmentDirections private constructor() {
  companion object {
    fun actionEndlessFragmentToFinishFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_endlessFragment_to_finishFragment)

    fun actionEndlessFragmentToGemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_endlessFragment_to_gemFragment)

    /**
     * When no level id is given, it defaults to an empty string.
     */
    fun actionEndlessFragmentToAchievementsFragment(levelId: String = ""): NavDirections =
        ActionEndlessFragmentToAchievementsFragment(levelId)

    fun actionEndlessFragmentToColorThemeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_endlessFragment_to_colorThemeFragment)
  }

  private data class ActionEndlessFragmentToAchievementsFragment(
    val levelId: String = "",
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_endlessFragment_to_achievementsFragment

    /**
     * A new Bundle is built on every call and holds the level id under the key "levelId".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("levelId", this.levelId)
        return result
      }
  }
}
