/*
 * Maps a generic Form onto the EditProfile use case. It reads the four text fields by their
 * EditProfileForm keys and returns the use case's Single result without changing it.
 */
package com.brameren.luedu.ui.profile.edit.domain

import com.brameren.luedu.domain.entity.form.FormResponse
import com.brameren.luedu.domain.usecase.profile.EditProfile
import com.brameren.luedu.ui.form.domain.SubmitForm
import com.brameren.luedu.ui.form.extensions.textValue
import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.profile.edit.model.EditProfileForm.Companion.KEY_EMAIL
import com.brameren.luedu.ui.profile.edit.model.EditProfileForm.Companion.KEY_FIRST_NAME
import com.brameren.luedu.ui.profile.edit.model.EditProfileForm.Companion.KEY_LAST_NAME
import com.brameren.luedu.ui.profile.edit.model.EditProfileForm.Companion.KEY_MIDDLE_NAME
import io.reactivex.rxjava3.core.Single

class SubmitEditProfile(
    private val editProfile: EditProfile
) : SubmitForm() {

    override operator fun invoke(form: Form): Single<Result<FormResponse>> {
        // Only email falls back to an empty string when textValue yields null. The first, middle
        // and last names are passed on as possibly null values.
        return editProfile(
            form.textValue(KEY_EMAIL) ?: "",
            form.textValue(KEY_FIRST_NAME),
            form.textValue(KEY_MIDDLE_NAME),
            form.textValue(KEY_LAST_NAME)
        )
    }
}
