/*
 * Binds one playlist row: its title text, a play indicator shown only for the selected item, and a
 * click that passes the item's id to the supplied callback.
 */
package com.brameren.luedu.ui.sound.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.databinding.PlaylistItemBinding
import com.brameren.luedu.ui.sound.model.PlaylistItemUiModel

class PlaylistItemHolder(
  val binding: PlaylistItemBinding,
  val onItemClick: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    fun create(parent: ViewGroup, onItemClick: (Int) -> Unit): PlaylistItemHolder {
      val binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return PlaylistItemHolder(binding, onItemClick)
    }
  }

  fun bind(item: PlaylistItemUiModel) {
    binding.titleView.setText(item.title)
    // INVISIBLE rather than GONE keeps the indicator's space, so the row layout stays the same
    // whether the item is selected or not.
    binding.playIndicator.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    // The listener is set again on every bind, so a recycled row reports the id of the item it now
    // shows.
    binding.root.setOnClickListener { onItemClick(item.id) }
  }
}
