/*
 * Declares the authentication calls: login, logout, registration, code verification, password
 * recovery, activation resend and push token rotation. Each returns a Single of a Kotlin Result,
 * which use cases such as LoginUser and LogoutUser check with isSuccess.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.auth.PushData
import com.brameren.luedu.domain.entity.form.FormResponse
import io.reactivex.rxjava3.core.Single

interface AuthRepository {

    /**
     * pushData is null when no device token could be read, and LoginUser then logs in without push
     * details.
     */
    fun login(
        username: String,
        password: String,
        pushData: PushData?
    ): Single<Result<FormResponse>>

    fun logout(deviceToken: String?): Single<Result<Boolean>>

    fun verify(code: String): Single<Result<FormResponse>>

    fun register(username: String, email: String, password: String): Single<Result<FormResponse>>

    fun forgotPassword(email: String): Single<Result<Boolean>>

    fun resendActivation(email: String): Single<Result<Boolean>>

    fun updatePushToken(oldToken: String, newToken: String): Single<Result<Boolean>>
}
