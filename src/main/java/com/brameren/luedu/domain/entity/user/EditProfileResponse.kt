/*
 * Form response that reports the outcome of a profile edit.
 */
package com.brameren.luedu.domain.entity.user

import com.brameren.luedu.domain.entity.form.FormResponse

/**
 * The message may be left out when constructing it.
 */
data class EditProfileResponse(
    override val message: String = "",
) : FormResponse
