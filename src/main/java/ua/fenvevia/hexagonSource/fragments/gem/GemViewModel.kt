/*
 * Tracks three gem bonuses that each refresh 24 hours after use: a daily bonus, an ad bonus and an
 * in-game bonus earned by destroying dots. Every bonus goes through the same steps: a check method
 * reads the last use time from GemPreference, then either marks the bonus available or marks it
 * unavailable and starts a CountDownTimer. The timer's ticks write an hours:minutes string, and
 * its finish makes the bonus available again. Gems are credited through gemController.enroll, and
 * the displayed total follows the controller through a change listener. Rewarded ads go through
 * the app's AdsController, whose callback forwards an earned reward to rewardedAdsListener.
 */
package ua.fenvevia.hexagonSource.fragments.gem

import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import javax.inject.Inject
import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.ads.AdsController
import ua.fenvevia.hexagonSource.controller.gems.GemController
import ua.fenvevia.hexagonSource.controller.gems.GemPreference
import ua.fenvevia.hexagonSource.controller.music.MusicController
import ua.fenvevia.hexagonSource.dagger.ApplicationScope

/**
 * With this Dagger scope, the component hands out one shared instance, so the counters and timers
 * are kept across fragment recreations and each new fragment rebinds to the same object.
 */
@ApplicationScope
class GemViewModel @Inject constructor(
    private val gemController: GemController,
    private val gemPreference: GemPreference
) {

    val isDailyBonusAvailable = ObservableBoolean()
    val isAdsBonusAvailable = ObservableBoolean()
    val isInGameBonusAvailable = ObservableBoolean()
    val isNoAdsEnabled = ObservableBoolean()
    val isRewardedLoaded = ObservableBoolean()

    /**
     * Set whenever the daily or the ad bonus becomes available, and cleared by openGemsDetails.
     */
    val isGemsUpdateAvailable = ObservableBoolean()

    val dailyBonusTimeLeft = ObservableField<String>()
    val adsBonusTimerLeft = ObservableField<String>()
    val inGameBonusTimerLeft = ObservableField<String>()

    val totalGemsCount = ObservableField<String>()
    val earnedInGame = ObservableField<String>()

    /**
     * The ads and in-game timers cancel their previous instance before being replaced, so only one
     * of each counts down.
     */
    var dailyTimer: CountDownTimer? = null
    var adsTimer: CountDownTimer? = null
    var inGameTimer: CountDownTimer? = null

    /**
     * Both counters are written to GemPreference after each onDotsDestroyed call and reloaded in
     * checkInGameBonusState.
     */
    private var gemsInGameEarned = 0
    private var dotsCounter = 0

    /**
     * This object is passed to every AdsController call, so load, reward and close events all come
     * back here.
     */
    private val adsControllerCallback = object : AdsController.AdsControllerCallback {
        override fun onRewardedAdLoaded() {
            println("AppTutti onRewardedAdLoaded")
            isRewardedLoaded.set(true)
            checkAdsBonusState()
        }

        override fun onRewardedAdFailedToLoad(errorCode: Int) {
            println("AppTutti onRewardedAdFailedToLoad errorCode = $errorCode")
            isRewardedLoaded.set(false)
        }

        // The per-request listener credits the gems first, then the shared handler refreshes the
        // ad state and requests a new ad.
        override fun onUserEarnedReward() {
            println("AppTutti onUserEarnedReward")
            rewardedAdsListener?.onRewardEarned()
            onRewardEarned()
        }

        override fun onRewardedAdClosed() {
            println("AppTutti onRewardedAdClosed")
            onRewardClosed()
        }
    }

    var rewardedAdsListener: RewardedAdsListener? = null

    /**
     * The ad bonus is not checked here; it waits for updateAdsState, which also queries the ad
     * load state.
     */
    init {
        println("AppTutti Init GemViewModel, object = $this")
        totalGemsCount.set(gemController.gemCount.toString())
        gemController.listeners.add(object : GemController.OnGemChangeListener {
            override fun onGemCountChanged(gemCount: Long) {
                println("AppTutti onGemCountChanged gemCount = $gemCount")
                totalGemsCount.set(gemCount.toString())
            }
        })

        checkDailyBonusState()
        checkInGameBonusState()
    }

    fun updateAdsState() {
        // If no adsController exists, the rewarded ad counts as not loaded.
        isRewardedLoaded.set(GameApplication.adsController?.isLoaded(adsControllerCallback) ?: false)
        checkAdsBonusState()
    }

    fun openGemsDetails() {
        isGemsUpdateAvailable.set(false)
        isNoAdsEnabled.set(GlobalPreference.isNoAdsEnabled())
    }

    fun collectDailyBonus() {
        MusicController.playTapClick()
        // Credits IN_GAME_DAILY_GEM_LIMIT (30) gems, stores the use time, then starts a full
        // 24-hour countdown.
        gemController.enroll(IN_GAME_DAILY_GEM_LIMIT)
        gemPreference.putDailyBonusUsageDate(System.currentTimeMillis())
        applyPassiveDailyBonus(REFRESH_PERIOD)
    }

    fun collectAdsGemBonus(activity: Activity) {
        MusicController.playTapClick()

        // With no-ads enabled, the bonus is granted at once without showing an ad.
        if (isNoAdsEnabled.get()) {
            gemController.enroll(IN_GAME_DAILY_GEM_LIMIT)
            gemPreference.putAdsBonusUsageDate(System.currentTimeMillis())
            applyPassiveAdsBonusState(REFRESH_PERIOD)
            return
        }

        // Otherwise the credit waits until the ad callback reports an earned reward; closing the
        // ad early grants nothing.
        rewardedAdsListener = object : RewardedAdsListener {
            override fun onRewardEarned() {
                gemController.enroll(IN_GAME_DAILY_GEM_LIMIT)
                gemPreference.putAdsBonusUsageDate(System.currentTimeMillis())
                checkAdsBonusState()
                GameApplication.adsController?.initRewardedAds(adsControllerCallback)
                applyPassiveAdsBonusState(REFRESH_PERIOD)
            }
        }
        GameApplication.adsController?.showRewardedAd(activity, adsControllerCallback)
    }

    /**
     * Runs the same ad flow, but the caller's listener receives the reward instead of the gem
     * bonus.
     */
    fun collectAdsBonus(activity: Activity, listener: RewardedAdsListener) {
        rewardedAdsListener = listener
        GameApplication.adsController?.showRewardedAd(activity, adsControllerCallback)
    }

    fun onDotsDestroyed(count: Int) {
        // Dots destroyed while the bonus is on cooldown are not counted.
        if (!isInGameBonusAvailable.get()) return

        dotsCounter += count
        // Example: dotsCounter 60 plus count 25 gives 85, which earns 85 / 70 = 1 gem and leaves
        // 85 % 70 = 15 dots.
        if (dotsCounter >= DOTS_PER_GEM) {
            gemsInGameEarned += dotsCounter / DOTS_PER_GEM
            gemController.enroll(dotsCounter / DOTS_PER_GEM)
            dotsCounter %= DOTS_PER_GEM
        }
        earnedInGame.set("${gemsInGameEarned}/${IN_GAME_DAILY_GEM_LIMIT}")

        // The >= test catches a batch that overshoots: with 29 earned, 140 dots add 2 gems and
        // still trigger the reset.
        if (gemsInGameEarned >= IN_GAME_DAILY_GEM_LIMIT) {
            gemPreference.putGameBonusUsageDate(System.currentTimeMillis())
            applyPassiveInGameBonusState(REFRESH_PERIOD)
            dotsCounter = 0
            gemsInGameEarned = 0
        }

        gemPreference.putGemsInGameEarnedCount(gemsInGameEarned)
        gemPreference.putDotsDestroyedCount(dotsCounter)
    }

    private fun onRewardEarned() {
        println("AppTutti onRewardEarned")
        checkAdsBonusState()
        GameApplication.adsController?.initRewardedAds(adsControllerCallback)
    }

    /**
     * The shown ad is used up, so the loaded flag is cleared and a new ad is requested.
     */
    private fun onRewardClosed() {
        isRewardedLoaded.set(false)
        initRewardedAds()
    }

    private fun checkDailyBonusState() {
        val dailyBonusUsageDate = gemPreference.getDailyBonusUsageDate()
        val timeSinceLastUse = System.currentTimeMillis() - dailyBonusUsageDate

        // Example: a use 20 hours ago gives a passive state with a 4-hour timer, while a use 25
        // hours ago makes the bonus available.
        if (timeSinceLastUse > REFRESH_PERIOD) {
            applyActiveDailyBonusState()
        } else {
            applyPassiveDailyBonus(REFRESH_PERIOD - timeSinceLastUse)
        }
    }

    private fun checkAdsBonusState() {
        println("AppTutti checkAdsBonusState")
        val adsBonusUsageDate = gemPreference.getAdsBonusUsageDate()
        val timeSinceLastUse = System.currentTimeMillis() - adsBonusUsageDate

        if (timeSinceLastUse > REFRESH_PERIOD) {
            applyActiveAdsBonusState()
        } else {
            applyPassiveAdsBonusState(REFRESH_PERIOD - timeSinceLastUse)
        }
    }

    private fun checkInGameBonusState() {
        // Restores the persisted progress so it continues across restarts.
        dotsCounter = gemPreference.getDotsDestroyedCount()
        gemsInGameEarned = gemPreference.getGemsInGameEarnedCount()
        earnedInGame.set("${gemsInGameEarned}/${IN_GAME_DAILY_GEM_LIMIT}")

        val gameBonusUsageDate = gemPreference.getGameBonusUsageDate()
        val timeSinceLastUse = System.currentTimeMillis() - gameBonusUsageDate

        if (timeSinceLastUse > REFRESH_PERIOD) {
            applyActiveInGameBonusState()
        } else {
            applyPassiveInGameBonusState(REFRESH_PERIOD - timeSinceLastUse)
        }
    }

    private fun applyActiveDailyBonusState() {
        isDailyBonusAvailable.set(true)
        isGemsUpdateAvailable.set(true)
    }

    private fun applyPassiveDailyBonus(duration: Long) {
        isDailyBonusAvailable.set(false)
        startDailyBonusTimer(duration)
    }

    private fun applyActiveAdsBonusState() {
        println("AppTutti applyActiveAdsBonusState")
        isAdsBonusAvailable.set(true)
        println("AppTutti isAdsBonusAvailable = ${isAdsBonusAvailable.get()}")
        isGemsUpdateAvailable.set(true)
    }

    private fun applyPassiveAdsBonusState(duration: Long) {
        println("AppTutti applyPassiveAdsBonusState")
        isAdsBonusAvailable.set(false)
        println("AppTutti isAdsBonusAvailable = ${isAdsBonusAvailable.get()}")
        startAdsBonusTimer(duration)
    }

    private fun applyActiveInGameBonusState() {
        earnedInGame.set("${gemsInGameEarned}/${IN_GAME_DAILY_GEM_LIMIT}")
        isInGameBonusAvailable.set(true)
    }

    private fun applyPassiveInGameBonusState(duration: Long) {
        isInGameBonusAvailable.set(false)
        startInGameBonusTimer(duration)
        // While on cooldown, the in-game bonus shows the limit as fully earned, for example 30/30.
        earnedInGame.set("${IN_GAME_DAILY_GEM_LIMIT}/${IN_GAME_DAILY_GEM_LIMIT}")
    }

    private fun startDailyBonusTimer(duration: Long) {
        // Counts down in one-second steps, so the label refreshes every second.
        dailyTimer = object : CountDownTimer(duration, SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                dailyBonusTimeLeft.set(getFormattedString(millisUntilFinished))
            }

            override fun onFinish() {
                applyActiveDailyBonusState()
            }
        }
        dailyTimer?.start()
    }

    private fun startAdsBonusTimer(duration: Long) {
        println("AppTutti startAdsBonusTimer")
        adsTimer?.cancel()
        adsTimer = object : CountDownTimer(duration, SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                adsBonusTimerLeft.set(getFormattedString(millisUntilFinished))
            }

            override fun onFinish() {
                println("AppTutti adsTimer onFinish")
                applyActiveAdsBonusState()
            }
        }
        adsTimer?.start()
    }

    private fun startInGameBonusTimer(duration: Long) {
        inGameTimer?.cancel()
        inGameTimer = object : CountDownTimer(duration, SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                inGameBonusTimerLeft.set(getFormattedString(millisUntilFinished))
            }

            override fun onFinish() {
                applyActiveInGameBonusState()
            }
        }
        inGameTimer?.start()
    }

    /**
     * Example: 5,430,000 ms gives 1 hour and 1,830,000 / 60,000 = 30 minutes, so the result is
     * "01:30"; seconds are dropped.
     */
    private fun getFormattedString(millisUntilFinished: Long): String {
        val hours = millisUntilFinished / HOUR
        val minutes = (millisUntilFinished % HOUR) / MINUTE
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes)
    }

    private fun initRewardedAds() {
        println("Recreate AppTutti initRewardedAds GameApplication.adsController = ${GameApplication.adsController}")
        GameApplication.adsController?.initRewardedAds(adsControllerCallback)
    }

    companion object {
        private const val SECOND = 1000L
        private const val MINUTE = 60000L
        private const val HOUR = 3600000L
        /**
         * Equals 86,400,000 ms; all three bonuses use this period.
         */
        private const val REFRESH_PERIOD = 24 * HOUR

        /**
         * Seventy destroyed dots earn one gem, and the in-game bonus stops after 30 gems; 30 is
         * also the amount credited by the daily and ad bonuses.
         */
        private const val DOTS_PER_GEM = 70
        private const val IN_GAME_DAILY_GEM_LIMIT = 30
    }

    /**
     * Implemented for a single ad request and held in rewardedAdsListener until the next request
     * replaces it.
     */
    interface RewardedAdsListener {
        fun onRewardEarned()
    }
}
