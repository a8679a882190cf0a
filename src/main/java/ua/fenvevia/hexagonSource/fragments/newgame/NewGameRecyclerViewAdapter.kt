/*
 * Binds one data-bound row per game mode in a RecyclerView. Each row shows the mode, its stored
 * best score and how many of its achievements are unlocked. Row taps and achievements taps go to
 * the listener given at construction.
 */
package ua.fenvevia.hexagonSource.fragments.newgame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.databinding.ViewNewGameItemBinding
import ua.fenvevia.hexagonSource.fragments.GameMode

class NewGameRecyclerViewAdapter(
    private val listener: OnGameModeClickListener,
    private val modes: List<GameMode>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only one view type exists, so onCreateViewHolder ignores viewType and builds a
         * GameModeViewHolder.
         */
        const val GAME_MODE_ITEM = 0x00
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {



        val itemBinding = DataBindingUtil.inflate<ViewNewGameItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_new_game_item, parent, false
        )

        return GameModeViewHolder(itemBinding, listener)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check only guards the cast; every holder this adapter creates is a
        // GameModeViewHolder.
        if(holder is GameModeViewHolder) holder.bind(modes[position])

    }

    override fun getItemCount() = modes.size

    override fun getItemViewType(position: Int) = GAME_MODE_ITEM

    class GameModeViewHolder(
        var binding: ViewNewGameItemBinding,
        val listener: OnGameModeClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gameMode: GameMode) {
            binding.gamemode = gameMode

            update(gameMode)

            // Listeners are reset on every bind, so a recycled holder reports the mode it now
            // shows, not an earlier one.
            binding.layout.setOnClickListener {
                listener.onGameModeClick(gameMode)
            }

            binding.achievements.setOnClickListener {
                listener.onAchievementsClick()
            }


            // Applies the gamemode variable at once, so the row is correct before the next frame.
            binding.executePendingBindings()
        }

        private fun update(gameMode: GameMode) {
            binding.bestScore.text = GameApplication.context.getString(
                R.string.new_game_best_score,
                Preference.getBestScore(gameMode.levelId)
            )

            gameMode.getAchievements().let { achievements ->
                val unlockedAchievements = achievements.count { it.isUnlocked }
                binding.achievementsCount.text = "$unlockedAchievements/${achievements.size}"
                // Percent of unlocked achievements; e.g. 3 of 4 gives 300 / 4 = 75.0.
                binding.progress.progress = (unlockedAchievements * 100).toFloat() / achievements.size
            }
        }
    }
}
