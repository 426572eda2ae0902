/*
 * Passes a test id to the tests repository's active-test lookup and returns its Single of Result
 * without any added logic.
 */
package com.brameren.luedu.domain.usecase.tests

import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.repository.TestsRepository

import io.reactivex.rxjava3.core.Single

class LoadActiveTest(private val testsRepository: TestsRepository) {

    operator fun invoke(testId: String): Single<Result<Test>>{
        return testsRepository.loadActiveTest(testId)
    }

}
