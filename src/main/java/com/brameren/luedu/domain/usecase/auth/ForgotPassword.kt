/*
 * Use case that passes the email straight to AuthRepository.forgotPassword and returns its Result
 * unchanged.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.domain.repository.AuthRepository
import io.reactivex.rxjava3.core.Single

class ForgotPassword(private val authRepository: AuthRepository) {

    operator fun invoke(email: String): Single<Result<Boolean>> {
        return authRepository.forgotPassword(email)
    }
}
