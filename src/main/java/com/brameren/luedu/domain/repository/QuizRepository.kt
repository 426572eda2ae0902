/*
 * Quiz contract: a paged quiz list, one quiz or its board by id, and submission of a score.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.domain.entity.quiz.QuizBoard
import com.brameren.luedu.domain.entity.quiz.QuizListResponse
import com.brameren.luedu.domain.entity.quiz.QuizResult
import io.reactivex.rxjava3.core.Single

interface QuizRepository {

    /**
     * page and itemsPerPage select one slice of the list, returned as a QuizListResponse.
     */
    fun loadQuizzes(page: Int, itemsPerPage: Int): Single<Result<QuizListResponse>>

    fun loadQuiz(quizId: String): Single<Result<Quiz>>

    fun loadQuizBoard(quizId: String): Single<Result<QuizBoard>>

    /**
     * The quiz and the points scored go together and produce a QuizResult.
     */
    fun submitResults(quiz: Quiz, points: Int): Single<Result<QuizResult>>

}
