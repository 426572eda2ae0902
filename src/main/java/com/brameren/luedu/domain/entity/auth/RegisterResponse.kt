/*
 * Registration result whose only content is a nullable form message.
 */
package com.brameren.luedu.domain.entity.auth

import com.brameren.luedu.domain.entity.form.FormResponse

data class RegisterResponse(
    override val message: String?
): FormResponse
