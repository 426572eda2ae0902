/*
 * Wraps a list of Quiz items, which may hold any Quiz subtype.
 */
package com.brameren.luedu.domain.entity.quiz

data class QuizListResponse(
    val items: List<Quiz>
)
