/*
 * Logs a user in after first reading the current device token. If a token is found, it is sent
 * with a readable device name as PushData. If the token lookup fails, login goes ahead with no
 * push data. A successful login stores an authenticated session built from the access token, the
 * returned user and the token as last registered. A failed login clears both the user and the
 * session.
 */
package com.brameren.luedu.domain.usecase.auth

import android.os.Build
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.domain.entity.auth.LoginResponse
import com.brameren.luedu.domain.entity.auth.PushData
import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.repository.AuthRepository
import com.brameren.luedu.domain.repository.DeviceTokenRepository
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Single

class LoginUser(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val deviceTokenRepository: DeviceTokenRepository
) {

    operator fun invoke(
        username: String,
        password: String
    ): Single<Result<FormResponse>> {
        // The token lookup runs before the login request, so the login call waits for it to
        // finish.
        return deviceTokenRepository
            .currentDeviceToken
            .flatMap { result ->
                if (result.isSuccess) {
                    doLogin(
                        username = username,
                        password = password,
                        pushData = result
                            .getOrNull()
                            ?.let { token ->
                                PushData(pushId = token, deviceModel = getDeviceName())
                            }
                    )
                } else {
                    // A failed token lookup does not stop the login; it only drops push
                    // registration.
                    doLogin(username, password, null)
                }
            }
    }

    private fun doLogin(
        username: String,
        password: String,
        pushData: PushData?
    ): Single<Result<FormResponse>> {
        return authRepository
            .login(username, password, pushData)
            .doOnSuccess { result ->
                if (result.isSuccess) {
                    // A successful login result is read as a LoginResponse to reach the access
                    // token and the user.
                    val authResponse = result.getOrNull()!! as LoginResponse
                    sessionRepository
                        .update(AuthenticatedSession(authResponse.accessToken.value))
                    userRepository.updateCurrentUser(authResponse.user)
                    // The token is saved as last registered only if it was sent with this login,
                    // so a login without push data leaves the stored value as it was.
                    pushData?.pushId?.let { token ->
                        deviceTokenRepository.updateLastRegisteredToken(token)
                    }
                } else {
                    // Clearing both here means a failed attempt leaves no user or session from an
                    // earlier login behind.
                    userRepository.clearCurrentUser()
                    sessionRepository.clear()
                }
            }
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // Example: MANUFACTURER "acme" and MODEL "X1" give "Acme X1". MANUFACTURER "Acme" and
        // MODEL "Acme X1" give "Acme X1", because the model already starts with the maker and the
        // name is not repeated.
        return if (model.lowercase().startsWith(manufacturer.lowercase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    private fun capitalize(str: String): String {
        if (str.isEmpty()) {
            return ""
        }

        val first = str[0]
        // Only the first character changes: "x1" becomes "X1", a string that already starts upper
        // case is returned as is, and an empty string returns early.
        return if (first.isUpperCase()) {
            str
        } else {
            first.uppercaseChar().toString() + str.substring(1)
        }
    }
}
