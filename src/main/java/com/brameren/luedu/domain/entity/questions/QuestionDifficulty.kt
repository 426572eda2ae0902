/*
 * Three difficulty levels for a question, declared in order from EASY to HARD.
 */
package com.brameren.luedu.domain.entity.questions

enum class QuestionDifficulty {
    EASY,
    MEDIUM,
    HARD,
}
