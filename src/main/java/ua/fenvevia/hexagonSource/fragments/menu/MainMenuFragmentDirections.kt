/*
 * Builds the NavDirections for each action leading away from the main menu, each wrapping only an
 * action id from R.id and carrying no arguments. The private constructor leaves the companion
 * functions as the only way to use this class, and MainMenuFragment calls them when navigating.
 */
package ua.fenvevia.hexagonSource.fragments.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.fenvevia.hexagonSource.R

class MainMenuFragmentDirections private constructor() {
    companion object {
        fun actionMainMenuFragmentToColorThemeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_colorThemeFragment)
        fun actionMainMenuFragmentToNewGameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_newGameFragment)
        fun actionMainMenuFragmentToEndlessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_endlessFragment)
        fun actionMainMenuFragmentToAchievementListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_achievementListFragment)
    }
}
