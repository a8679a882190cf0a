/*
 * Runs the game screen: it inflates a data-bound layout whose field view reports game events
 * through a FieldListener, and turns each event into a dialog, a navigation action or a sliding
 * banner. Dependencies are injected in onCreate, so the view model and dialog builder are set
 * before the view is built and before onStart may show the tutorial. At most one continue or
 * quests dialog is kept in the dialog field, and it is dismissed when the view or the fragment is
 * destroyed. Achievement and quest banners slide in by a dimension resource, and a main-looper
 * Handler slides them back after a delay.
 */
package ua.fenvevia.hexagonSource.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import ua.fenvevia.hexagonSource.FieldListener
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.Preference
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.databinding.FragmentGameBinding
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder
import ua.fenvevia.hexagonSource.dialogs.OnContinueActionsListener
import ua.fenvevia.hexagonSource.dialogs.SettingDialogueListener
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel
import ua.fenvevia.hexagonSource.model.quests.Quest

class GameFragment : Fragment(), OnContinueActionsListener {
    @Inject
    lateinit var gameViewModel: CommonGameViewModel

    private lateinit var binding: FragmentGameBinding
    private var dialog: AlertDialog? = null
    var handler: Handler? = null
    var questHandler: Handler? = null

    @Inject
    lateinit var dialogBuilder: DialogBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before onViewCreated and onStart, because init and
        // openTutorialDialogue read the lateinit fields and would throw
        // UninitializedPropertyAccessException if they were still unset.
        GameApplication.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        System.out.println("GameFragment: onCreateView")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        System.out.println("GameFragment: onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // init reads the binding assigned in onCreateView, so it can only run once the view
        // exists.
        init()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, but the preference flag checked inside limits the tutorial to
        // once per level id.
        openTutorialDialogue()
    }

    override fun onPause() {
        System.out.println("GameFragment: onPause")
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        System.out.println("GameFragment: onDestroyView")
        // Closes any continue or quests dialog before the view it was opened over goes away;
        // calling dismiss on a dialog that is already closed has no effect.
        dialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        System.out.println("GameFragment: onDestroy")
        dialog?.dismiss()
    }

    private fun init() {
        // Every game event from the field view reaches the fragment through this listener, and
        // most callbacks just forward to a private method below.
        binding.field.fieldListener = (object : FieldListener {
            override fun openSettings() {
                openSettingDialogue()
            }

            override fun openQuests(quest: Quest?) {
                System.out.println("openQuests")
                MusicController.playTapClick()
                openQuestsDialogue(quest)
            }

            override fun onGameFinished() {
                finishGame()
            }

            override fun onQuestFinished(quest: Quest) {
                onQuestCompleted(quest)
            }

            override fun openGemsBonusScreen() {
                openGemsScreen()
            }

            override fun onAchievementUnlock(achievement: Achievement) {
                showAchievementNotification(achievement)
            }

            override fun openContinueDialogue(levelId: String, score: Long) {
                // The qualified call reaches the fragment's own method; an unqualified call would
                // resolve to this listener's method and call itself.
                this@GameFragment.openContinueDialogue(levelId, score)
            }

        })
    }

    private fun replay() {
        binding.field.replay()
    }

    private fun toMainMenu() {
        // Popping the back stack returns to whichever screen opened the game, instead of
        // navigating to a named destination.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun toColorTheme() {
        NavHostFragment.findNavController(this).navigate(GameFragmentDirections.actionEndlessFragmentToColorThemeFragment())
    }

    private fun finishGame() {
        NavHostFragment.findNavController(this).navigate(GameFragmentDirections.actionEndlessFragmentToFinishFragment())
    }

    private fun openSettingDialogue() {
        dialogBuilder.openGameSettingDialogue(requireContext(), object : SettingDialogueListener {
            override fun restartGame() {
                replay()
            }

            override fun openMainMenu() {
                toMainMenu()
            }

            override fun openTutorial() {
                // The safe calls mean nothing opens when the view model has no level.
                gameViewModel.level?.gameMode?.openTutorialDialogue(requireContext())
            }

            override fun openColorTheme() {
                toColorTheme()
            }

        })
    }

