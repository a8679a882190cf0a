/*
 * Carries the levelId navigation argument to and from a Bundle under the key levelId, with an
 * empty string as the default.
 */
package ua.fenvevia.hexagonSource.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameFragmentArgs(
    val levelId : String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("levelId", this.levelId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            var __levelId : String
            // An absent key falls back to an empty string. A present key holding null throws
            // IllegalArgumentException instead.
            if (bundle.containsKey("levelId")) {
                __levelId = bundle.getString("levelId") ?: throw IllegalArgumentException("Argument \"levelId\" is marked as non-null but was passed a null value.")
            } else {
                __levelId = ""
            }
            return GameFragmentArgs(
                levelId = __levelId
            )
        }
    }
}
