/*
 * Keeps the signed-in user and calls the profile API. Every read and write of the current user
 * goes through one private property, which stores into the cache and pushes to a state flow, so
 * observers see each change made here. Each network call returns a Single of Result: failures are
 * logged and become Result.failure instead of errors.
 */
package com.brameren.luedu.data.repositories.user

import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.data.network.api.ProfileApi
import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.entity.user.EditProfileResponse
import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.ui.upgrade.model.UpgradeAccountResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UserDataProvider(
    private val profileApi: ProfileApi,
    private val cache: UserCache,
    private val userMapper: UserMapper,
) : UserRepository {
    private val logger = createLogger()

    /**
     * _user has no backing field, so this reads the cache at construction and the flow starts with
     * whatever user it already holds.
     */
    private val userStateFlow = MutableStateFlow(_user)
    override val userFlow: Flow<User?> = userStateFlow

    private var _user: User?
        get() = cache.user
        set(value) {
            // The cache is set before the flow, so a collector that reads user sees the new value.
            cache.user = value
            userStateFlow.value = value
        }
    override val user: User?
        get() = _user

    override fun updateCurrentUser(user: User) {
        _user = user
    }

    override fun clearCurrentUser() {
        _user = null
    }

    override fun upgradeUser(code: String): Single<Result<FormResponse>> =
        profileApi.upgrade(code).map<FormResponse> {
            // Any successful response is replaced by a fixed message; the API's payload is not
            // read.
            UpgradeAccountResponse(message = "Upgrade complete")
        }.map {
            Result.success(it)
        }.doOnError {
            logger.error("Error upgrading user", it)
        }.onErrorReturn {
            Result.failure(it)
        }

    override fun loadCurrentUser(): Single<Result<User>> =
        profileApi.me().map {
            userMapper.userDTOtoEntity(it)
        }.doOnSuccess {
            // The user is stored only on success and before wrapping, so a failed load keeps the
            // previous user.
            _user = it
        }.map {
            Result.success(it)
        }.doOnError {
            logger.error("Error loading current user", it)
        }.onErrorReturn {
            Result.failure(it)
        }

    override fun updateUser(
        email: String,
        firstName: String?,
        middleName: String?,
        lastName: String?
    ): Single<Result<FormResponse>> =
        profileApi.editProfile(
            userId = _user?.id ?: "",
            email = email,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName
        ).map<FormResponse> {
            EditProfileResponse(message = "Edit success")
        }.map {
            Result.success(it)
        }.doOnError {
            logger.error("Error editing user", it)
        }.onErrorReturn {
            Result.failure(it)
        }
}
