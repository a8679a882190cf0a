package ua.fenvevia.hexagonSource.dialogs.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per pair: the second value is the page's layout (the first, its title, is shown by the
 * dialog).
 */
class TutorialDialogAdapter(
    private val context: Context,
    private val pages: List<Pair<Int, Int>>
) : PagerAdapter() {

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        return LayoutInflater.from(context).inflate(pages[position].second, collection, false).also {
            collection.addView(it)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
