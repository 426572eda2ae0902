/*
 * Implements the auth repository by calling the auth and profile network APIs and turning each
 * reply into a Result. Every public method follows one shape: call the API, map success to
 * Result.success, log any error and convert it with onErrorReturn into Result.failure. Callers
 * therefore receive outcomes as values, and the returned Single does not signal errors itself.
 * Login is the only flow that reads the reply: it takes the session token from a response header
 * and the user from the body through the user mapper. Push data passes the other way, converted
 * into its DTO before the login request is sent.
 */
package com.brameren.luedu.data.repositories.auth

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.models.auth.LoginRequestDTO
import com.brameren.luedu.data.models.auth.LoginResponseDTO
import com.brameren.luedu.data.models.auth.PushDataDTO
import com.brameren.luedu.data.network.api.AuthApi
import com.brameren.luedu.data.network.api.ProfileApi
import com.brameren.luedu.data.network.error.NetworkErrorMapper
import com.brameren.luedu.data.repositories.user.UserMapper
import com.brameren.luedu.domain.entity.auth.AccessToken
import com.brameren.luedu.domain.entity.auth.LoginResponse
import com.brameren.luedu.domain.entity.auth.PushData
import com.brameren.luedu.domain.entity.auth.RegisterResponse
import com.brameren.luedu.domain.entity.auth.ValidateResponse
import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.domain.repository.AuthRepository
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import retrofit2.Response

class AuthDataProvider(
    private val authApi: AuthApi,
    private val profileApi: ProfileApi,
    private val userMapper: UserMapper,
    private val networkErrorMapper: NetworkErrorMapper,
    private val schedulers: AppSchedulers,
) : AuthRepository {

    private val logger = createLogger(this)

    override fun login(username: String, password: String, pushData: PushData?): Single<Result<FormResponse>> =
        authApi.login(LoginRequestDTO(username, password, pushData?.toDTO()))
            .subscribeOn(schedulers.io)
            .flatMap { response ->
                if (response.errorBody() != null)
                    // An error body means a non-success HTTP reply. It is wrapped in HttpException
                    // and passed through the error mapper, so the chain fails and the failure is
                    // logged below.
                    Single.error(networkErrorMapper(HttpException(response)))
                else
                    Single.just(response)
            }
            .map<Result<FormResponse>> { response ->
                val accessToken = response.extractAccessToken()
                val user = response.extractUser()
                // Both the header token and the mapped user are required. A reply missing either
                // becomes a failure value here, which bypasses doOnError and so is not logged.
                if (accessToken != null && user != null)
                    Result.success(LoginResponse(accessToken = accessToken, user = user))
                else
                    Result.failure(IllegalStateException("Error parsing login response"))
            }
            .doOnError { logger.error("Error logging in", it) }
            .onErrorReturn { Result.failure(it) }

    /**
     * The profile reply content is discarded, and any success yields a RegisterResponse with a
     * fixed message.
     */
    override fun register(username: String, email: String, password: String): Single<Result<FormResponse>> =
        profileApi.createProfile(username, email, password)
            .map { RegisterResponse("Registration ok") }
            .map<Result<FormResponse>> { Result.success(it) }
            .doOnError { logger.error("Error registering user", it) }
            .onErrorReturn { Result.failure(it) }

    override fun verify(code: String): Single<Result<FormResponse>> =
        authApi.validateAuth(code)
            .map<Result<FormResponse>> { Result.success(ValidateResponse("Validation ok")) }
            .doOnError { logger.error("Error verifying user", it) }
            .onErrorReturn { Result.failure(it) }

    /**
     * A null device token is passed straight to the API.
     */
    override fun logout(deviceToken: String?): Single<Result<Boolean>> =
        authApi.logout(deviceToken)
            .subscribeOn(schedulers.io)
            .map<Result<Boolean>> { Result.success(true) }
            .doOnError { logger.error("Error logging out", it) }
            .onErrorReturn { Result.failure(it) }

    override fun updatePushToken(oldToken: String, newToken: String): Single<Result<Boolean>> =
        authApi.updatePushToken(oldToken, newToken)
            .subscribeOn(schedulers.io)
            .map<Result<Boolean>> { Result.success(true) }
            .doOnError { logger.error("Error updating push token", it) }
            .onErrorReturn {
                Result.failure(
                    it
                )
            }

    override fun forgotPassword(email: String): Single<Result<Boolean>> =
        authApi.forgotPassword(email)
            .map<Result<Boolean>> { Result.success(true) }
            .doOnError { logger.error("Error sending pass reset request", it) }
            .onErrorReturn { Result.failure(it) }

    override fun resendActivation(email: String): Single<Result<Boolean>> =
        profileApi.resendActivation(email)
            .map<Result<Boolean>> { Result.success(true) }
            .doOnError { logger.error("Error sending activation link resend", it) }
            .onErrorReturn { Result.failure(it) }

    /**
     * Reads the sessionId header; if the header is absent the token is null and login fails.
     */
    private fun Response<LoginResponseDTO>.extractAccessToken(): AccessToken? =
        headers()["sessionId"]?.let { AccessToken(it) }

    /**
     * Returns null when the body or its user field is missing, otherwise the mapped entity.
     */
    private fun Response<LoginResponseDTO>.extractUser(): User? =
        body()?.user?.let { userDto -> userMapper.userDTOtoEntity(userDto) }

    /**
     * Copies device type, push id and device model positionally into the DTO.
     */
    private fun PushData.toDTO(): PushDataDTO =
        PushDataDTO(deviceType, pushId, deviceModel)
}
