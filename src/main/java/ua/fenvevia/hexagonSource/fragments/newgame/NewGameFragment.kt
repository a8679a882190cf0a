/*
 * Shows the list of game modes to pick from and routes the choices. The fragment injects a game
 * view model in onCreate, inflates its data-bound layout in onCreateView and wires the list and
 * back button once the view exists. Picking a mode stores it in the view model, logs an analytics
 * event and navigates to the endless game; the achievements button on a row opens the achievement
 * list.
 */
package ua.fenvevia.hexagonSource.fragments.newgame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentNewGameBinding
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel

class NewGameFragment : Fragment(), OnGameModeClickListener {

    private lateinit var binding: FragmentNewGameBinding

    @Inject
    lateinit var gameViewModel: CommonGameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view code, so gameViewModel is set by the time a row can be
        // tapped.
        GameApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_game,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already initialized here.
        init()
    }


    override fun onResume() {
        super.onResume()
    }


    private fun init() {

        binding.gameMods.run {
            layoutManager = LinearLayoutManager(this@NewGameFragment.context)
            // The fragment passes itself as the click listener; every GameMode value becomes one
            // row in declaration order.
            adapter =
                NewGameRecyclerViewAdapter(this@NewGameFragment, GameMode.values().asList())
        }
        binding.back.setOnClickListener {
            MusicController.playTapClick()
            backAction()
        }

    }

    override fun onGameModeClick(gameMode: GameMode) {
        MusicController.playTapClick()
        gameViewModel.setAsCurrentGameMode(gameMode)
        FirebaseAnalytics.getInstance(requireContext()).apply {
            // The event name is built from the enum name, so a constant named HARD would log
            // new_game_hard.
            logEvent("new_game_${gameMode.name.lowercase(Locale.getDefault())}", null)
        }
        NavHostFragment.findNavController(this).navigate(NewGameFragmentDirections.actionNewGameFragmentToEndlessFragment())
    }

    override fun onAchievementsClick() {
        MusicController.playTapClick()
        NavHostFragment.findNavController(this).navigate(NewGameFragmentDirections.actionNewGameFragmentToAchievementListFragment())
    }

    private fun backAction() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
