/*
 * Forwards a test id to the repository's result lookup and returns the repository's Single of
 * Result unchanged, with no mapping.
 */
package com.brameren.luedu.domain.usecase.tests

import com.brameren.luedu.domain.entity.test.TestResult
import com.brameren.luedu.domain.repository.TestsRepository

import io.reactivex.rxjava3.core.Single

class LoadTestResults(private val testsRepository: TestsRepository) {

    operator fun invoke(testId: String): Single<Result<TestResult>> {
        return testsRepository.loadTestResults(testId)
    }

}
