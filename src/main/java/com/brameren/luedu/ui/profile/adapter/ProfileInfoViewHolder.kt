package com.brameren.luedu.ui.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.databinding.ProfileListInfoItemBinding

class ProfileInfoViewHolder(
    private val binding: ProfileListInfoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // This text is fixed and does not depend on the bound item.
        binding.titleView.text = "Luedu v2.0.0 (20016)"
    }

    /**
     * Click sounds are off, matching the action rows.
     */
    init {
        binding.root.isSoundEffectsEnabled = false
    }
}
