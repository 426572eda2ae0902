/*
 * Logs out by reading the current device token and passing it to AuthRepository.logout. If the
 * lookup fails, null is passed instead. ClearSession runs only after the logout call succeeds. A
 * failed logout returns its Result and leaves the local session and user in place.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.domain.repository.AuthRepository
import com.brameren.luedu.domain.repository.DeviceTokenRepository
import io.reactivex.rxjava3.core.Single

class LogoutUser(
    private val deviceTokenRepository: DeviceTokenRepository,
    private val authRepository: AuthRepository,
    private val clearSession: ClearSession
) {

    private val logger = createLogger()

    operator fun invoke(): Single<Result<Boolean>> {
        return deviceTokenRepository
            .currentDeviceToken
            .flatMap { result ->
                if (result.isSuccess) {
                    doLogout(result.getOrNull())
                } else {
                    // A failure to read the token is logged but does not block the logout.
                    logger.error(
                        "Error loading current token for logout",
                        result.exceptionOrNull()
                    )
                    doLogout(null)
                }
            }
    }

    private fun doLogout(token: String?): Single<Result<Boolean>> {
        return authRepository
            .logout(token)
            .flatMap { result ->
                if (result.isSuccess) {
                    clearSession()
                } else {
                    // The failed Result is passed through, so the user stays signed in locally
                    // when the logout request fails.
                    Single.just(result)
                }
            }
    }
}
