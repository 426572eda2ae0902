/*
 * Test contract. It lists tests filtered by TestState with paging, loads one active test by id,
 * checks whether a test was already submitted, fetches its results, and submits a list of Answer
 * objects for a Test, which yields the TestResult.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.entity.test.TestListResponse
import com.brameren.luedu.domain.entity.test.TestResult
import com.brameren.luedu.ui.tests.TestState
import io.reactivex.rxjava3.core.Single

interface TestsRepository {

    fun checkAlreadySubmitted(testId: String): Single<Result<Boolean>>

    fun loadTests(
        state: TestState,
        page: Int,
        itemsPerPage: Int
    ): Single<Result<TestListResponse>>

    fun loadActiveTest(id: String): Single<Result<Test>>

    fun loadTestResults(testId: String): Single<Result<TestResult>>

    fun submitTest(test: Test, answers: List<Answer>): Single<Result<TestResult>>
}
