/*
 * Player flags the sound screen uses to style its playback buttons.
 */
package com.brameren.luedu.ui.sound

data class SongState(
    val shuffleMode: Boolean,
    val repeatMode: Boolean,
    val isPlaying: Boolean
)
