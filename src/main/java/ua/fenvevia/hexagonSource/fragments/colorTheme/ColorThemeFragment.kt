/*
 * Shows every color theme in a swipeable pager and lets the user apply the page on view.
 * Dependencies are injected in onCreateView, before any listener can read them. A page-change
 * listener keeps the apply button enabled only when the shown theme differs from the saved one.
 * Pressing it saves the theme and recreates the activity, while back pops the navigation stack.
 * The pages, the listener and changeTheme all index ColorTheme.values() the same way, so page
 * positions equal enum ordinals.
 */
package ua.fenvevia.hexagonSource.fragments.colorTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import javax.inject.Inject

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.ColorThemeController
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentColorThemeBinding
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel

class ColorThemeFragment : Fragment() {

    @Inject lateinit var colorThemeController: ColorThemeController
    @Inject lateinit var gems: GemViewModel

    private lateinit var binding: FragmentColorThemeBinding
    private lateinit var adapter: PagerAdapter

    //===============================================================================================
    // INITIALIZATION
    //===============================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before inflating and init, since init reads both injected fields.
        GameApplication.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_theme, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        adapter = ColorThemesPagerAdapter(requireContext(), gems, ColorTheme.values().toList())
        binding.themesViewPager.apply {
            adapter = this@ColorThemeFragment.adapter
        }

        binding.themesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                val theme = ColorTheme.values()[position]
                // Example: with DARK saved, swiping to page 1 (DARK) disables the button and
                // swiping to page 0 (LIGHT) enables it.
                binding.action.isEnabled = theme != colorThemeController.getColorTheme()
            }
        })
        binding.action.setOnClickListener {
            MusicController.playTapClick()
            changeTheme()
        }
        binding.back.setOnClickListener {
            MusicController.playTapClick()
            backAction()
        }

        // ViewPager does not call onPageSelected for the first page shown, so this sets the state
        // for page 0 directly.
        binding.action.isEnabled = ColorTheme.values()[0] != colorThemeController.getColorTheme()
    }

    //===============================================================================================
    // ACTIONS
    //===============================================================================================

    private fun changeTheme() {
        val themes = ColorTheme.values().toList()
        // Applying the current theme again would only recreate the activity for nothing, so it
        // returns early.
        if (colorThemeController.getColorTheme() == themes[binding.themesViewPager.currentItem]) return

        colorThemeController.saveColorTheme(themes[binding.themesViewPager.currentItem])
        // recreate rebuilds the activity and its views, which is when a new style can take effect;
        // activity is null if the fragment is detached, and then nothing is recreated.
        activity?.recreate()
    }

    private fun backAction() {
        NavHostFragment.findNavController(this).popBackStack()
    }

}
