/*
 * Three question levels, each paired with a short title string.
 */
package com.brameren.luedu.domain.entity.game

enum class QuestionLevel(val title: String) {
    EASY("E"), MEDIUM("M"), HARD("H")
}
