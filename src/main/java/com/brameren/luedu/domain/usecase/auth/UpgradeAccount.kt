/*
 * Upgrades the current account with a code by delegating to UserRepository.upgradeUser and
 * returning its Single of a FormResponse result unchanged.
 */
package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.repository.UserRepository

import io.reactivex.rxjava3.core.Single

class UpgradeAccount(
    private val userRepository: UserRepository,
) {

    operator fun invoke(code: String): Single<Result<FormResponse>> {
        return userRepository.upgradeUser(code)
    }

}
