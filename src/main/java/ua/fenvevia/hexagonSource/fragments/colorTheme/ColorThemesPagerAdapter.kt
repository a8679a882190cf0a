/*
 * Feeds the theme pager one data-bound preview view per ColorTheme, each bound to its theme and
 * the shared gem view model.
 */
package ua.fenvevia.hexagonSource.fragments.colorTheme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.databinding.ViewColorThemeBinding
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel

class ColorThemesPagerAdapter(
    private val context: Context,
    private val gems: GemViewModel,
    private val themes: List<ColorTheme>
) : PagerAdapter() {

    /**
     * Inflates without attaching, then adds the view itself and returns it as the page key, which
     * isViewFromObject and destroyItem rely on.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val theme = themes[position]
        val binding: ViewColorThemeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_color_theme, collection, false
        )
        binding.gems = gems
        binding.theme = theme
        collection.addView(binding.root)
        return binding.root
    }

    private fun getBestScoreFor(modeId: String): String{
        return Preference.getBestScore(modeId).toString()
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) = container.removeView(view as View)

    override fun getCount(): Int = themes.size

    /**
     * Pages are keyed by their root view, so an identity comparison is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

}
