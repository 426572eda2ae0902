/*
 * Holds the logged user as a nullable value and as a Flow, which are set and cleared locally. It
 * also offers remote calls that reload the user, edit the profile and upgrade the account with a
 * code.
 */
package com.brameren.luedu.domain.repository

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.entity.user.User
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    /**
     * This value represents the currently logged user.
     *
     */
    val user: User?

    /**
     * This is the observable version of [user]
     *
     */
    val userFlow: Flow<User?>

    fun loadCurrentUser(): Single<Result<User>>

    fun updateCurrentUser(user: User)

    fun clearCurrentUser()

    /**
     * Only email is required; each name part may be null.
     */
    fun updateUser(
        email: String,
        firstName: String?,
        middleName: String?,
        lastName: String?
    ): Single<Result<FormResponse>>

    fun upgradeUser(code: String): Single<Result<FormResponse>>
}
