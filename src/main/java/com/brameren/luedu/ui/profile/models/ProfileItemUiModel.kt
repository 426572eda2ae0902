/*
 * Rows of the profile list: a single app-info row, or an action row pairing a ProfileAction with
 * drawable and string resources.
 */
package com.brameren.luedu.ui.profile.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ProfileItemUiModel {
    object AppInfoUiModel : ProfileItemUiModel()
    data class ProfileActionUiModel(
        val action: ProfileAction,
        @DrawableRes val icon: Int,
        @StringRes val title: Int
    ) : ProfileItemUiModel()
}
