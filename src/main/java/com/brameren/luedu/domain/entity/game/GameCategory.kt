/*
 * A category with an id, a name and the grades it contains.
 */
package com.brameren.luedu.domain.entity.game

data class GameCategory(
    val id: String,
    val name: String,
    val grades: List<GameGrade>
)
