/*
 * Maps quizzes between domain and display forms. Domain to display copies the identity and subject
 * fields and converts each question, which shuffles its options; the reverse keeps only the
 * identity and subject fields.
 */
package com.brameren.luedu.ui.quizes

import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.ui.question.toUiModel

fun Quiz.toUiModel(): QuizUiModel {
    // size comes from questionIds, not from the converted questions list.
    return when (this) {
        is Quiz.OpenQuiz -> QuizUiModel.OpenQuizUiModel(
            id = this.id,
            name = this.name,
            subjectId = subjectId,
            subjectName = subjectName,
            subjectClassId = subjectClassId,
            questions = this.questions.map { it.toUiModel() },
            size = this.questionIds.size,
        )
    }
}

fun QuizUiModel.toQuiz(): Quiz {
    return Quiz.OpenQuiz(
        id = this.id,
        name = this.name,
        subjectId = this.subjectId,
        subjectName = this.subjectName,
        subjectClassId = subjectClassId,
        questionIds = emptyList(),
        questions = emptyList(),
        timeToRespondInSec = 0,
        position = 0,
    )
}
