/*
 * Shows one profile action row and forwards row clicks to the adapter's callback; the adapter
 * calls unbind on recycling so a reused row drops the old item's listener.
 */
package com.brameren.luedu.ui.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.databinding.ProfileItemBinding
import com.brameren.luedu.ui.profile.models.ProfileItemUiModel

class ProfileActionViewHolder(
    val binding: ProfileItemBinding,
    private val onItemClick: (ProfileItemUiModel.ProfileActionUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileItemUiModel.ProfileActionUiModel) {
        binding.profileItem.setText(item.title)
        binding.profileItem.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)

        binding.root.setOnClickListener {
            onItemClick(item)
        }
    }

    fun unbind() {
        binding.root.setOnClickListener(null)
    }

    init {
        // Clicks on the row play no system click sound.
        binding.root.isSoundEffectsEnabled = false
    }
}
