/*
 * Resolves the current user only when the session repository's first emitted session is
 * authenticated, and returns the outcome as a Result inside a Single. A failed user load also
 * clears the stored session and the cached user.
 */
package com.brameren.luedu.ui.upgrade.domain

import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository

import io.reactivex.rxjava3.core.Single

class LoadCurrentUser(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository
) {

    /**
     * Only the first session is read. If the stream completes without emitting one, the Single
     * errors instead of emitting a failed Result.
     */
    operator fun invoke(): Single<Result<User>> =
        sessionRepository.sessionObservable.firstOrError()
            .flatMap { session ->
                if (session is AuthenticatedSession) {
                    loadUser()
                } else {
                    Single.just(Result.failure(IllegalStateException("Invalid session")))
                }
            }

    // A failed user load drops the stored session and cached user
    private fun loadUser(): Single<Result<User>> =
        userRepository.loadCurrentUser()
            .doOnSuccess { result ->
                if (result.isFailure) {
                    sessionRepository.clear()
                    userRepository.clearCurrentUser()
                }
            }

}
