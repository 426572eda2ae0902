/*
 * Checks for a question database update only when the current session is authenticated, reading a
 * single session from the session stream and branching on its type.
 */
package com.brameren.luedu.domain.usecase.question

import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import com.brameren.luedu.domain.repository.QuestionsRepository
import com.brameren.luedu.domain.repository.SessionRepository

import io.reactivex.rxjava3.core.Single

class DatabaseUpdateAvailable(
    private val sessionRepository: SessionRepository,
    private val questionsRepository: QuestionsRepository
) {
    /**
     * forceCheck goes to the repository unchanged; firstOrError takes the first session emitted
     * and signals an error if the stream completes without one.
     */
    operator fun invoke(forceCheck: Boolean): Single<Result<DatabaseUpdate>> =
        sessionRepository.sessionObservable
            .firstOrError()
            .flatMap { session ->
                // Unauthenticated sessions always report that no update is available
                if (session is AuthenticatedSession) {
                    questionsRepository.databaseUpdateAvailable(forceCheck)
                } else {
                    Single.just(Result.success(DatabaseUpdate.NoUpdate))
                }
            }
}
