/*
 * Describes one player by name, color, subject class IDs and timeToRespond, all required.
 */
package com.brameren.luedu.data.models.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerDTO(
    val name: String,
    val color: PlayerColorDTO,
    val subjectClassIds: List<String>,
    val timeToRespond: Int
)
