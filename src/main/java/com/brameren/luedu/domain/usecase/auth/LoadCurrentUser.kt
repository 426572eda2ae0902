/*
 * Forwards to UserRepository.loadCurrentUser and returns its Result unchanged, without storing the
 * user as LoginUser does.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Single

data class LoadCurrentUser(
    private val userRepository: UserRepository
) {

    operator fun invoke(): Single<Result<User>> {
        return userRepository.loadCurrentUser()
    }
}
