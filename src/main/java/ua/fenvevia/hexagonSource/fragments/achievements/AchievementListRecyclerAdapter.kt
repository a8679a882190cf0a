/*
 * Adapter for a list of achievements with a single view type. setAchievementList swaps in a copy
 * of the given list and redraws every item. Each bound holder forwards clicks on its content
 * layout to the listener and hands its achievement to the data-bound layout.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.databinding.ViewAchievementItemBinding
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

class AchievementListRecyclerAdapter(private val listener: AchievementListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ACHIEVEMENT_LIST_ITEM = 0
    }

    /**
     * This starts empty, so getItemCount returns 0 until setAchievementList is called.
     */
    var achievements: List<Achievement> = emptyList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewAchievementItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_achievement_item,
            parent,
            false
        )
        return AchievementViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AchievementViewHolder is ever created, so this check always passes and only serves
        // to narrow the type.
        if (holder is AchievementViewHolder) {
            holder.bind(achievements[position], listener)
        }
    }

    override fun getItemCount(): Int {
        return achievements.size
    }

    fun setAchievementList(achievements: List<Achievement>) {
        // toMutableList copies the input, so later changes to the caller's list don't show here.
        // notifyDataSetChanged then rebinds every item because no diff is computed.
        this.achievements = achievements.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return ACHIEVEMENT_LIST_ITEM
    }

    class AchievementViewHolder(var binding: ViewAchievementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(achievement: Achievement, listener: AchievementListener) {

            binding.contentLayout.setOnClickListener {
                listener.onAchievementClick(achievement)
            }
            binding.achievement = achievement
            // This applies the binding at once instead of waiting for the next frame, so a
            // recycled view doesn't briefly show the previous achievement.
            binding.executePendingBindings()
        }
    }
}
