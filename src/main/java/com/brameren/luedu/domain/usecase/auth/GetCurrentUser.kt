/*
 * Returns UserRepository.userFlow as is, so collectors get each nullable User it emits, including
 * null.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class GetCurrentUser(
    private val userRepository: UserRepository
) {
    operator fun invoke(): Flow<User?> = userRepository.userFlow
}
