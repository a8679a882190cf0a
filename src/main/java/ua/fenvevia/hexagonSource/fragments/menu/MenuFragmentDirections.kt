/*
 * Builds navigation requests for leaving the menu screen: two carry only an action id, while the
 * achievements request also packs a level id string into its argument bundle under the key
 * "levelId".
 */
package ua.fenvevia.hexagonSource.fragments.menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.fenvevia.hexagonSource.R

class MenuFragmentDirections private constructor() {
  private data class ActionMenuFragmentToAchievementsFragment(
    val levelId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_menuFragment_to_achievementsFragment

    /**
     * A fresh Bundle is built on each call, so callers never share argument state.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("levelId", this.levelId)
        return result
      }
  }

  companion object {
    fun actionMenuFragmentToEndlessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_endlessFragment)

    fun actionMenuFragmentToGemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_gemFragment)

    fun actionMenuFragmentToAchievementsFragment(levelId: String = ""): NavDirections =
        ActionMenuFragmentToAchievementsFragment(levelId)
  }
}
