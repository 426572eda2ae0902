/*
 * Hosts the app's audio playback: it copies volumes, the current song and the play flag from
 * MainActivityViewModel through LiveData observers, and plays music, narration, timer and effect
 * clips through separate MediaPlayer instances. Music follows both the view model's play flag and
 * the activity lifecycle. It pauses in onPause and resumes in onResume only when a song is
 * prepared and playing is enabled. Other screens call the public play methods. One-off players
 * release themselves on completion, and stored players are torn down through clear in onDestroy.
 */
package com.brameren.luedu.ui

import android.media.MediaPlayer
import android.os.Bundle
import androidx.annotation.RawRes
import com.brameren.luedu.AppConstants
import com.brameren.luedu.R
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {

    private val logger = createLogger(this)

    private val viewModel: MainActivityViewModel by viewModel()

    /**
     * Volumes are kept on the scale the view model emits and are divided by 100 when applied, so
     * 50 becomes the MediaPlayer scalar 0.5.
     */
    private var effectsVolume = AppConstants.DEFAULT_VOLUME
    private var narrationVolume = AppConstants.DEFAULT_VOLUME
    private var musicVolume = AppConstants.DEFAULT_VOLUME

    private var musicEnabled = false
    /**
     * Set to false as soon as a new song player is created and true only in its prepared callback,
     * so resumeMusic will not start a track before it is ready.
     */
    private var songLoaded = false

    private var musicPlayer: MediaPlayer? = null
    private var narrationPlayer: MediaPlayer? = null
    private var timerPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        viewModel.effectsVolume.observe(this) { effectsVolume = it }
        viewModel.narrationVolume.observe(this) { narrationVolume = it }
        // A music volume change is cached and also pushed to the existing player at once, while
        // effect and narration volumes only affect players created later.
        viewModel.musicVolume.observe(this) { musicVolume = it
            updateMusicVolume(it)
        }
        viewModel.currentSong.observe(this) { loadSong(it.fileRes) }
        viewModel.playSong.observe(this) {
            musicEnabled = it
            if (it) resumeMusic()
            else pauseMusic()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeMusic()
    }

    override fun onPause() {
        pauseMusic()
        super.onPause()
    }

    override fun onDestroy() {
        listOfNotNull(timerPlayer, narrationPlayer, musicPlayer).forEach { clear(it) }
        timerPlayer = null
        narrationPlayer = null
        musicPlayer = null
        super.onDestroy()
    }

    fun playSoundEffect(@RawRes resourceId: Int) {
        // Each effect gets its own player that is never stored and resets and releases itself on
        // completion. A null from create simply skips playback.
        MediaPlayer.create(this, resourceId)?.apply {
            val volume = effectsVolume / 100
            setVolume(volume, volume)
            setOnCompletionListener {
                it.reset()
                it.release()
            }
            start()
        }
    }

    fun playNarration(@RawRes resourceId: Int) {
        narrationPlayer = MediaPlayer.create(this, resourceId)?.apply {
            val volume = narrationVolume / 100
            setVolume(volume, volume)
        }
        narrationPlayer?.setOnCompletionListener {
            it.reset()
            it.release()
        }
        narrationPlayer?.start()
    }

    fun playTimerSound(@RawRes resourceId: Int) {
        timerPlayer = MediaPlayer.create(this, resourceId)?.apply {
            val volume = effectsVolume / 100
            setVolume(volume, volume)
        }
        timerPlayer?.setOnCompletionListener {
            it.reset()
            it.release()
        }
        timerPlayer?.start()
    }

    fun stopTimer() {
        timerPlayer?.let { clear(it) }
    }

    private fun loadSong(@RawRes resourceId: Int) {
        musicPlayer?.let { clear(it) }
        songLoaded = false
        musicPlayer = MediaPlayer.create(this, resourceId)
        // When a track ends, control goes to the view model's playNextSong instead of looping
        // here.
        musicPlayer?.setOnCompletionListener { viewModel.playNextSong() }
        musicPlayer?.setOnPreparedListener {
            it.setVolume(musicVolume / 100, musicVolume / 100)
            songLoaded = true
            if (musicEnabled) it.start()
        }
    }

    private fun updateMusicVolume(newVolume: Float) {
        val volume = newVolume / 100
        musicPlayer?.setVolume(volume, volume)
    }

    private fun resumeMusic() {
        musicPlayer?.apply {
            if (!isPlaying && songLoaded && musicEnabled) start()
        }
    }

    private fun pauseMusic() {
        musicPlayer?.apply {
            if (isPlaying) pause()
        }
    }

    /**
     * Any exception from stop, reset or release, such as MediaPlayer's IllegalStateException for a
     * call in the wrong state, is logged instead of propagating, so onDestroy still reaches the
     * remaining players.
     */
    private fun clear(player: MediaPlayer) {
        try {
            if (player.isPlaying) player.stop()
            player.reset()
            player.release()
        } catch (e: Exception) {
            logger.warn("Error stopping player", e)
        }
    }
}
