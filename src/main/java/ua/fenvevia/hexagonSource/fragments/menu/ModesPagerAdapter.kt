/*
 * Supplies one page per game mode to a ViewPager, inflating each page on demand with the mode's
 * title, icon and stored best score. The score text and the achievements button both forward taps
 * to the same listener. Pages are removed from the container when the pager destroys them.
 */
package ua.fenvevia.hexagonSource.fragments.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.fragments.GameMode

class ModesPagerAdapter(
    private val context: Context, private val modes: List<GameMode>,
    private val listener: OnAchievementClickListener
) : PagerAdapter() {

    override fun getCount() = modes.size

    /**
     * instantiateItem returns the page view itself as its key, so identity comparison matches a
     * view to its key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val mode = modes[position]
        return (LayoutInflater.from(context)
            .inflate(
                R.layout.view_game_mode, collection, false
            ) as ViewGroup).apply {

                (findViewById<TextView>(R.id.mode_title)).setText(mode.title_mode)
                (findViewById<ImageView>(R.id.mode_image)).setImageResource(mode.mode_icon)
                (findViewById<TextView>(R.id.best_score_value)).text = getBestScoreFor(mode.levelId)
                findViewById<View>(R.id.best_score_value).setOnClickListener { listener.onAchievementClick() }
                findViewById<View>(R.id.achievements_button).setOnClickListener { listener.onAchievementClick() }

                // Inflation used attachToRoot false, and PagerAdapter leaves attaching pages to
                // the adapter, so the page is added here.
                collection.addView(this)

            }
    }

    private fun getBestScoreFor(modeId: String) = Preference.getBestScore(modeId).toString()


    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View?);
    }
}
