/*
 * Passes a quiz id straight to the quiz repository's board lookup and returns that Single of
 * Result as is, with no mapping.
 */
package com.brameren.luedu.domain.usecase.quiz

import com.brameren.luedu.domain.entity.quiz.QuizBoard
import com.brameren.luedu.domain.repository.QuizRepository

import io.reactivex.rxjava3.core.Single

class LoadQuizBoard(private val quizRepository: QuizRepository) {

    operator fun invoke(quizId: String): Single<Result<QuizBoard>> {

        return quizRepository.loadQuizBoard(quizId)

    }

}
