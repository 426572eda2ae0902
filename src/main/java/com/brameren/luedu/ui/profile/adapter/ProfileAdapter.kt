/*
 * Shows a mixed list of profile entries in a RecyclerView, diffing updates with
 * ProfileItemComparator. Each model subtype maps to a view type, which picks the layout and holder
 * to inflate, and binding casts the item back to the subtype that holder expects. Action rows
 * receive the click callback, while the info row needs no item data. Recycled action holders are
 * unbound so they stop calling back for an old item.
 */
package com.brameren.luedu.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.R
import com.brameren.luedu.databinding.ProfileItemBinding
import com.brameren.luedu.databinding.ProfileListInfoItemBinding
import com.brameren.luedu.ui.profile.models.ProfileItemUiModel

class ProfileAdapter(
    private val onItemClick: (ProfileItemUiModel.ProfileActionUiModel) -> Unit
) : ListAdapter<ProfileItemUiModel, RecyclerView.ViewHolder>(ProfileItemComparator) {

    override fun getItemViewType(position: Int): Int {
        // Any other subtype falls to the default view type, which onCreateViewHolder rejects by
        // throwing.
        return when (getItem(position)) {
            is ProfileItemUiModel.ProfileActionUiModel -> TYPE_ACTION
            is ProfileItemUiModel.AppInfoUiModel -> TYPE_INFO
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ACTION -> {
                val binding = ProfileItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProfileActionViewHolder(binding, onItemClick)
            }

            TYPE_INFO -> {
                val binding = ProfileListInfoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProfileInfoViewHolder(binding)
            }

            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileActionViewHolder -> {
                // The cast holds because only action items produce TYPE_ACTION, the only type that
                // creates this holder.
                holder.bind(getItem(position) as ProfileItemUiModel.ProfileActionUiModel)
            }

            is ProfileInfoViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ProfileActionViewHolder -> {
                holder.unbind()
            }
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * Layout resource ids serve as the view type values, so the two types stay distinct.
         */
        const val TYPE_ACTION = R.layout.profile_item
        const val TYPE_INFO = R.layout.profile_list_info_item
    }
}
