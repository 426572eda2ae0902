/*
 * Music and audio settings contract. Play state, music volume, effects volume and narration volume
 * each appear both as a current value and as an Observable. Repeat mode, shuffle mode, the song
 * list and the current song appear only as Observables. The commands move between songs, toggle
 * modes, pause or resume, and set each volume.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.sound.Song
import io.reactivex.rxjava3.core.Observable

interface SoundRepository {

    val songsObservable: Observable<List<Song>>

    val repeatModeObservable: Observable<Boolean>

    val shuffleModeObservable: Observable<Boolean>

    val playSongObservable: Observable<Boolean>

    val playSong: Boolean

    val musicVolume: Float

    val musicVolumeObservable: Observable<Float>

    val currentSongObservable: Observable<Song>

    val effectsVolume: Float

    val effectsVolumeObservable: Observable<Float>

    val narrationVolume: Float

    val narrationVolumeObservable: Observable<Float>

    fun playNextSong()

    fun playPreviousSong()

    /**
     * Unlike playNextSong and playPreviousSong, this picks a song directly by its Int id.
     */
    fun playItem(id: Int)

    fun toggleRepeatMode()

    fun toggleShuffleMode()

    fun pauseSong()

    fun resumeSong()

    fun updateMusicVolume(value: Float)

    fun updateEffectsVolume(value: Float)

    fun updateNarrationVolume(value: Float)

}
