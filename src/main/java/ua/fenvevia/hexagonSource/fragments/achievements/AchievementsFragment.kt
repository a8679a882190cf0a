/*
 * Shows a list of achievements for the game mode named by the levelId navigation argument.
 * onCreateView inflates the data-binding layout and builds an AchievementsViewModel from the
 * context and GameMode.getById(levelId). onViewCreated then gives the RecyclerView a divider, a
 * linear layout and an empty AchievementsRecyclerViewAdapter, and hands the view model to the
 * binding.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.databinding.FragmentAchievementsBinding
import ua.fenvevia.hexagonSource.fragments.GameMode

class AchievementsFragment : Fragment() {
    lateinit var binding: FragmentAchievementsBinding
    private val args: AchievementsFragmentArgs by navArgs()
    private lateinit var viewModel: AchievementsViewModel

    private fun init() {
        binding.achievementList.apply {
            val itemDecorator =
                DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(
                        AppCompatResources.getDrawable(
                            binding.achievementList.context,
                            R.drawable.achievements_divider
                        )!!
                    )
                }
            addItemDecoration(itemDecorator)
            layoutManager = LinearLayoutManager(context)
            adapter = AchievementsRecyclerViewAdapter()
        }
        binding.viewmodel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_achievements, container, false)
        // Built here so it exists before onViewCreated calls init. A new view model is made each
        // time the view is recreated.
        viewModel = AchievementsViewModel(requireContext(), GameMode.getById(args.levelId))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

}
