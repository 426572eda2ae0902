/*
 * Emits Result.success(true) when the first session from the repository is not an
 * UninitializedSession, and success(false) when it is.
 */
package com.brameren.luedu.domain.usecase.startup

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.data.models.UninitializedSession
import com.brameren.luedu.domain.repository.SessionRepository

import io.reactivex.rxjava3.core.Single

class ShowWelcome(private val sessionRepository: SessionRepository) {

    operator fun invoke(): Single<Result<Boolean>> {
        return sessionRepository.sessionObservable
            .map { it !is UninitializedSession }
            .map { Result.success(it) }
            .doOnError {
                createLogger(this).error("Error checking welcome skip", it)
            }
            .onErrorReturn {
                Result.failure(it)
            }
            .firstOrError()
    }
}
