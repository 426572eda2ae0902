/*
 * Maps game enums to Android resources and plain values: each PlayerColor to a string, a view id
 * and a color, and each TimeToRespond to a string and a number of seconds. Colors pass between
 * screens as an IntArray of view ids. toArgs turns a color list into those ids and toPlayerColors
 * turns them back, so both must stay in step with getId.
 */
package com.brameren.luedu.ui.game.extensions

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.PlayerColor.BLUE
import com.brameren.luedu.domain.entity.game.PlayerColor.GREEN
import com.brameren.luedu.domain.entity.game.PlayerColor.RED
import com.brameren.luedu.domain.entity.game.PlayerColor.YELLOW
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.domain.entity.game.TimeToRespond.FIFTEEN_SECONDS
import com.brameren.luedu.domain.entity.game.TimeToRespond.TEN_SECONDS
import com.brameren.luedu.domain.entity.game.TimeToRespond.THIRTY_SECONDS
import com.brameren.luedu.domain.entity.game.TimeToRespond.TWENTY_FIVE_SECONDS
import com.brameren.luedu.domain.entity.game.TimeToRespond.TWENTY_SECONDS

@StringRes
fun PlayerColor.toStringRes(): Int {
  return when (this) {
    RED -> R.string.color_red
    BLUE -> R.string.color_blue
    GREEN -> R.string.color_green
    YELLOW -> R.string.color_yellow
  }
}

@IdRes
fun PlayerColor.getId(): Int {
  return when (this) {
    RED -> R.id.colorRed
    BLUE -> R.id.colorBlue
    GREEN -> R.id.colorGreen
    YELLOW -> R.id.colorYellow
  }
}

@ColorRes
fun PlayerColor.toColorRes(): Int {
  return when(this) {
    PlayerColor.RED -> R.color.red_500
    PlayerColor.BLUE -> R.color.blue_500
    PlayerColor.GREEN -> R.color.green_500
    PlayerColor.YELLOW -> R.color.yellow_500
  }
}

/**
 * Keeps the list order, e.g. [RED, BLUE] becomes [R.id.colorRed, R.id.colorBlue].
 */
fun List<PlayerColor>.toArgs(): IntArray {
  return this.map { it.getId() }.toIntArray()
}

/**
 * Reverses getId one element at a time, so an empty array gives an empty list. Any id other than
 * the four color ids throws IllegalArgumentException.
 */
fun IntArray.toPlayerColors(): List<PlayerColor> {
  return this.toList().map {
    when (it) {
      R.id.colorBlue -> BLUE
      R.id.colorGreen -> GREEN
      R.id.colorRed -> RED
      R.id.colorYellow -> YELLOW
      else -> throw IllegalArgumentException("wrong color passed")
    }
  }
}

@StringRes
fun TimeToRespond.toStringRes(): Int {
  return when (this) {
    TEN_SECONDS -> R.string.ten_seconds
    FIFTEEN_SECONDS -> R.string.fifteen_seconds
    TWENTY_SECONDS -> R.string.twenty_seconds
    TWENTY_FIVE_SECONDS -> R.string.twenty_five_seconds
    THIRTY_SECONDS -> R.string.thirty_seconds
  }
}

/**
 * Number of seconds a player has to answer, e.g. TWENTY_FIVE_SECONDS gives 25.
 */
fun TimeToRespond.toSeconds(): Int {
  return when (this) {
    TEN_SECONDS -> 10
    FIFTEEN_SECONDS -> 15
    TWENTY_SECONDS -> 20
    TWENTY_FIVE_SECONDS -> 25
    THIRTY_SECONDS -> 30
  }
}
