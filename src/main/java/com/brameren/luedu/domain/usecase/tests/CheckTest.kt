/*
 * Works out a test's status. An active test is first matched against its start and end times on
 * the device clock, and gets Unavailable, Closed or Expired without a repository call when it
 * falls outside them. Every other case asks the repository whether the test was already submitted
 * and maps that flag to the status type for the test's kind.
 */
package com.brameren.luedu.domain.usecase.tests

import com.brameren.luedu.domain.entity.test.ActiveTestStatus
import com.brameren.luedu.domain.entity.test.CompletedTestStatus
import com.brameren.luedu.domain.entity.test.TestStatus
import com.brameren.luedu.domain.entity.test.Unavailable
import com.brameren.luedu.domain.repository.TestsRepository
import com.brameren.luedu.ui.tests.TestUiModel

import io.reactivex.rxjava3.core.Single

import java.time.LocalDateTime

class CheckTest(private val testsRepository: TestsRepository) {

    operator fun invoke(test: TestUiModel): Single<Result<TestStatus>> {
        if (test is TestUiModel.ActiveTestUiModel){
            val now = LocalDateTime.now()
            // Both times missing means Unavailable; if just one is missing, only the other bound
            // is checked below.
            if(test.startTime==null && test.endTime == null ) return Single.just(Result.success(Unavailable))

            // Comparisons use the device's local clock and are strict. A test running 10:00–11:00
            // is still Available at exactly 10:00 and at 11:00. A time that is not set leaves that
            // side of the window open.
            if (test.startTime != null && now.isBefore(test.startTime)) return Single.just(Result.success(ActiveTestStatus.Closed))

            // With an end of 11:00, a check at 11:00:01 returns Expired here.
            if (test.endTime != null && now.isAfter(test.endTime)) return Single.just(Result.success(ActiveTestStatus.Expired))
        }

        // Completed tests skip the time checks and reach this call directly.
        return testsRepository.checkAlreadySubmitted(test.id).map { result ->
            when {
                result.isSuccess -> {
                    val isSubmitted = result.getOrNull()!!
                    Result.success(
                        when(test){
                            is TestUiModel.ActiveTestUiModel -> {
                                if (isSubmitted) ActiveTestStatus.AlreadySubmitted else ActiveTestStatus.Available
                            }

                            is TestUiModel.CompletedTestUiModel ->{
                                if (isSubmitted) CompletedTestStatus.AlreadySubmitted else CompletedTestStatus.NotSubmitted
                            }
                        }
                    )
                }

                else -> {
                    Result.failure(
                        result.exceptionOrNull() ?: Throwable("Unknown error")
                    )
                }
            }

        }
    }

}
