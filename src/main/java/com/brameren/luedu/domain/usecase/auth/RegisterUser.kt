/*
 * Registration entry point that passes username, email and password unchanged to
 * AuthRepository.register and returns its Single of a FormResponse result.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.repository.AuthRepository

import io.reactivex.rxjava3.core.Single

class RegisterUser(
    private val authRepository: AuthRepository
) {

    operator fun invoke(
        username: String,
        email: String,
        password: String
    ): Single<Result<FormResponse>> = authRepository.register(username, email, password)

}
