/*
 * Shows one list with a row for each game mode, where each row sums up that mode's achievements,
 * and handles the taps that come from those rows. onCreate injects the dialog builder,
 * onCreateView inflates the data-bound layout, and onViewCreated sets up the back button and the
 * mode list. The fragment passes itself as the AchievementListener, so a tap on one achievement
 * opens an info dialog and a tap on a row's see-all link navigates to the per-mode achievements
 * destination, each after a tap sound.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentAchievementListBinding
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.achievements.AchievementsFragmentArgs
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

class AchievementListFragment : Fragment(), AchievementListener {

    @Inject
    lateinit var dialogBuilder: DialogBuilder

    /**
     * Navigation arguments are read lazily from the fragment's arguments bundle, and levelId
     * selects the GameMode for the view model.
     */
    private val args: AchievementsFragmentArgs by navArgs()
    lateinit var binding: FragmentAchievementListBinding

    private lateinit var viewModel: AchievementsViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before any click can reach onAchievementClick, because
        // dialogBuilder is lateinit and reading it while unset throws.
        GameApplication.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here and is first used in init, which onViewCreated calls only after
        // this method returns.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_achievement_list,
            container,
            false
        )
        viewModel = AchievementsViewModel(requireContext(), GameMode.getById(args.levelId))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {

        binding.back.setOnClickListener {
            MusicController.playTapClick()
            backAction()
        }
        binding.achievements.apply {
            layoutManager = LinearLayoutManager(context)
            // Every GameMode value becomes one row, in enum order, and clicks in the nested rows
            // come back to the two overrides below.
            adapter = ModesAchievementsRecyclerAdapter(this@AchievementListFragment).also {
                it.setGameModeList(GameMode.values().toList())
            }
        }
    }

    private fun backAction() {
        NavHostFragment.findNavController(this).popBackStack()
    }


    /**
     * AchievementListener implementation
     */
    override fun onAchievementClick(achievement: Achievement) {
        MusicController.playTapClick()
        dialogBuilder.openAchievementInfoDialogue(requireContext(), achievement)
    }

    override fun onSeeAllClick(gameMode: GameMode) {
        MusicController.playTapClick()
        // The mode's levelId travels in the same argument class that this fragment reads through
        // navArgs.
        NavHostFragment.findNavController(this)
            .navigate(R.id.achievementsFragment, AchievementsFragmentArgs(gameMode.levelId).toBundle())
    }
}
