/*
 * Keeps a fixed playlist of 15 songs and drives playback state on top of a SoundCache. Each
 * setting is read from the cache into a BehaviorSubject at construction, and the public
 * observables are hidden views of those subjects. Each mutating method writes the cache first and
 * then emits the same value, so cache getters and observers agree. Next, previous and item
 * selection all end in playSong, which stores the song's index and emits the song.
 */
package com.brameren.luedu.data.repositories.sound

import com.brameren.luedu.R
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.sound.Song
import com.brameren.luedu.domain.repository.SoundRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.random.Random

class SoundDataProvider(private val cache: SoundCache) : SoundRepository {

    private val logger = createLogger(this)

    /**
     * Order matters: positions saved in the cache are indexes into this list, so reordering or
     * removing entries changes which song a saved position points to.
     */
    private val playList = listOf(
        Song(R.string.nauci_se_covece, R.raw.nauci_se_covece),
        Song(R.string.salsa, R.raw.salsa),
        Song(R.string.disko, R.raw.disko),
        Song(R.string.titova_pesma_kuba_rumba, R.raw.titova_pesma_kuba_rumba),
        Song(R.string.afro_ples, R.raw.afro_ples),
        Song(R.string.kreni_sad_merenge, R.raw.kreni_sad_merenge),
        Song(R.string.tango, R.raw.tango),
        Song(R.string.brazil_samba, R.raw.brazil_samba),
        Song(R.string.idemo_u_finale, R.raw.idemo_u_finale),
        Song(R.string.flamenko, R.raw.flamenko),
        Song(R.string.neka_ljubav_cveta, R.raw.neka_ljubav_cveta),
        Song(R.string.pas_lutalica, R.raw.pas_lutalica),
        Song(R.string.prica, R.raw.prica),
        Song(R.string.kolo, R.raw.kolo),
        Song(R.string.zaljubljena, R.raw.zaljubljena)
    )


    /**
     * Initial values are read from the cache once, at construction; later changes reach
     * subscribers only through the onNext calls in the methods below.
     */
    private val _effectsVolumeSubject = BehaviorSubject.createDefault(cache.getEffectsVolume())
    private val _narrationVolumeSubject = BehaviorSubject.createDefault(cache.getNarrationVolume())
    private val _musicVolumeSubject = BehaviorSubject.createDefault(cache.getMusicVolume())
    /**
     * The saved position must be in 0..14 here; the default of 0 starts playback on the first song
     * when nothing has been saved.
     */
    private val _currentSongSubject =
        BehaviorSubject.createDefault(playList[cache.getCurrentSongPosition()])
    private val _repeatSongsSubject = BehaviorSubject.createDefault(cache.getRepeatSong())
    private val _shuffleSongsSubject = BehaviorSubject.createDefault(cache.getShuffleSongs())
    private val _playSongSubject = BehaviorSubject.createDefault(cache.getPlaySong())

    /**
     * Each new subscriber gets the subject's latest value, then every later one.
     */
    override val effectsVolumeObservable = _effectsVolumeSubject.hide()
    override val narrationVolumeObservable = _narrationVolumeSubject.hide()
    override val musicVolumeObservable = _musicVolumeSubject.hide()
    /**
     * Emits the fixed list once and then completes, because the list never changes.
     */
    override val songsObservable = Observable.just(playList)
    override val currentSongObservable = _currentSongSubject.hide()
    override val repeatModeObservable = _repeatSongsSubject.hide()
    override val shuffleModeObservable = _shuffleSongsSubject.hide()
    override val playSongObservable = _playSongSubject.hide()


    /**
     * Repeat wins over shuffle: with repeat on, the current song is emitted again; otherwise
     * shuffle picks a random index, and with neither flag set the index advances.
     */
    override fun playNextSong() {
        cache.setPlaySong(true)
        _playSongSubject.onNext(true)
        val currentPosition = cache.getCurrentSongPosition()
        val isShuffleModeEnabled = cache.getShuffleSongs()
        if (cache.getRepeatSong()) {
            playSong(playList[currentPosition])
        } else if(isShuffleModeEnabled){
            val shuffledIndex = getRandom(currentPosition)
            playSong(playList[shuffledIndex])
        } else {
            // Wraps to the start: from position 14, 15 equals the size, so the index becomes 0.
            val nextIndex = (currentPosition + 1).takeIf { it != playList.size } ?: 0
            playSong(playList[nextIndex])
        }
    }

