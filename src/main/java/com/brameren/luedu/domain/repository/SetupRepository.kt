/*
 * Declares one call that imports the question database and reports a Boolean Result.
 */
package com.brameren.luedu.domain.repository

import io.reactivex.rxjava3.core.Single

interface SetupRepository {

    fun importDatabase(): Single<Result<Boolean>>
}
