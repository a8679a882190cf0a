/*
 * Drives the main menu through the no-ads purchase dialog, the gems screen and the colour-theme
 * pager. The static flag BillingClient.paid decides whether a purchase goes through. A paid
 * purchase must empty the banner container and turn GlobalPreference's no-ads state on. An unpaid
 * one must leave both unchanged and show the error text. The theme test also checks that choosing
 * Dark recreates the activity and that a later purchase still reaches the new main menu.
 */
package ua.fenvevia.hexagonSource

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme
import ua.fenvevia.hexagonSource.fragments.menu.MainMenuFragment

/** Remove ads (the no-ads purchase and the banner) and the colour theme. */
@RunWith(RobolectricTestRunner::class)
class PurchaseAndThemeTest {

    /**
     * BillingClient.paid is static and outlives a test. Without this reset, a paying test would
     * make later tests see a bought no-ads item at launch.
     */
    @After
    fun unpaid() {
        BillingClient.paid = false
    }

    private val AppDriver.banner get() = view<ViewGroup>(R.id.banner_container)

    /** Opens the no-ads dialog from the main menu and taps its purchase button. */
    private fun AppDriver.buyNoAds(): AppDriver {
        // The dialog has to be opened from the menu first, so that its purchase button exists to
        // be clicked.
        click(R.id.no_ads_layout)
        return click(dialogView<View>(R.id.purchase))
    }

    @Test
    fun removeAdsBuysNoAdsAndTheAdBonusPaysAtOnce() {
        val app = AppDriver().launch()
        assertTrue(app.banner.getChildAt(0) is AdView)
        app.click(R.id.no_ads_layout)
        assertEquals("Buy for $0.99", app.dialogView<TextView>(R.id.purchase).text.toString())
        // The flag is set only after the price text was read, so the click below is the one the
        // store answers as paid.
        BillingClient.paid = true
        app.click(app.dialogView<View>(R.id.purchase))
        assertTrue(GlobalPreference.isNoAdsEnabled())
        // The banner is cleared at once on confirmation, without a relaunch.
        assertEquals(0, app.banner.childCount)
        assertTrue(app.dialogView<View>(R.id.dialogue_content_purchased).isShown)
        app.click(app.dialogView<View>(R.id.cancel_btn))

        app.openGems()
        // With no ads, the ad bonus is a free bonus. One tap pays it out at once, taking the total
        // from the starting 100 to 130 and hiding the button.
        assertEquals("Take a free bonus", app.text(R.id.ads_bonus_description))
        app.click(R.id.ads_button_active)
        assertEquals("130", app.text(R.id.total_gem_value))
        assertFalse(app.view<View>(R.id.ads_button_active).isShown)
    }

    @Test
    fun unpaidPurchaseGrantsNothingAndReportsTheError() {
        // paid is still false here, so the store answers the purchase as canceled.
        val app = AppDriver().launch().buyNoAds()
        assertFalse(GlobalPreference.isNoAdsEnabled())
        assertTrue(app.banner.getChildAt(0) is AdView)
        // The error text shows while the unbought content stays visible, instead of switching to
        // the purchased view.
        assertEquals("Purchase canceled", app.dialogView<TextView>(R.id.error_state).text.toString())
        assertTrue(app.dialogView<View>(R.id.error_state).isShown)
        assertTrue(app.dialogView<View>(R.id.dialogue_content).isShown)
    }

    @Test
    fun theStoreDecidesNoAdsAtStart() {
        // Writes the local no-ads flag straight into the preference file and key the app reads.
        // This checks that a stored flag hides the banner but does not by itself make
        // isNoAdsEnabled true.
        GameApplication.context.getSharedPreferences("COMMON_PREFERENCE_NAME", Context.MODE_PRIVATE)
            .edit().putBoolean("NO_ADS_BONUS", true).commit()
        var app = AppDriver().launch()
        assertEquals("a stored purchase shows no banner", 0, app.banner.childCount)
        assertFalse("the store does not confirm it", GlobalPreference.isNoAdsEnabled())
        // The first activity is torn down so that the second launch asks the store again from a
        // fresh start.
        app.controller.pause().stop().destroy()

        BillingClient.paid = true
        app = AppDriver().launch()
        assertTrue("the store owns it", GlobalPreference.isNoAdsEnabled())
        assertEquals(0, app.banner.childCount)
    }

    @Test
    fun colourThemeAppliesDarkAndPurchasesStillArriveAfterwards() {
        val app = AppDriver().launch().click(R.id.color_theme_layout)
        assertEquals(R.id.colorThemeFragment, app.destination)
        val pager = app.view<ViewPager>(R.id.themes_view_pager)
        // The pager has two pages, Light then Dark. The action is disabled on the Light page shown
        // first and is enabled on Dark.
        assertEquals(2, pager.adapter!!.count)
        assertTrue(app.texts().contains("Light"))
        assertFalse(app.view<View>(R.id.action).isEnabled)
        pager.currentItem = 1
        app.idle()
        assertTrue(app.texts().contains("Dark"))
        assertTrue(app.view<View>(R.id.action).isEnabled)

        // The old activity is kept to prove that applying the theme recreates it rather than
        // restyling it in place.
        val before = app.activity
        app.click(R.id.action).idle()
        assertEquals(ColorTheme.DARK, GlobalPreference.getColorTheme())
        assertNotSame(before, app.activity)
        // Resolving gemIcon through the new activity's theme shows that the dark theme is in
        // effect, not just stored.
        val gemIcon = TypedValue().also { app.activity.theme.resolveAttribute(R.attr.gemIcon, it, true) }
        assertEquals(R.drawable.ic_dark_gem, gemIcon.resourceId)

        app.back()
        assertEquals(R.id.mainMenuFragment, app.destination)
        // After going back, the main menu's root is painted with the dark background colour.
        val background = app.fragment.requireView().background as ColorDrawable
        assertEquals(app.activity.getColor(R.color.dark_background), background.color)
        BillingClient.paid = true
        app.buyNoAds()
        assertTrue(GlobalPreference.isNoAdsEnabled())
        assertEquals(0, app.banner.childCount)
        // A purchase made after the recreation reaches the new main menu's view model, as well as
        // the preference and the banner.
        assertTrue((app.fragment as MainMenuFragment).purchaseViewModel.isNoAdsPurchased.get())
        assertTrue(app.dialogView<View>(R.id.dialogue_content_purchased).isShown)
    }
}
