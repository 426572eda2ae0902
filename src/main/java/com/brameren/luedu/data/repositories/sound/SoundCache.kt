/*
 * Declares read and write accessors for the persisted sound settings: three float volumes, the
 * repeat, shuffle and play flags, and the current song's integer position.
 */
package com.brameren.luedu.data.repositories.sound

interface SoundCache {

    fun getEffectsVolume(): Float

    fun setEffectsVolume(effectVolume: Float)

    fun getNarrationVolume(): Float

    fun setNarrationVolume(narrationVolume: Float)

    fun getMusicVolume(): Float

    fun setMusicVolume(musicVolume: Float)

    fun getRepeatSong(): Boolean

    fun setRepeatSong(repeatSong: Boolean)

    fun getShuffleSongs(): Boolean

    fun setShuffleSongs(shuffleSongs: Boolean)

    fun getPlaySong(): Boolean

    fun setPlaySong(playSong: Boolean)

    /**
     * The position is used as an index into the player's playlist.
     */
    fun getCurrentSongPosition(): Int

    fun setCurrentSongPosition(position: Int)
}
