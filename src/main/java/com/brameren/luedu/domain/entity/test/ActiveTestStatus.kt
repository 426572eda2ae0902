/*
 * Four singleton TestStatus states; a when over ActiveTestStatus needs no else branch.
 */
package com.brameren.luedu.domain.entity.test

sealed class ActiveTestStatus: TestStatus {
    object Available: ActiveTestStatus()
    object Expired: ActiveTestStatus()
    object Closed: ActiveTestStatus()
    object AlreadySubmitted: ActiveTestStatus()
}
