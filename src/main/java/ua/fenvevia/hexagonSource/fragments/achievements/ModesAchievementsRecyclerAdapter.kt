/*
 * Adapter for the achievement overview, with one row for each game mode. Each bind fetches that
 * mode's achievements, fills the title, unlocked-count and percentage labels, and nests a
 * horizontal RecyclerView backed by a new AchievementListRecyclerAdapter. The same listener goes
 * to the nested adapter and to the see-all link, so every tap in a row reaches one handler.
 */
package ua.fenvevia.hexagonSource.fragments.achievements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.common.extension.format
import ua.fenvevia.hexagonSource.databinding.ViewModeAchievementsBinding
import ua.fenvevia.hexagonSource.fragments.GameMode

class ModesAchievementsRecyclerAdapter(
    val listener: AchievementListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MODE_ITEM = 0
    }

    var modes: List<GameMode> = emptyList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewModeAchievementsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_mode_achievements,
            parent,
            false
        )
        return AchievementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AchievementViewHolder) {
            holder.bind(modes[position], listener)
        }
    }

    override fun getItemCount(): Int {
        return modes.size
    }

    fun setGameModeList(modes: List<GameMode>) {
        // This copies the list and redraws every row, so each mode's counts are computed again in
        // bind.
        this.modes = modes.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return MODE_ITEM
    }

    class AchievementViewHolder(
        var binding: ViewModeAchievementsBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mode: GameMode, listener: AchievementListener) {


            val achievements = mode.getAchievements()
            val unlockedCount = achievements.filter { it.isUnlocked }.count()
            // The multiplication is done in Int before the float division. For example, 3 unlocked
            // out of 8 gives 300 / 8 = 37.5f, which is then passed to format(0).
            val unlockedPercentage = (unlockedCount * 100).toFloat() / achievements.size


            binding.achievementsLabel.text =
                GameApplication.context.getString(mode.title_mode) +
                        " ${GameApplication.context.getString(R.string.achievements)}:"

            // The label text is followed by a count such as 3/8.
            binding.unlockedLabel.text = "${GameApplication.context.getString(R.string.achievements_unlocked_count)} $unlockedCount/${achievements.size}"

            binding.unlockedLabelPercentage.text = "(${unlockedPercentage.format(0)}%)"

            // A new nested adapter is built on every bind, so a recycled row never keeps the
            // previous mode's items.
            val recyclerAdapter = AchievementListRecyclerAdapter(listener)


            binding.modeAchievements.apply {
                // The mode's achievements scroll sideways inside the vertical list of modes.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = recyclerAdapter
            }

            recyclerAdapter.setAchievementList(achievements)

            binding.seeAll.setOnClickListener {
                listener.onSeeAllClick(mode)
            }

            // The labels are written directly, so this only flushes any pending expressions in the
            // row layout before the row is shown.
            binding.executePendingBindings()
        }
    }
}
