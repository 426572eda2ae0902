/*
 * Validation result whose only content is a nullable form message.
 */
package com.brameren.luedu.domain.entity.auth

import com.brameren.luedu.domain.entity.form.FormResponse

data class ValidateResponse(
    override val message: String?
): FormResponse
