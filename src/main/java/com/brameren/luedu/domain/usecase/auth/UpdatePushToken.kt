/*
 * Keeps the backend's push token in step with a newly issued one. invoke reads the last registered
 * token, and only when one exists and differs does doUpdateToken ask AuthRepository to swap it
 * remotely and then store it locally. Every path ends in a Result rather than an error.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.core.extensions.isNotNullNorEmpty
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.safeOnError
import com.brameren.luedu.core.rx.safeOnSuccess
import com.brameren.luedu.domain.repository.AuthRepository
import com.brameren.luedu.domain.repository.DeviceTokenRepository

import io.reactivex.rxjava3.core.Single

import org.slf4j.Logger

class UpdatePushToken(
    private val deviceTokenRepository: DeviceTokenRepository,
    private val authRepository: AuthRepository
) {

    private val logger: Logger = createLogger()

    operator fun invoke(
        newToken: String,
    ): Single<Result<Boolean>> {
        return deviceTokenRepository.lastRegisteredToken
            .flatMap {
                when {
                    it.isSuccess -> {
                        val oldToken = it.getOrNull()
                        when {
                            // Only a stored token that passes isNotNullNorEmpty is replaced
                            // remotely; the !! below relies on this check.
                            oldToken.isNotNullNorEmpty() -> {
                                // old token exists - we can do token update
                                if (oldToken != newToken) {
                                    logger.debug("Old token exits - do update")
                                    doUpdateToken(oldToken!!, newToken)
                                } else {
                                    logger.warn("Tokens are same - skip update")
                                    // When both tokens are equal, for example both "abc", nothing
                                    // is sent and success is reported.
                                    Single.just(Result.success(true))
                                }
                            }
                            else -> {
                                // old token is empty - reject token update
                                logger.warn("Old token is empty - skip update")
                                // With no old token there is nothing to replace remotely, so
                                // success is returned and nothing is stored locally either.
                                Single.just(Result.success(true))
                            }
                        }
                    }
                    else -> {
                        // A failed read that carries no exception still becomes a failure, through
                        // IllegalStateException.
                        val e = it.exceptionOrNull() ?: IllegalStateException("Device token is empty")
                        logger.error("Error fetching old token", e)
                        Single.just(Result.failure(e))
                    }
                }
            }
    }

    private fun doUpdateToken(
        oldToken: String,
        newToken: String
    ): Single<Result<Boolean>> {
        // Example: old "a" and new "b" call updatePushToken("a", "b"); "b" is saved locally only
        // on success, so a remote failure leaves "a" stored for the next attempt.
        return authRepository.updatePushToken(oldToken, newToken)
            .flatMap {
                when {
                    it.isSuccess -> {
                        // push token is updated on remote. We can update local one
                        Single.create<Boolean> { emitter ->
                            try {
                                // A throw while saving is caught and returned as Result.failure,
                                // even though the remote side already holds the new token.
                                deviceTokenRepository.updateLastRegisteredToken(newToken)
                                emitter.safeOnSuccess(true)
                            } catch (e: Exception) {
                                emitter.safeOnError(e)
                            }
                        }
                            .map { Result.success(it) }
                            .onErrorReturn { Result.failure(it) }
                    }
                    else -> {
                        // push token could not be updated on remote - pass the failure up
                        Single.just(it)
                    }
                }
            }
    }

}
