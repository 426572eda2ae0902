/*
 * Turns each TestsApi call into a Single that always emits a Result. The response DTO is passed
 * through TestsMapper and wrapped with Result.success. Any error is logged and emitted as
 * Result.failure instead of ending the stream with an error. Because doOnError and onErrorReturn
 * come after the mapping steps, exceptions thrown inside the mapper are reported the same way as
 * network failures.
 */
package com.brameren.luedu.data.repositories.tests

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.data.models.tests.AnswerDTO
import com.brameren.luedu.data.models.tests.TestSubmitDTO
import com.brameren.luedu.data.network.api.TestsApi
import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.repository.TestsRepository
import com.brameren.luedu.ui.tests.TestState
import io.reactivex.rxjava3.core.Single
import org.slf4j.Logger
import java.util.Date

class TestsDataSource(private val testsApi: TestsApi, private val testsMapper: TestsMapper) :
    TestsRepository {

    private val logger: Logger = this.createLogger()

    /**
     * One TestState value drives both sides of this call. ACTIVE becomes true for the API's
     * boolean flag and makes the mapper build ActiveTest items. Any other state sends false and
     * yields CompletedTest items.
     */
    override fun loadTests(state: TestState, page: Int, itemsPerPage: Int) =
        testsApi.loadAllTests(state == TestState.ACTIVE, page, itemsPerPage).map {
            testsMapper.testListDTOToEntity(state, it)
        }.map {
            Result.success(it)
        }.doOnError { e ->
            logger.error("Error loading tests", e)
        }.onErrorReturn {
            Result.failure(it)
        }

    override fun loadActiveTest(id: String): Single<Result<Test>> =
        testsApi.loadTest(id, true).map {
            testsMapper.testDTOPopulateToActiveEntity(it)
        }.map {
            // The explicit type argument widens the mapped ActiveTestPopulate to Test. This is
            // needed because Single is invariant and the declared return type is
            // Single<Result<Test>>.
            Result.success<Test>(it)
        }.doOnError { e ->
            logger.error("Error loading single test", e)
        }.onErrorReturn {
            Result.failure(it)
        }

    /**
     * Each submission is stamped with the device's current time at the moment this method is
     * called. Only the question id and answer key of each Answer are sent.
     */
    override fun submitTest(test: Test, answers: List<Answer>) =
        testsApi.submitTest(
            TestSubmitDTO(
                Date(), test.id, answers.map { answer ->
                    AnswerDTO(
                        answer.questionId, answer.answerKey
                    )
                })
        ).map {
            testsMapper.testResultDTOToEntity(it)
        }.map {
            Result.success(it)
        }.doOnError { e ->
            logger.error("Error submitting test result", e)
        }.onErrorReturn {
            Result.failure(it)
        }

    override fun loadTestResults(testId: String) =
        testsApi.getTestResults(testId).map {
            testsMapper.testResultDTOToEntityPopulate(it)
        }.map {
            Result.success(it)
        }.doOnError { e ->
            logger.error("Error loading single test result", e)
        }.onErrorReturn {
            Result.failure(it)
        }

    override fun checkAlreadySubmitted(testId: String) =
        testsApi.checkAlreadySubmitted(testId)
            .map { it.alreadySubmitted }
            .map {
                Result.success(it)
            }.doOnError { e ->
                logger.error("Error checking if already submitted", e)
            }.onErrorReturn {
                Result.failure(it)
            }
}