    override fun playPreviousSong() {
        cache.setPlaySong(true)
        _playSongSubject.onNext(true)
        var currentPosition = cache.getCurrentSongPosition()
        val isShuffleModeEnabled = cache.getShuffleSongs()
        if (cache.getRepeatSong()) {
            playSong(playList[currentPosition])
        } else if(isShuffleModeEnabled){
            val shuffledIndex = getRandom(currentPosition)
            playSong(playList[shuffledIndex])
        } else {
            // Decrements first, then wraps: from position 0, -1 fails the check, so the index
            // becomes 14, the last song.
            val previousPosition = (--currentPosition).takeIf { it >= 0 } ?: (playList.size -1)
            playSong(playList[previousPosition])
        }
    }

    // Random index; draws once more if it hits the current position
    private fun getRandom(index: Int): Int {
        // Bound is exclusive, so this draws from 0 to size - 1, that is 0..14 for 15 songs.
        val nextInt = Random.nextInt(playList.size)
        // The second draw is returned without a check, so it can still equal index.
        return if (nextInt == index) Random.nextInt(playList.size) else nextInt
    }

    private fun playSong(song: Song) {
        // The position comes from indexOf, the first entry equal to the song, and is written
        // before the emission so the cache and subscribers agree.
        val index = playList.indexOf(song)
        cache.setCurrentSongPosition(index)
        logger.debug("Play song at position ${index}")
        _currentSongSubject.onNext(song)
    }

    override val effectsVolume: Float
        get() = cache.getEffectsVolume()

    /**
     * Cache first, then emit: a subscriber that reads effectsVolume inside its callback already
     * sees the new value.
     */
    override fun updateEffectsVolume(volume: Float) {
        cache.setEffectsVolume(volume)
        _effectsVolumeSubject.onNext(volume)
    }

    override val narrationVolume: Float
        get() = cache.getNarrationVolume()

    override fun updateNarrationVolume(volume: Float) {
        cache.setNarrationVolume(volume)
        _narrationVolumeSubject.onNext(volume)
    }

    override val musicVolume: Float
        get() = cache.getMusicVolume()

    override fun updateMusicVolume(volume: Float) {
        cache.setMusicVolume(volume)
        _musicVolumeSubject.onNext(volume)
    }



    /**
     * Repeat and shuffle exclude each other: turning repeat on also clears shuffle, while turning
     * it off leaves shuffle unchanged.
     */
    override fun toggleRepeatMode() {
        val newRepeatMode = cache.getRepeatSong().not()
        cache.setRepeatSong(newRepeatMode)
        _repeatSongsSubject.onNext(newRepeatMode)
        if (newRepeatMode) {
            cache.setShuffleSongs(false)
            _shuffleSongsSubject.onNext(false)
        }
    }

    /**
     * Mirrors toggleRepeatMode: turning shuffle on clears repeat.
     */
    override fun toggleShuffleMode() {
        val newShuffleMode = cache.getShuffleSongs().not()
        cache.setShuffleSongs(newShuffleMode)
        _shuffleSongsSubject.onNext(newShuffleMode)
        if (newShuffleMode) {
            cache.setRepeatSong(false)
            _repeatSongsSubject.onNext(false)
        }
    }

    override val playSong: Boolean
        get() = cache.getPlaySong()

    /**
     * Only the play flag changes; the current song and its saved position stay as they are.
     */
    override fun pauseSong() {
        cache.setPlaySong(false)
        _playSongSubject.onNext(false)
    }

    override fun resumeSong() {
        cache.setPlaySong(true)
        _playSongSubject.onNext(true)
    }

    override fun playItem(id: Int) {
        // Matches on the raw resource id in fileRes, not on the list position; an unknown id
        // returns without changing any state.
        val song: Song = playList.find { it.fileRes == id } ?: return
        cache.setPlaySong(true)
        _playSongSubject.onNext(true)
        playSong(song)
    }
}
