/*
 * Asks AuthRepository to resend the activation for an email and returns its Single of a Boolean
 * result unchanged.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.domain.repository.AuthRepository

import io.reactivex.rxjava3.core.Single

class ResendActivation(
    private val authRepository: AuthRepository
) {

    operator fun invoke(email: String): Single<Result<Boolean>> =
        authRepository.resendActivation(email)

}
