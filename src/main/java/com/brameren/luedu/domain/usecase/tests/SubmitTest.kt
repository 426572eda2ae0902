/*
 * Sends a test and its list of answers to the tests repository's submitTest and returns that
 * Single of Result as is, checking nothing first.
 */
package com.brameren.luedu.domain.usecase.tests

import com.brameren.luedu.domain.entity.questions.Answer
import com.brameren.luedu.domain.entity.test.Test
import com.brameren.luedu.domain.entity.test.TestResult
import com.brameren.luedu.domain.repository.TestsRepository

import io.reactivex.rxjava3.core.Single

class SubmitTest(private val testsRepository: TestsRepository) {

    operator fun invoke(test: Test, answers: List<Answer>): Single<Result<TestResult>> {
        return testsRepository.submitTest(test,answers)
    }

}
