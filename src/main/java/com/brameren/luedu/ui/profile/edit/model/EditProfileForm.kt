/*
 * Holds the profile edit inputs keyed by name. The companion keys are the ones SubmitEditProfile
 * reads when it builds the update.
 */
package com.brameren.luedu.ui.profile.edit.model

import com.brameren.luedu.ui.form.model.Form
import com.brameren.luedu.ui.form.model.FormInput

data class EditProfileForm(override val inputs: Map<String, FormInput>) : Form {

    companion object {
        const val KEY_EMAIL = "email"
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_MIDDLE_NAME = "middleName"
        const val KEY_LAST_NAME = "lastName"
    }
}
