/*
 * Immutable value pairing titleRes with fileRes, with generated equals and copy.
 */
package com.brameren.luedu.domain.entity.sound

data class Song(
    val titleRes: Int,
    val fileRes: Int
)