    private fun openGemsScreen() {
        MusicController.playTapClick()
        NavHostFragment.findNavController(this).navigate(GameFragmentDirections.actionEndlessFragmentToGemFragment())
    }

    private fun openContinueDialogue(levelId: String, score: Long) {
        // If a dialog is already showing, the request is dropped rather than stacking a second
        // one, and the stored reference stays unchanged.
        if (dialog?.isShowing == true) {
            // Another dialogue is already showing
            return
        }
        // The dialog is kept so that onDestroyView and onDestroy can dismiss it; the anonymous
        // listener passes the player's choice back to the field view.
        dialog = dialogBuilder.openContinueDialogue(requireActivity(), object : OnContinueActionsListener {
            override fun onFinishGameClick() {
                binding.field.finishAction()
                System.out.println("Finish clicked")
            }

            override fun onContinueGameClick() {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("continue_game", null)
                binding.field.continueAction()
                System.out.println("Continue clicked")
            }
        }, levelId, score)

    }

    private fun openQuestsDialogue(quest: Quest?) {
        if (dialog?.isShowing == true) {
            // Another dialogue is already showing
            return
        }
        dialog = dialogBuilder.openQuestsDialogue(requireActivity(), quest)
    }

    private fun openTutorialDialogue() {
        gameViewModel.level?.let {
            // The flag is written before the dialog opens, so a later onStart never shows the
            // tutorial again for this level id, even if the dialog is closed early.
            if (!Preference.getIsChallengeTutorialShown(it.gameMode.levelId)) {
                Preference.putIsChallengeTutorialShown(it.gameMode.levelId, true)
                it.gameMode.openTutorialDialogue(requireContext())
            }
        }
    }

    private fun showAchievementNotification(achievement: Achievement) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("achievement_unlocked", null)
        // A second event name is built from the id, for example id "x" logs "x_unlocked", next to
        // the generic count above.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("${achievement.achievementId}_unlocked", null)
        binding.achievement = achievement
        binding.achievementUnlockedAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MusicController.playTapClick()
                // Cancelling the pending auto-hide stops the banner from being moved up a second
                // time after the tap has already hidden it.
                handler?.removeCallbacksAndMessages(null)
                hideAchievementNotification()
            }
        })
        // translationYBy is relative, so each show has to be matched by exactly one hide of the
        // same height; the 5000 ms runnable below is that hide unless a tap cancels it.
        binding.achievementLayout.animate().translationYBy(resources.getDimension(R.dimen.achievement_height))
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                hideAchievementNotification()
            }
        }, 5000)
        // Only the latest handler is kept, so if a second achievement arrives before the first
        // hides, a tap cancels only the second one's callback.
        this.handler = handler
    }

    private fun hideAchievementNotification() {
        // The delayed runnable can fire after the fragment is detached, and the resources lookup
        // would then throw.
        if (isAdded) {
            binding.achievementLayout.animate()
                .translationYBy(-resources.getDimension(R.dimen.achievement_height))
        }
    }

    private fun onQuestCompleted(quest: Quest) {
        // For example, a rewardQuantity of 3 shows "+3".
        binding.questReward.text = "+${quest.rewardQuantity}"
        binding.questLayout
            .animate()
            .translationYBy(resources.getDimension(R.dimen.quest_height))
            .alpha(1f)
        // The hide after 2000 ms reverses both the slide and the fade-in.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                hideQuestNotification()
            }
        }, 2000)
        this.questHandler = handler
    }

    private fun hideQuestNotification() {
        if (isAdded) {
            binding.questLayout
                .animate()
                .translationYBy(-resources.getDimension(R.dimen.quest_height))
                .alpha(0f)
        }
    }

    /**
     * These empty bodies only satisfy the interface the fragment implements; real clicks are
     * handled by the anonymous listener built in openContinueDialogue.
     */
    override fun onContinueGameClick() {
    }

    override fun onFinishGameClick() {
    }
}
