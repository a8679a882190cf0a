/*
 * Main menu screen that connects its buttons to navigation, rating and no-ads flows. In onCreate
 * it injects its dependencies from GameApplication.appComponent, applies the stored color theme to
 * the host activity and starts a purchase check. onViewCreated binds the game view model and
 * config to the inflated layout and attaches click handlers that play a tap sound first. Rating is
 * a dialog chain: the enjoy dialog reports a score back through OnRateUsActionListener, a score of
 * 4 or more opens the rate-us dialog, and agreeing logs an analytics event and opens the store
 * listing. Purchase results arrive through purchaseListener, whose onAdsRemove asks the activity
 * to drop banner ads.
 */
package ua.fenvevia.hexagonSource.fragments.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import ua.fenvevia.hexagonSource.AdsControlActivity
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.ColorThemeController
import ua.fenvevia.hexagonSource.controller.iap.OnPurchaseListener
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentMainMenuBinding
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel
import ua.fenvevia.hexagonSource.fragments.viewmodel.RateUsViewModel

class MainMenuFragment : Fragment(), OnRateUsActionListener {

    /**
     * Injected fields stay uninitialized until onCreate runs the appComponent injection, so
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var colorThemeController: ColorThemeController

    @Inject
    lateinit var gameViewModel: CommonGameViewModel

    @Inject
    lateinit var rateUsViewModel: RateUsViewModel

    @Inject
    lateinit var dialogBuilder: DialogBuilder

    @Inject
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Assigned in onCreateView, so init and the click handlers may only run after the view exists.
     */
    private lateinit var binding: FragmentMainMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next two lines, which read colorThemeController and
        // purchaseViewModel.
        GameApplication.appComponent.inject(this)
        // Runs before onCreateView inflates the layout; if the fragment has no activity the call
        // is skipped.
        activity?.setTheme(colorThemeController.getColorTheme().style)
        // Each read of purchaseListener builds a new listener object, so this one and the one
        // given to the no-ads dialog are distinct instances.
        purchaseViewModel.checkPurchases(purchaseListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including returns from other screens or the store, so askToShow
        // alone decides whether the prompt appears again.
        rateAppIfNeed()
    }

    private fun init() {
        // The layout expressions read these two variables, so they must be set before the bound
        // views are shown with data.
        binding.game = gameViewModel
        binding.config = GameApplication.config
        // Every handler below plays the tap sound before it acts.
        binding.colorThemeLayout.setOnClickListener {
            MusicController.playTapClick()
            openColorThemeSelection()
        }
        binding.newGame.setOnClickListener {
            MusicController.playTapClick()
            startGame()
        }
        binding.continueGame.setOnClickListener {
            MusicController.playTapClick()
            continueGame()
        }
        binding.achievements.setOnClickListener {
            MusicController.playTapClick()
            openAchievements()
        }
        binding.rateUsLayout.setOnClickListener {
            MusicController.playTapClick()
            rateApp()
        }
        binding.noAdsLayout.setOnClickListener {
            MusicController.playTapClick()
            openNoAdsDialogue()
        }
    }

    private fun openColorThemeSelection() {
        // findNavController throws IllegalStateException when this fragment is not hosted inside a
        // NavHostFragment.
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(MainMenuFragmentDirections.actionMainMenuFragmentToColorThemeFragment())
    }

    private fun startGame() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(MainMenuFragmentDirections.actionMainMenuFragmentToNewGameFragment())
    }

    private fun continueGame() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(MainMenuFragmentDirections.actionMainMenuFragmentToEndlessFragment())
    }

    private fun openAchievements() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(MainMenuFragmentDirections.actionMainMenuFragmentToAchievementListFragment())
    }

    private fun rateAppIfNeed() {
        // The automatic prompt is gated by the view model, while the rate-us button calls rateApp
        // directly and skips this check.
        if (rateUsViewModel.askToShow())
            rateApp()
    }

    private fun rateApp() {
        // Passing this fragment as the listener makes the dialog report back through onScoreClick
        // and onAgreeToRate.
        dialogBuilder.openEnjoyDialogue(requireContext(), this)
    }

    override fun onScoreClick(rating: Float) {
        // The threshold is inclusive: 4.0 or 5.0 leads to the rate-us dialog, while 3.5 ends the
        // flow with nothing more shown.
        if (rating >= 4)
            dialogBuilder.openRateUsDialogue(requireContext(), this)
    }

    private fun openNoAdsDialogue() {
        dialogBuilder.openNoAdsDialogue(requireContext(), purchaseListener)
    }

    override fun onAgreeToRate() {
        // The event is logged as soon as the user agrees, before and regardless of whether a store
        // screen opens.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("rate_us", null)
        try {
            activity?.let {
                // The market scheme needs an installed store app; without one startActivity throws
                // ActivityNotFoundException and the catch opens the web listing, both built from
                // the host activity's package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + it.packageName)))
            }
        } catch (anfe: ActivityNotFoundException) {
            // No store app installed, fall back to the web page
            activity?.let {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + it.packageName)
                    )
                )
            }
        }
    }

    /**
     * A custom getter, so each read returns a fresh anonymous listener that holds no state and
     * looks up the current activity only when a callback fires.
     */
    private val purchaseListener: OnPurchaseListener
        get() = object : OnPurchaseListener {
            override fun onNewPurchase() {
                println("IAP fragment onNewPurchase")
            }

            // A null activity skips banner removal; otherwise the host is cast to
            // AdsControlActivity.
            override fun onAdsRemove() {
                println("IAP recreate Activity")
                (activity as AdsControlActivity?)?.removeBannerAds()
            }

            override fun onPurchaseError() {
                println("IAP fragment onPurchaseError")
            }

        }
}
