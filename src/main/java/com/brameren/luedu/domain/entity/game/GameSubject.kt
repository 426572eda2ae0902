/*
 * A subject with an id, a name and a separate searchText string.
 */
package com.brameren.luedu.domain.entity.game

data class GameSubject(
    val id: String,
    val name: String,
    val searchText: String
)
