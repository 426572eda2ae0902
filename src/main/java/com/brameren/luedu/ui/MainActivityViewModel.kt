/*
 * Turns the sound repository's Rx streams for effect, narration and music volume, the play flag
 * and the current song into LiveData for MainActivity. Each stream is subscribed once in init, is
 * read on the io scheduler and delivers on the ui scheduler, and its disposable is passed to the
 * base class's subscribe. Errors are only logged, and under Rx rules the failing stream then stops
 * emitting.
 */
package com.brameren.luedu.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.sound.Song
import com.brameren.luedu.domain.repository.SoundRepository
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable

class MainActivityViewModel(

    private val soundRepository: SoundRepository,

    private val schedulers: AppSchedulers,

    ) : BaseViewModel() {

    private val logger = createLogger(this)

    /**
     * The volume and song LiveData start with no value, so observers receive nothing until the
     * repository first emits.
     */
    private val _effectsVolume = MutableLiveData<Float>()
    val effectsVolume: LiveData<Float> = _effectsVolume

    private val _narrationVolume = MutableLiveData<Float>()
    val narrationVolume: LiveData<Float> = _narrationVolume

    private val _musicVolume = MutableLiveData<Float>()
    val musicVolume: LiveData<Float> = _musicVolume

    private val _currentSong = MutableLiveData<Song>()
    val currentSong: LiveData<Song> = _currentSong

    /**
     * Starts as false, so an observer gets false on first attach and music stays off until the
     * repository emits otherwise.
     */
    private val _playSong = MutableLiveData(false)
    val playSong: LiveData<Boolean> = _playSong

    init {
        subscribe(
            loadEffectsVolume(),
            loadNarrationVolume(),
            loadMusicVolume(),
            loadPlaySong(),
            loadSong()
        )
    }

    /**
     * Forwards straight to the repository. MainActivity calls this when the current track
     * completes.
     */
    fun playNextSong() = soundRepository.playNextSong()

    private fun loadEffectsVolume(): Disposable =
        soundRepository.effectsVolumeObservable
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
            .subscribe(
                {
                    // LiveData's value setter must be called on the main thread, so this relies on
                    // schedulers.ui delivering there.
                    _effectsVolume.value = it
                },
                {
                    logger.error("Error loading effects volume", it)
                }
            )

    private fun loadNarrationVolume(): Disposable =
        soundRepository.narrationVolumeObservable
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
            .subscribe(
                {
                    _narrationVolume.value = it
                },
                {
                    logger.error("Error loading narration volume", it)
                }
            )

    private fun loadMusicVolume(): Disposable =
        soundRepository.musicVolumeObservable
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
            .subscribe(
                {
                    _musicVolume.value = it
                },
                {
                    logger.error("Error loading music volume", it)
                }
            )

    private fun loadPlaySong(): Disposable =
        soundRepository.playSongObservable
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
            .subscribe(
                {
                    _playSong.value = it
                },
                {
                    logger.error("Error loading play song", it)
                }
            )

    private fun loadSong(): Disposable =
        soundRepository.currentSongObservable
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.ui)
            .subscribe(
                {
                    // Each song emitted here makes MainActivity release its old music player and
                    // load the new one.
                    _currentSong.value = it
                },
                {
                    logger.error("Error loading current song", it)
                }
            )
}
