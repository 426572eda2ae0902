/*
 * Forwards a quiz id to the quiz repository's loadQuiz and returns its Single of Result unchanged,
 * adding no logic.
 */
package com.brameren.luedu.domain.usecase.quiz

import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.domain.repository.QuizRepository

import io.reactivex.rxjava3.core.Single

class LoadQuiz(private val quizRepository: QuizRepository) {

    operator fun invoke(quizId: String): Single<Result<Quiz>> {
        return quizRepository.loadQuiz(quizId)
    }

}
