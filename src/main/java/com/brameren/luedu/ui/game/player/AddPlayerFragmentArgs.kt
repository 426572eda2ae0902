/*
 * Packs the add-player screen's navigation arguments into a Bundle and reads them back, with
 * toBundle and fromBundle using the same keys so that a bundle made by one is read by the other.
 * The player is optional and is stored as Parcelable or Serializable, depending on which one
 * Player implements at runtime. The available colors key must be present in the bundle, but its
 * array may be null.
 */
package com.brameren.luedu.ui.game.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brameren.luedu.domain.entity.game.Player
import java.io.Serializable

data class AddPlayerFragmentArgs(
    val player: Player? = null,
    val availableColors: IntArray?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If Player implements neither interface, nothing is written under "player", and
        // fromBundle then returns a null player.
        if (Parcelable::class.java.isAssignableFrom(Player::class.java)) {
            result.putParcelable("player", this.player as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Player::class.java)) {
            result.putSerializable("player", this.player as Serializable?)
        }
        result.putIntArray("availableColors", this.availableColors)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPlayerFragmentArgs {
            // This lets the bundle load the Player class when it unpacks the stored player.
            bundle.classLoader = AddPlayerFragmentArgs::class.java.classLoader
            val __player : Player?
            if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(Player::class.java) ||
                    Serializable::class.java.isAssignableFrom(Player::class.java)
                ) {
                    __player = bundle.get("player") as Player?
                } else {
                    throw UnsupportedOperationException(Player::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __player = null
            }
            // Only the key is required here, not a value. A bundle from toBundle always has this
            // key, because putIntArray is called even when the array is null.
            if (!bundle.containsKey("availableColors")) {
                throw IllegalArgumentException("Required argument \"availableColors\"" +
                        " is missing and does not have an android:defaultValue")
            }
            val __availableColors : IntArray?
            __availableColors = bundle.getIntArray("availableColors")
            return AddPlayerFragmentArgs(__player, __availableColors)
        }
    }
}
