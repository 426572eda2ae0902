/*
 * Asks the questions repository to update the database version and logs a debug message whenever
 * the returned Single succeeds, whether its Result holds success or failure.
 */
package com.brameren.luedu.domain.usecase.question

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.entity.questions.DatabaseVersion
import com.brameren.luedu.domain.repository.QuestionsRepository

import io.reactivex.rxjava3.core.Single

class UpdateDatabaseVersion(
    private val questionsRepository: QuestionsRepository
) {
    operator fun invoke(databaseVersion: DatabaseVersion): Single<Result<Boolean>> =
        questionsRepository.updateDatabaseVersion(databaseVersion)
            .doOnSuccess { createLogger().debug("Database version updated") }
}
