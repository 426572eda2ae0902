/*
 * Groups a category id, grade id and subject class id; as a data class, equality compares all
 * three.
 */
package com.brameren.luedu.ui.game.player.questions.model

data class CategorySubject(
    val categoryId: String,
    val gradeId: String,
    val subjectClassId: String,
)
