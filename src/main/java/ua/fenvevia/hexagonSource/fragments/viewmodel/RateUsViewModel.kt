/*
 * Decides when to show the rate-us dialogue by counting askToShow calls in RateUsPreference, and
 * returns true only on the call that brings the count to 20. That happens only if rating is
 * enabled in the config and the dialogue is not marked as shown.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel

import javax.inject.Inject

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.RateUsPreference
import ua.fenvevia.hexagonSource.dagger.ApplicationScope

@ApplicationScope
class RateUsViewModel @Inject constructor(
	private val preference: RateUsPreference
) {
	companion object {
		private const val ASK_BEFORE_SHOW: Int = 20
	}
	
	/**
	 * Read once at construction, so a later change to the stored flag is not seen here.
	 */
	private val isShown = preference.getIsRateUsDialogueShown()
	private var askedCount = preference.getAskedToShownCount()
	
	fun askToShow(): Boolean {
		val config = GameApplication.config ?: return false
		// if disabled in config
		if (!config.isAppRatingEnabled) return false
		// if already shown dialog
		if (isShown) return false
		// Incremented and saved before the check: with 19 stored, the call saves 20 and returns
		// true, and the next call saves 21 and returns false.
		preference.putAskedToShownCount(++askedCount)
		// only when the ask count reaches the threshold
		return askedCount == ASK_BEFORE_SHOW
	}
}
