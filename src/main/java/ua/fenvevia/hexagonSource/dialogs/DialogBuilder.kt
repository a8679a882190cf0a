/*
 * Builds and shows the game's modal dialogs (settings, achievement info, enjoy and rate prompts,
 * continue after a loss, quests, and the no-ads purchase). Each dialog is a data-binding layout
 * inflated into an AlertDialog with the app's alert style. Every open method follows the same
 * order: inflate, set the view, create the dialog, wire the click handlers, then show it only if
 * the hosting Activity is not finishing. Button results go to listener interfaces supplied by the
 * caller, while settings, gems and purchases go through the injected collaborators. Context
 * parameters are cast to Activity, so callers must pass an Activity or the cast throws.
 */
package ua.fenvevia.hexagonSource.dialogs

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.VibratorController
import ua.fenvevia.hexagonSource.controller.gems.GemController
import ua.fenvevia.hexagonSource.controller.iap.OnPurchaseListener
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.dagger.ApplicationScope
import ua.fenvevia.hexagonSource.databinding.DialogueAchievementInfoBinding
import ua.fenvevia.hexagonSource.databinding.DialogueContinueGameByAdsBinding
import ua.fenvevia.hexagonSource.databinding.DialogueContinueGameByGemsBinding
import ua.fenvevia.hexagonSource.databinding.DialogueEnjoyBinding
import ua.fenvevia.hexagonSource.databinding.DialogueGameSettingBinding
import ua.fenvevia.hexagonSource.databinding.DialogueNoAdsBinding
import ua.fenvevia.hexagonSource.databinding.DialogueQuestsBinding
import ua.fenvevia.hexagonSource.databinding.DialogueRateBinding
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel
import ua.fenvevia.hexagonSource.fragments.menu.OnRateUsActionListener
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel
import ua.fenvevia.hexagonSource.model.continuegame.ContinueGameViewModel
import ua.fenvevia.hexagonSource.model.quests.Quest

/**
 * Application-scoped, so one instance serves every screen. It keeps no per-dialog state, and each
 * call builds a new dialog and binding. The only shared state it touches is the injected view
 * models; for example, openNoAdsDialogue assigns the purchase listener on the shared purchase view
 * model.
 */
