/*
 * Wraps the remote quiz API as the quiz repository, turning each network call into a Single of
 * Result that carries either a mapped domain object or the error. Each method follows the same
 * chain: call QuizApi, convert the DTO with QuizMapper, wrap the value in Result.success, log any
 * error, then replace the error with Result.failure. Because of this chain, callers read failures
 * from the Result instead of from the Single's error channel.
 */
package com.brameren.luedu.data.repositories.quiz

import com.brameren.luedu.core.extensions.toDbTime
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.data.network.api.QuizApi
import com.brameren.luedu.domain.entity.quiz.Quiz
import com.brameren.luedu.domain.entity.quiz.QuizBoard
import com.brameren.luedu.domain.entity.quiz.QuizListResponse
import com.brameren.luedu.domain.entity.quiz.QuizResult
import com.brameren.luedu.domain.repository.QuizRepository
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

class QuizDataSource(
    private val quizApi: QuizApi,
    private val quizMapper: QuizMapper
) : QuizRepository {

    private val logger = createLogger(this)

    override fun loadQuizzes(page: Int, itemsPerPage: Int): Single<Result<QuizListResponse>> {
        // onErrorReturn comes after doOnError, so the failure is logged once before it becomes a
        // Result.failure and the Single completes normally.
        return quizApi.loadAllQuizes(page)
            .map { quizMapper.quizListDTOToEntity(it) }
            .map { Result.success(it) }
            .doOnError { logger.error("Error loading quiz list", it) }
            .onErrorReturn { Result.failure(it) }
    }

    override fun loadQuiz(quizId: String): Single<Result<Quiz>> {
        return quizApi.loadQuiz(quizId)
            .map { quizMapper.quizPopulateDTOToEntity(it) }
            .map { Result.success<Quiz>(it) }
            .doOnError { logger.error("Error loading quiz", it) }
            .onErrorReturn { Result.failure(it) }
    }

    override fun loadQuizBoard(quizId: String): Single<Result<QuizBoard>> {
        return quizApi.loadQuizBoard(quizId)
            .map { quizMapper.quizBoardDTOToEntity(it) }
            .map { Result.success(it) }
            .doOnError { logger.error("Error loading quiz board", it) }
            .onErrorReturn { Result.failure(it) }
    }

    override fun submitResults(quiz: Quiz, points: Int): Single<Result<QuizResult>> {
        // The submit time is read from the device clock when this method is called, not when the
        // Single is subscribed, and it is sent in the toDbTime format.
        val time = LocalDateTime.now()
        return quizApi.submitResults(
            appSubmitTime = time.toDbTime(),
            points = points,
            quizId = quiz.id,
            subjectId = quiz.subjectId,
            subjectClassId = quiz.subjectClassId
        )
            .map { quizMapper.quizResultDTOToEntity(it) }
            .map { Result.success(it) }
            .doOnError { logger.error("Error submitting results", it) }
            .onErrorReturn { Result.failure(it) }
    }
}
