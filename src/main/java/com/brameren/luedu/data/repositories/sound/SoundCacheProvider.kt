package com.brameren.luedu.data.repositories.sound

import android.content.SharedPreferences
import com.brameren.luedu.AppConstants

/**
 * Keeps every sound setting as one SharedPreferences entry. The key strings below are what is
 * stored, so renaming one makes the saved value fall back to its default.
 */
class SoundCacheProvider(private val sharedPreferences: SharedPreferences) : SoundCache {


    companion object {
        private const val KEY_EFFECTS_VOLUME = "effects_volume"
        private const val KEY_NARRATION_VOLUME = "narration_volume"
        private const val KEY_MUSIC_VOLUME = "music_volume"
        private const val KEY_REPEAT_SONG = "repeat_song"
        private const val KEY_SHUFFLE_SONGS = "shuffle_songs"
        private const val KEY_PLAY_SONG = "play_song"
        private const val KEY_CURRENT_SONG_POSITION = "current_song_position"
    }

    // Metoda za dobijanje trenutne jačine zvuka efekata
    override fun getEffectsVolume(): Float {
        // All three volumes default to 85 when never set. Setters store the value as given, with
        // no range check.
        return sharedPreferences.getFloat(KEY_EFFECTS_VOLUME, AppConstants.DEFAULT_VOLUME)
    }

    // Metoda za postavljanje jačine zvuka efekata
    override fun setEffectsVolume(effectVolume: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(KEY_EFFECTS_VOLUME, effectVolume)
        // apply() updates the in-memory value at once, so the next getter call sees it. The disk
        // write happens later, and a failed write is not reported.
        editor.apply()
    }

    // Metoda za dobijanje trenutne jačine naracije
    override fun getNarrationVolume(): Float {
        return sharedPreferences.getFloat(KEY_NARRATION_VOLUME, AppConstants.DEFAULT_VOLUME)
    }

    // Metoda za postavljanje jačine naracije
    override fun setNarrationVolume(narrationVolume: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(KEY_NARRATION_VOLUME, narrationVolume)
        editor.apply()
    }

    // Metoda za dobijanje trenutne jačine muzike
    override fun getMusicVolume(): Float {
        return sharedPreferences.getFloat(KEY_MUSIC_VOLUME, AppConstants.DEFAULT_VOLUME)
    }

    // Metoda za postavljanje jačine muzike
    override fun setMusicVolume(musicVolume: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(KEY_MUSIC_VOLUME, musicVolume)
        editor.apply()
    }

    // Metoda za dobijanje trenutnog podešavanja ponavljanja
    override fun getRepeatSong(): Boolean {
        return sharedPreferences.getBoolean(KEY_REPEAT_SONG, false)
    }

    // Metoda za postavljanje podešavanja ponavljanja
    override fun setRepeatSong(repeatSong: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_REPEAT_SONG, repeatSong)
        editor.apply()
    }

    // Metoda za dobijanje trenutnog podešavanja mešanja pesama
    override fun getShuffleSongs(): Boolean {
        return sharedPreferences.getBoolean(KEY_SHUFFLE_SONGS, false)
    }

    // Metoda za postavljanje podešavanja mešanja pesama
    override fun setShuffleSongs(shuffleSongs: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_SHUFFLE_SONGS, shuffleSongs)
        editor.apply()
    }

    // Metoda za dobijanje trenutnog podešavanja puštanja pesme
    override fun getPlaySong(): Boolean {
        // Playback defaults to on, while repeat and shuffle default to off.
        return sharedPreferences.getBoolean(KEY_PLAY_SONG, true)
    }

    // Metoda za postavljanje podešavanja puštanja pesme
    override fun setPlaySong(playSong: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_PLAY_SONG, playSong)
        editor.apply()
    }

    // Metoda za dobijanje trenutne pozicije pesme
    override fun getCurrentSongPosition(): Int {
        // Defaults to 0, the first song.
        return sharedPreferences.getInt(KEY_CURRENT_SONG_POSITION, 0)
    }

    // Metoda za postavljanje trenutne pozicije pesme
    override fun setCurrentSongPosition(position: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(KEY_CURRENT_SONG_POSITION, position)
        editor.apply()
    }
}
