/*
 * Two singleton TestStatus states; this AlreadySubmitted is a different object from
 * ActiveTestStatus.AlreadySubmitted.
 */
package com.brameren.luedu.domain.entity.test

sealed class CompletedTestStatus: TestStatus {
    object AlreadySubmitted: CompletedTestStatus()
    object NotSubmitted: CompletedTestStatus()
}
