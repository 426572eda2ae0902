/*
 * Decides whether to offer the account upgrade: the stored showUpgradeAccount preference must be
 * on and the current user must not already be a StudentUser.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.data.preferences.AppPreferences
import com.brameren.luedu.domain.entity.user.StudentUser
import com.brameren.luedu.domain.repository.UserRepository

class ShowUpgradeAccount(
    private val userRepository: UserRepository,
    private val preferences: AppPreferences,
) {

    operator fun invoke(): Boolean {
        return preferences.showUpgradeAccount
            && userRepository.user !is StudentUser
    }

}
