/*
 * Shows the gems screen by inflating the gems layout through data binding and binding it to the
 * injected GemViewModel, whose observable fields drive what the layout shows. Once the view
 * exists, it refreshes the view model's ad and no-ads state, and it wires the back button to play
 * a tap sound and pop the navigation back stack. The ad bonus button hands the hosting activity to
 * the view model.
 */
package ua.fenvevia.hexagonSource.fragments.gem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentGemsBinding

class GemFragment : Fragment() {

    private lateinit var binding: FragmentGemsBinding

    @Inject
    lateinit var viewmodel: GemViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        println("Recreating Gem Fragment")
        // Injection has to run here, before init() reads viewmodel, because reading a lateinit
        // property before it is set throws.
        GameApplication.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gems, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.viewmodel = viewmodel
        viewmodel.updateAdsState()
        viewmodel.openGemsDetails()

        binding.back.setOnClickListener {
            MusicController.playTapClick()
            close()
        }

        binding.adsButtonActive.setOnClickListener {
            viewmodel.collectAdsGemBonus(requireActivity())
        }

        // Applies the bound values to the views at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun close() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
