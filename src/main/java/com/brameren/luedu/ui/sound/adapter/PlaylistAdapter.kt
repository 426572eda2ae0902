/*
 * Each list given to submitList is diffed against the previous one by PlaylistDiff, and every
 * holder gets the same click callback.
 */
package com.brameren.luedu.ui.sound.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brameren.luedu.ui.sound.model.PlaylistItemUiModel

/**
 * The songs of the playlist; a tap hands the song's id to onItemClick.
 */
class PlaylistAdapter(
    private val onItemClick: (Int) -> Unit
) : ListAdapter<PlaylistItemUiModel, PlaylistItemHolder>(PlaylistDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaylistItemHolder.create(parent, onItemClick)

    override fun onBindViewHolder(holder: PlaylistItemHolder, position: Int) =
        holder.bind(getItem(position))

    private object PlaylistDiff : DiffUtil.ItemCallback<PlaylistItemUiModel>() {
        // Matching ids mean the same song, so an edited entry is rebound in place rather than
        // removed and inserted. Data-class equality decides whether a rebind is needed.
        override fun areItemsTheSame(oldItem: PlaylistItemUiModel, newItem: PlaylistItemUiModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PlaylistItemUiModel, newItem: PlaylistItemUiModel) = oldItem == newItem
    }
}
