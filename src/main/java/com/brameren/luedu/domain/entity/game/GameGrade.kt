/*
 * A grade that points back to its category by categoryId and lists its subjects.
 */
package com.brameren.luedu.domain.entity.game

data class GameGrade(
    val id: String,
    val name: String,
    val categoryId: String,
    val subjects: List<GameSubject>
)
