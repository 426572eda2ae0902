package com.brameren.luedu.ui.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.BuildConfig
import com.brameren.luedu.databinding.ProfileListInfoItemBinding

class ProfileInfoViewHolder(
    private val binding: ProfileListInfoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // The app's version; it does not depend on the bound item.
        binding.titleView.text = "Luedu v${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
    }

    /**
     * Click sounds are off, matching the action rows.
     */
    init {
        binding.root.isSoundEffectsEnabled = false
    }
}
