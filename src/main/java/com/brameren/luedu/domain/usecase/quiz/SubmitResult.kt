/*
 * Hands a quiz and its point total to the repository's submitResults and returns the repository's
 * Single of Result without any change.
 */
package com.brameren.luedu.domain.usecase.quiz

import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.domain.entity.quiz.QuizResult
import com.brameren.luedu.domain.repository.QuizRepository

import io.reactivex.rxjava3.core.Single

class SubmitResult (private val quizRepository: QuizRepository) {

    operator fun invoke(quiz: Quiz, points: Int): Single<Result<QuizResult>> {
        return quizRepository.submitResults(quiz, points)
    }
}
