/*
 * Navigation requests out of the new-game screen; both carry only an action resource id and an
 * empty argument bundle.
 */
package ua.fenvevia.hexagonSource.fragments.newgame

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.fenvevia.hexagonSource.R

class NewGameFragmentDirections private constructor() {
  companion object {
    fun actionNewGameFragmentToEndlessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newGameFragment_to_endlessFragment)

    fun actionNewGameFragmentToAchievementListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newGameFragment_to_achievementListFragment)
  }
}
