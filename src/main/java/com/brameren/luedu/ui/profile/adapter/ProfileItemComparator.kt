/*
 * Tells DiffUtil how profile entries compare across list updates, matching entries by title and
 * redrawing a row when its models are unequal.
 */
package com.brameren.luedu.ui.profile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brameren.luedu.ui.profile.models.ProfileItemUiModel

object ProfileItemComparator : DiffUtil.ItemCallback<ProfileItemUiModel>() {
    override fun areItemsTheSame(
        oldItem: ProfileItemUiModel,
        newItem: ProfileItemUiModel
    ): Boolean {
        // Info items never match, not even each other, so a list update replaces the info row
        // rather than keeping it.
        return oldItem is ProfileItemUiModel.ProfileActionUiModel
                && newItem is ProfileItemUiModel.ProfileActionUiModel
                && oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: ProfileItemUiModel, newItem: ProfileItemUiModel
    ): Boolean = oldItem == newItem
}
