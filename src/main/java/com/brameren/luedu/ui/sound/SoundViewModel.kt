/*
 * Exposes sound settings and music playback to the UI as LiveData backed by SoundRepository. On
 * construction it starts two streams. One combines the song list with the current song into
 * playlist rows. The other combines the shuffle, repeat and play flags into one SongState. Both
 * results are written on the ui scheduler. The three volumes are read only when loadSoundData is
 * called, and playback commands and volume writes go straight to the repository.
 */
package com.brameren.luedu.ui.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.domain.entity.sound.Song
import com.brameren.luedu.domain.repository.SoundRepository
import com.brameren.luedu.ui.base.viewmodel.BaseViewModel
import com.brameren.luedu.ui.sound.model.PlaylistItemUiModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import org.slf4j.Logger

class SoundViewModel(
    private val soundRepository: SoundRepository,
    private val schedulers: AppSchedulers
) : BaseViewModel() {

    private val logger: Logger = createLogger(this)

    /**
     * Each volume LiveData stays empty until loadSoundData delivers the repository value.
     */
    private val _effectsVolume: MutableLiveData<Float> = MutableLiveData()
    val effectsVolume: LiveData<Float> = _effectsVolume

    private val _narrationVolume: MutableLiveData<Float> = MutableLiveData()
    val narrationVolume: LiveData<Float> = _narrationVolume

    private val _musicVolume: MutableLiveData<Float> = MutableLiveData()
    val musicVolume: LiveData<Float> = _musicVolume

    private val _playlistItems: MutableLiveData<List<PlaylistItemUiModel>> = MutableLiveData()
    val playlistItems: LiveData<List<PlaylistItemUiModel>> = _playlistItems

    private val _songState: MutableLiveData<SongState> = MutableLiveData()
    val songState: LiveData<SongState> = _songState

    // The playlist and song state follow the repository for the whole life of the view model.
    init {
        subscribe(registerLoadPlaylistDisposable(), registerLoadSongStateDisposable())
    }

    /**
     * Each call starts three new one-shot reads and hands their disposables to the base class's
     * subscribe.
     */
    fun loadSoundData() {
        subscribe(
            loadEffectsVolume(),
            loadNarrationVolume(),
            loadMusicVolume()
        )
    }

    /**
     * Volume writes go to the repository only, so the volume LiveData keep their old values until
     * loadSoundData runs again.
     */
    fun updateEffectsVolume(value: Float) = soundRepository.updateEffectsVolume(value)

    fun updateNarrationVolume(value: Float) = soundRepository.updateNarrationVolume(value)

    fun updateMusicVolume(value: Float) = soundRepository.updateMusicVolume(value)

    fun playNextSong() = soundRepository.playNextSong()

    fun playPreviousSong() = soundRepository.playPreviousSong()

    fun toggleShuffleMode() = soundRepository.toggleShuffleMode()

    fun toggleRepeatMode() = soundRepository.toggleRepeatMode()

    /**
     * Chooses by the repository's current playSong flag: a true flag pauses and a false one
     * resumes.
     */
    fun togglePlayPause() {
        if (soundRepository.playSong) {
            soundRepository.pauseSong()
        } else {
            soundRepository.resumeSong()
        }
    }

    fun playSong(id: Int) = soundRepository.playItem(id)

    /**
     * The volume is read when Single.just is built, on the caller's thread, so the io and ui
     * schedulers only move the already-read value to the ui thread; the other two volume loaders
     * work the same way.
     */
    private fun loadEffectsVolume(): Disposable = Single
        .just(soundRepository.effectsVolume)
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .subscribe(
            { _effectsVolume.value = it },
            { logger.error("Error loading effects volume", it) }
        )

    private fun loadNarrationVolume(): Disposable = Single
        .just(soundRepository.narrationVolume)
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .subscribe(
            { _narrationVolume.value = it },
            { logger.error("Error loading narration volume", it) }
        )

    private fun loadMusicVolume(): Disposable = Single
        .just(soundRepository.musicVolume)
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .subscribe(
            { _musicVolume.value = it },
            { logger.error("Error loading music volume", it) }
        )

    /**
     * combineLatest emits nothing until both sources have emitted once, then rebuilds the whole
     * list on each emission from either. For songs A, B, C where the current song shares B's
     * fileRes, the rows are flagged false, true, false. An error is logged at debug level and ends
     * the stream. The empty handlers in subscribe keep that error from reaching RxJava's global
     * error handler.
     */
    private fun registerLoadPlaylistDisposable(): Disposable = Observable
        .combineLatest(
            soundRepository.songsObservable.doOnNext { logger.debug("Songs loaded ${it.size}") },
            soundRepository.currentSongObservable.doOnNext { logger.debug("Current song loaded") },
            BiFunction { songs, currentSong ->
                songs.map { song -> song.toUiModel(song.fileRes == currentSong.fileRes) }
            }
        )
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .doOnNext { _playlistItems.value = it }
        .doOnError { logger.debug("Error loading playlist", it) }
        .subscribe({}, {})

    /**
     * The caller decides isCurrent by fileRes equality, so any song sharing the current song's
     * fileRes is marked current.
     */
    private fun Song.toUiModel(isCurrent: Boolean) =
        PlaylistItemUiModel(fileRes, titleRes, isCurrent)

    /**
     * A SongState is built only after shuffle, repeat and play have each emitted once, and again
     * whenever any of them changes; errors end the stream as in the playlist stream.
     */
    private fun registerLoadSongStateDisposable(): Disposable = Observable
        .combineLatest(
            soundRepository.shuffleModeObservable,
            soundRepository.repeatModeObservable,
            soundRepository.playSongObservable,
            { shuffleMode, repeatMode, isPlaying -> SongState(shuffleMode, repeatMode, isPlaying) }
        )
        .subscribeOn(schedulers.io)
        .observeOn(schedulers.ui)
        .doOnNext { _songState.value = it }
        .doOnError { logger.debug("Error loading song state", it) }
        .subscribe({}, {})
}
