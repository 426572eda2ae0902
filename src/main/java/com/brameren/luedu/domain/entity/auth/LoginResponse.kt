/*
 * Carries a login result, with the access token, the user, and a form message that defaults to
 * empty.
 */
package com.brameren.luedu.domain.entity.auth

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.entity.user.User

data class LoginResponse (
    val accessToken: AccessToken,
    val user: User,
    override val message: String = ""
): FormResponse
