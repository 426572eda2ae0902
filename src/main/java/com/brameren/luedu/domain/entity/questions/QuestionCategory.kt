package com.brameren.luedu.domain.entity.questions

/**
 * The name is already in the chosen script.
 */
data class QuestionCategory(
    val id: String,
    val name: String
)
