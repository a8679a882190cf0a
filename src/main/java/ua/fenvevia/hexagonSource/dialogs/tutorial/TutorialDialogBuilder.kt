/*
 * Builds and shows a paged tutorial dialog. A ViewPager holds the pages, the tabs follow its
 * position, and the title and action button change with the selected page. The first value of each
 * page pair is the title string resource. The action button moves forward one page, or dismisses
 * the dialog on the last page. Cancel always dismisses. Both buttons play the tap sound.
 */
package ua.fenvevia.hexagonSource.dialogs.tutorial

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.DialogueTutorialBinding

object TutorialDialogBuilder {

    /**
     * pages must not be empty, because pages.first() throws otherwise; context must be an
     * Activity, or the cast below fails.
     */
    fun openTutorialDialog(context: Context, pages: ArrayList<Pair<Int, Int>>) {
        val alertBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val binding = DataBindingUtil.inflate<DialogueTutorialBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.dialogue_tutorial,
            null,
            false
        )
        alertBuilder.setView(binding.root)
        val dialog = alertBuilder.create()
        binding.viewPager.adapter = TutorialDialogAdapter(
            context,
            pages
        )
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.title.setText(pages.first().first)
        // With a single page the tabs are hidden but still take up space, and the button shows the
        // finish label from the start.
        binding.tabs.visibility = if (pages.size == 1) View.INVISIBLE else View.VISIBLE
        binding.actionButton.setText(
            if (pages.size == 1) R.string.tutorial_finish_button
            else R.string.tutorial_next_button
        )
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            // For three pages, positions 0 and 1 show the next label and position 2 shows finish.
            override fun onPageSelected(position: Int) {
                binding.title.setText(pages[position].first)
                binding.actionButton.setText(
                    if (position == pages.size - 1) R.string.tutorial_finish_button
                    else R.string.tutorial_next_button
                )
            }

        })
        binding.actionButton.setOnClickListener {
            MusicController.playTapClick()
            val viewPager = binding.viewPager
            if (viewPager.currentItem == pages.size - 1) dialog.dismiss()
            else viewPager.currentItem += 1
        }
        binding.cancelBtn.setOnClickListener {
            MusicController.playTapClick()
            dialog.dismiss()
        }

        // If the Activity is finishing, show() is skipped so the dialog is not shown on a window
        // that is closing.
        if ((context as Activity).isFinishing) return
        dialog.show()
    }
}
