/*
 * Plays a looping background theme and four short sound effects, all gated by one enabled flag
 * first read from GlobalPreference. The theme player is created only while music is enabled. When
 * music is turned off it is paused, not released, so a later start resumes it. enableMusic saves
 * the setting and then starts or pauses the theme.
 */
package ua.fenvevia.hexagonSource.controller.music

import android.media.MediaPlayer

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.GlobalPreference

object MusicController {

    /**
     * Read once when the object is first accessed; enableMusic keeps this field and the stored
     * preference in step.
     */
    var isEnabled = GlobalPreference.isMusicEnabled
    private var player: MediaPlayer? = null

    private val rotatePlayer = MediaPlayer.create(GameApplication.context, R.raw.wheel_3)
    private val tapPlayer = MediaPlayer.create(GameApplication.context, R.raw.click_5)
    private val loopPlayer = MediaPlayer.create(GameApplication.context, R.raw.wave)
    private val stonePlayer = MediaPlayer.create(GameApplication.context, R.raw.stone)

    /**
     * Runs after the property initializers above, so the effect players already exist when it
     * runs; it creates the theme only if music is enabled.
     */
    init {
        initPlayer()
    }

    private fun initPlayer() {
        println("MusicController isEnabled = $isEnabled")
        if (!isEnabled) return
        createMediaPlayer()
    }

    private fun createMediaPlayer() {
        player = MediaPlayer.create(GameApplication.context, R.raw.theme_music_3)
        player?.setVolume(0.15f, 0.15f)
        player?.isLooping = true
        if (isEnabled) player?.start()
    }

    private fun releaseMediaPlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    fun startPlayback() {
        if (!isEnabled) return
        // A null player means music was off when the object was created, so the theme is built
        // here on first enable; otherwise the paused theme resumes.
        if (player == null) initPlayer()
        else player?.start()
    }

    fun stopPlayBack() {
        player?.pause()
    }

    fun playRotateSound() {
        if (!isEnabled) return
        // A clip that is still playing is paused and rewound, so start() plays it again from the
        // beginning instead of carrying on.
        rotatePlayer.apply {
            if (isPlaying) {
                pause()
                seekTo(0)
            }
            setVolume(0.4f, 0.4f)
            start()
        }
    }

    fun playTapClick() {
        if (!isEnabled) return
        tapPlayer.apply {
            if (isPlaying) {
                pause()
                seekTo(0)
            }
            setVolume(0.3f, 0.3f)
            start()
        }

    }

    fun playLoopSound() {
        if (!isEnabled) return
        loopPlayer.apply {
            if (isPlaying) {
                pause()
                seekTo(0)
            }
            setVolume(0.3f, 0.3f)
            start()
        }
    }

    fun enableMusic(isEnabled: Boolean) {
        // Returns early when the value is unchanged, so repeated calls neither save again nor
        // restart the theme.
        if(this.isEnabled == isEnabled) return
        GlobalPreference.isMusicEnabled = isEnabled
        MusicController.isEnabled = isEnabled
        if (isEnabled) startPlayback() else stopPlayBack()
    }

    fun playStoneSound() {
        if (!isEnabled) return
        stonePlayer.apply {
            if (isPlaying) {
                pause()
                seekTo(0)
            }
            setVolume(0.5f, 0.5f)
            start()
        }

    }
}
