/*
 * Forwards a profile edit to the user repository, where email is required and the three name parts
 * may be null, and returns its Single unchanged.
 */
package com.brameren.luedu.domain.usecase.profile

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.repository.UserRepository

import io.reactivex.rxjava3.core.Single

class EditProfile(private val userRepository: UserRepository) {
    operator fun invoke(
        email: String,
        firstName: String?,
        middleName: String?,
        lastName: String?
    ): Single<Result<FormResponse>> = userRepository.updateUser(email, firstName, middleName, lastName)
}
