/*
 * Shows the end-of-game screen. On creation the fragment has its dependencies injected, and
 * onCreateView inflates the data-bound layout. Once the view exists, init() wraps the shared
 * gameViewModel's level in a FinishGameViewModel, binds it to the layout and wires the buttons.
 * Restart and menu move back through the navigation back stack. Share logs an analytics event and
 * hands plain text to a system chooser, and the share buttons are shown only when the app config
 * enables sharing.
 */
package ua.fenvevia.hexagonSource.fragments.finish

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentFinishGameBinding
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel

class FinishFragment : Fragment() {


    /**
     * Set by inject() in onCreate. Reading it earlier throws, because it is lateinit.
     */
    @Inject
    lateinit var gameViewModel: CommonGameViewModel
    /**
     * Stays null when the shared level is null, and then the layout gets no viewmodel.
     */
    private var viewModel: FinishGameViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run here, before onViewCreated calls init(), which reads gameViewModel.
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finish_game, container, false)
        return binding.root
    }

    /**
     * Assigned in onCreateView, so it is ready by the time init() runs from onViewCreated.
     */
    lateinit var binding: FragmentFinishGameBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    private fun inject() {
        GameApplication.appComponent.inject(this)
    }

    private fun init() {
        // With no level nothing is bound, but the click listeners below are still set.
        gameViewModel.level?.let {
            viewModel = FinishGameViewModel(level = it)
            binding.viewmodel = viewModel
        }
        binding.restartGame.setOnClickListener {
            MusicController.playTapClick()
            restartGame()
        }
        binding.menu.setOnClickListener {
            MusicController.playTapClick()
            toMenu()
        }
        binding.share1.setOnClickListener {
            MusicController.playTapClick()
            share()
        }
        binding.share2.setOnClickListener {
            MusicController.playTapClick()
            share()
        }

        // A null config counts as disabled, because null == true is false.
        val isShareButtonsVisible = GameApplication.config?.isShareEnabled == true
        binding.share1.isVisible = isShareButtonsVisible
        binding.share2.isVisible = isShareButtonsVisible

    }

    /**
     * Pops only the top destination, returning to whichever screen opened this one.
     */
    private fun restartGame() = NavHostFragment.findNavController(this).popBackStack()
    /**
     * Passing false keeps mainMenuFragment on the stack, so it becomes the visible screen.
     */
    private fun toMenu() = NavHostFragment.findNavController(this).popBackStack(R.id.mainMenuFragment, false)
    private fun share() {
        val config = GameApplication.config
        // Rechecked here as well as through button visibility, and this returns before any
        // analytics are logged.
        if (config?.isShareEnabled != true) return
        // Logged before the level and share text are checked, so the event is recorded even when
        // no chooser opens.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("share", null)

        gameViewModel.level?.let {
            val gameMode = requireContext().getString(it.gameMode.title_mode)
            val bestScore = Preference.getBestScore(it.levelId)
            val shareData = config.share
            // If either the share data or the generated string is null, no intent is sent.
            val shareString = shareData?.generateShareString(bestScore, gameMode)
            shareString?.let { text ->
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                // A null title leaves the chooser with its default heading.
                startActivity(Intent.createChooser(intent, null))
            }
        }
    }


}