@ApplicationScope
class DialogBuilder @Inject constructor(
    private val vibrator: VibratorController,
    private val gemViewModel: GemViewModel,
    private val gemController: GemController,
    private val purchaseViewModel: PurchaseViewModel) {

    /**
     * Each action button (restart, menu, tutorial, color theme) plays the tap sound, notifies the
     * listener and then dismisses the dialog. The two switches write their setting immediately,
     * without waiting for the dialog to close.
     */
    fun openGameSettingDialogue(context: Context, listener: SettingDialogueListener) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueGameSettingBinding = DataBindingUtil.inflate(inflater, R.layout.dialogue_game_setting, null, false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.cancelBtn.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.dismiss()
        }
        binding.restart.setOnClickListener {
            MusicController.playTapClick()
            listener.restartGame()
            alertDialog.dismiss()
        }
        binding.toMenu.setOnClickListener {
            MusicController.playTapClick()
            listener.openMainMenu()
            alertDialog.dismiss()
        }
        binding.tutorial.setOnClickListener {
            MusicController.playTapClick()
            listener.openTutorial()
            alertDialog.dismiss()
        }
        binding.colorTheme.setOnClickListener {
            MusicController.playTapClick()
            listener.openColorTheme()
            alertDialog.dismiss()
        }
        binding.vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            MusicController.playTapClick()
            vibrator.putVibrationSetting(isChecked)
        }

        binding.musicSwitch.setOnCheckedChangeListener { _, isChecked ->
            MusicController.playTapClick()
            MusicController.enableMusic(isChecked)
        }

        // The stored values are applied after the switch listeners are attached. A value that
        // differs from the layout's initial checked state therefore runs the listener once, which
        // writes back the value just read.
        binding.vibrationSwitch.isChecked = vibrator.isEnabled
        binding.musicSwitch.isChecked = MusicController.isEnabled

        // The show is skipped while the Activity is finishing, because attaching a dialog window
        // to an Activity that is going away can fail. The dialog built above is then simply
        // discarded.
        if (!(context as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Shows a read-only description of one achievement, whose fields are filled by the layout's
     * bindings. The cancel button is the only wired control.
     */
    fun openAchievementInfoDialogue(context: Context, achievement: Achievement) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueAchievementInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialogue_achievement_info, null, false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.cancelBtn.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.dismiss()
        }
        // Binding the achievement after the dialog is created is fine, because the data binding
        // refreshes the views it already inflated.
        binding.setAchievement(achievement)
        if (!(context as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Asks for a star rating and passes it to the listener when the user taps done. Closing the
     * dialog reports nothing to the listener.
     */
    fun openEnjoyDialogue(context: Context, listener: OnRateUsActionListener) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueEnjoyBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialogue_enjoy, null, false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.close.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.dismiss()
        }
        binding.done.setOnClickListener {
            MusicController.playTapClick()
            // The rating is read at click time, so the listener receives the bar's current value
            // rather than the value from the first change.
            listener.onScoreClick(binding.rateUs.rating)
            alertDialog.dismiss()
        }
        // Any rating change enables done, and nothing disables it again. Its state before the
        // first change comes from the layout.
        binding.rateUs.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, _, _ ->
                MusicController.playTapClick()
                binding.done.isEnabled = true
            }
        if (!(context as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Only the done button reaches the listener, through onAgreeToRate. Close just dismisses
     * without telling the caller.
     */
    fun openRateUsDialogue(context: Context, listener: OnRateUsActionListener) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueRateBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialogue_rate, null, false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.close.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.dismiss()
        }
        binding.done.setOnClickListener {
            MusicController.playTapClick()
            listener.onAgreeToRate()
            alertDialog.dismiss()
        }
        if (!(context as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Refreshes the ad state first, so the choice below uses the current rewarded-ad status. The
     * ad variant is used only when a rewarded ad is loaded and no-ads has not been bought. For
     * example, with an ad loaded but no-ads enabled, the gem variant opens. Returns null if the
     * Activity is finishing.
     */
    fun openContinueDialogue(activity: Activity, listener: OnContinueActionsListener, levelId: String, score: Long): AlertDialog? {
        gemViewModel.updateAdsState()
        return if (gemViewModel.isRewardedLoaded.get() && !GlobalPreference.isNoAdsEnabled()){
            openContinueDialogueByAds(activity, listener, levelId, score)
        }else{
            openContinueDialogueByGems(activity, listener, levelId, score)
        }
    }

    /**
     * The dialog cannot be dismissed with the back button or by touching outside, so the user must
     * choose close or done. Close calls cancel, which reaches onFinishGameClick through the cancel
     * listener. Done uses dismiss, so a continued game never reports a finish.
     */
    private fun openContinueDialogueByAds(activity: Activity, listener: OnContinueActionsListener, levelId: String, score: Long): AlertDialog? {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueContinueGameByAdsBinding = DataBindingUtil.inflate(inflater, R.layout.dialogue_continue_game_by_ads, null, false)
        binding.viewmodel = ContinueGameViewModel(activity, levelId, score)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.close.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.cancel()
        }
        binding.done.setOnClickListener {
            // The loaded flag is checked again at tap time. If the ad is no longer loaded, the tap
            // does nothing and the dialog stays open.
            if (gemViewModel.isRewardedLoaded.get()) {
                println("Reward is ready")
                gemViewModel.collectAdsBonus(activity, object : GemViewModel.RewardedAdsListener{
                    // Continuing happens only in the reward callback, so closing the ad without
                    // earning the reward leaves the dialog showing.
                    override fun onRewardEarned() {
                        MusicController.playTapClick()
                        listener.onContinueGameClick()
                        alertDialog.dismiss()
                    }
                })
            }
        }
        // Cancelling is the only path to onFinishGameClick in this dialog, because dismiss does
        // not trigger a cancel listener.
        alertDialog.setOnCancelListener {
            listener.onFinishGameClick()
        }
        // Returns null before showing, and also before setCanceledOnTouchOutside runs, so callers
        // must handle the null case.
        if (activity.isFinishing) return null
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        return alertDialog
    }

    /**
     * Uses the same non-cancelable layout and the same cancel/dismiss split as the ad variant, but
     * pays for the continue with gems instead of an ad.
     */
    private fun openContinueDialogueByGems(activity: Activity, listener: OnContinueActionsListener, levelId: String, score: Long): AlertDialog? {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueContinueGameByGemsBinding = DataBindingUtil.inflate(inflater, R.layout.dialogue_continue_game_by_gems, null, false)
        binding.viewmodel = ContinueGameViewModel(activity, levelId, score)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.close.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.cancel()
        }
        // Availability is checked only once, when the dialog opens. A gem balance that changes
        // while the dialog is showing does not update the button.
        binding.done.isEnabled = gemController.isContinueGameAvailable()
        binding.done.setOnClickListener {
            MusicController.playTapClick()
            // Gems are charged before the listener resumes the game. The dialog then dismisses,
            // not cancels, so onFinishGameClick is not called.
            gemController.applyContinueGame()
            listener.onContinueGameClick()
            alertDialog.dismiss()
        }
        alertDialog.setOnCancelListener {
            listener.onFinishGameClick()
        }
        if (activity.isFinishing) return null
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        return alertDialog
    }

    /**
     * The quest may be null, in which case the binding's quest variable is left unset and the
     * layout shows whatever it does with no quest. Returns the dialog so the caller can keep a
     * reference to it.
     */
    fun openQuestsDialogue(context: Context, quest: Quest?): AlertDialog? {
        println("Quest openQuestsDialogue quest = $quest")
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueQuestsBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialogue_quests, null, false)
        // The quest is bound before the view is attached, so the first layout pass already has the
        // quest data.
        quest?.let { binding.setQuest(it) }
        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.cancelBtn.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.cancel()
        }
        if ((context as Activity).isFinishing) return null
        alertDialog.show()
        return alertDialog
    }

    /**
     * Binds the shared purchase view model to the layout and routes purchase results to the given
     * listener. Returns null when the Activity is finishing.
     */
    fun openNoAdsDialogue(context: Context, listener: OnPurchaseListener): AlertDialog? {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogueNoAdsBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialogue_no_ads, null, false)
        binding.setPurchases(purchaseViewModel)
        // This replaces any listener set by an earlier call on the application-wide view model, so
        // only the most recently opened dialog receives purchase callbacks.
        purchaseViewModel.purchaseUIListener = listener
        // This runs before the finishing check below, so it still runs when null is returned and
        // no dialog is shown.
        purchaseViewModel.onNoAdsDialogueShown()

        dialogBuilder.setView(binding.root)
        val alertDialog = dialogBuilder.create()
        binding.cancelBtn.setOnClickListener {
            MusicController.playTapClick()
            alertDialog.cancel()
        }
        // The purchase button does not close the dialog. The outcome is reported through the view
        // model's listener instead.
        binding.purchase.setOnClickListener {
            MusicController.playTapClick()
            purchaseViewModel.onPurchaseNoAdsClick()
        }
        if ((context as Activity).isFinishing) return null
        alertDialog.show()
        return alertDialog
    }
}
