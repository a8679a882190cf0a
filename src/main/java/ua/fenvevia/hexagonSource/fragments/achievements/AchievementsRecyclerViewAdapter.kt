/*
 * Backs a RecyclerView of achievements with a single row type. Each row inflates
 * view_achievement_item through data binding, and AchievementViewHolder binds one Achievement to
 * it. The list starts empty and is replaced whole by setAchievementList.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.databinding.ViewAchievementItemBinding
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

class AchievementsRecyclerViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var achievements: List<Achievement> = listOf()

    override fun getItemCount() = achievements.size

    override fun getItemViewType(position: Int): Int {
        return ACHIEVEMENT_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AchievementViewHolder is ever created here, so any other holder type is ignored.
        when (holder) {
            is AchievementViewHolder -> {
                holder.bind(achievements[position])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ViewAchievementItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_achievement_item,
            parent,
            false
        )
        return AchievementViewHolder(binding)
    }


    fun setAchievementList(achievements: List<Achievement>) {
        // Copies into a new ArrayList so later changes to the caller's list do not alter the rows
        // until the next call. Every row is then rebound.
        this.achievements = ArrayList(achievements)
        notifyDataSetChanged()
    }

    companion object {
        //view types
        const val ACHIEVEMENT_ITEM = 0
    }

    class AchievementViewHolder(
        var binding: ViewAchievementItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(achievement: Achievement) {

            binding.achievement = achievement
            // Applies the binding at once so a recycled row shows the new achievement before it is
            // laid out.
            binding.executePendingBindings()
        }
    }

}
