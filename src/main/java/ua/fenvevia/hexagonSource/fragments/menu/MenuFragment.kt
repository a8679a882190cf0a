/*
 * Mode selection menu: a ViewPager shows every GameMode in enum order, and the play and
 * achievement actions read the current page to pick the mode. Dependencies are injected in
 * onCreateView before the layout is inflated, and init, run from onViewCreated, sets the pager
 * adapter, binds the gem view model and attaches click handlers. Playing stores the chosen mode in
 * CommonGameViewModel and then navigates to the endless screen. The achievement callback, handed
 * to the adapter as this fragment, navigates with the mode's levelId, and both gem views open the
 * gem screen.
 */
package ua.fenvevia.hexagonSource.fragments.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.databinding.FragmentMenu2Binding
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder
import ua.fenvevia.hexagonSource.fragments.GameMode
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel

class MenuFragment : Fragment(), OnAchievementClickListener {

    @Inject
    lateinit var dialogBuilder: DialogBuilder

    @Inject
    lateinit var gems: GemViewModel

    @Inject
    lateinit var gameViewModel: CommonGameViewModel

    private lateinit var binding: FragmentMenu2Binding
    private lateinit var adapter: PagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection happens here rather than in onCreate; the injected fields are first read in
        // init, which runs afterwards from onViewCreated.
        GameApplication.appComponent.inject(this)
        binding = DataBindingUtil.inflate<FragmentMenu2Binding>(
            inflater,
            R.layout.fragment_menu_2,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun init() {
        // Pages follow GameMode.values() order, which startGame and onAchievementClick rely on to
        // map the current page index back to a mode.
        adapter = ModesPagerAdapter(requireContext(), GameMode.values().toList(), this)
        binding.menuViewPager.adapter = adapter
        binding.gems = gems
        binding.playButton.setOnClickListener {
            startGame()
        }

        binding.gem.setOnClickListener {
            openGemScreen()
        }

        binding.gemCount.setOnClickListener {
            openGemScreen()
        }
    }

    private fun openGemScreen() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(MenuFragmentDirections.actionMenuFragmentToGemFragment())
    }

    private fun startGame() {
        // Example: with the pager on page index 2, the third GameMode constant is chosen, because
        // the adapter was built from the same values() list.
        val gameMode = GameMode.values()[binding.menuViewPager.currentItem]
        // The mode is stored before navigating, so it is already set when the endless screen
        // opens.
        gameViewModel.setAsCurrentGameMode(gameMode)
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(MenuFragmentDirections.actionMenuFragmentToEndlessFragment())
    }

    override fun onAchievementClick() {
        val gameMode = GameMode.values()[binding.menuViewPager.currentItem]
        val navController = NavHostFragment.findNavController(this)
        // Only the mode's levelId is passed on as the navigation argument.
        val directions = MenuFragmentDirections.actionMenuFragmentToAchievementsFragment(gameMode.levelId)
        navController.navigate(directions)
    }
}
