/*
 * Holds a game's players and started flag; both default when omitted.
 */
package com.brameren.luedu.data.models.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameDTO(val players: List<PlayerDTO> = emptyList(), val started: Boolean = false)
