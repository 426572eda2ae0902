/*
 * Profile screen model holding the list rows. Only the authenticated variant carries a display
 * name and an optional school name.
 */
package com.brameren.luedu.ui.profile.models

sealed class ProfileUiModel {
    abstract val items: List<ProfileItemUiModel>

    data class AuthenticatedUiModel(
        override val items: List<ProfileItemUiModel>,
        val name: String,
        val schoolName: String?
    ): ProfileUiModel()

    data class GuestUiModel(override val items: List<ProfileItemUiModel>): ProfileUiModel()
}
