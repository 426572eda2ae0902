/*
 * One playlist row's data; title is a string resource id, not text.
 */
package com.brameren.luedu.ui.sound.model

import androidx.annotation.StringRes

data class PlaylistItemUiModel(
  val id: Int,
  @StringRes val title: Int,
  val isSelected: Boolean
)
