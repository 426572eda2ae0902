/*
 * Carries the Player argument for the question weight screen in a Bundle under the key "player".
 * toBundle and fromBundle choose Parcelable or Serializable storage by checking Player's class at
 * runtime. Both throw UnsupportedOperationException if Player implements neither, and fromBundle
 * rejects a missing or null player with IllegalArgumentException.
 */
package com.brameren.luedu.ui.game.dice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brameren.luedu.domain.entity.game.Player
import java.io.Serializable

data class QuestionWeightFragmentArgs(
    val player: Player
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Player that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Player::class.java)) {
            result.putParcelable("player", this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Player::class.java)) {
            result.putSerializable("player", this.player as Serializable)
        } else {
            throw UnsupportedOperationException(
                Player::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionWeightFragmentArgs {
            // The class loader is set so the bundle can rebuild the app's Player class when it is
            // read.
            bundle.classLoader = QuestionWeightFragmentArgs::class.java.classLoader
            val __player: Player?
            if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(Player::class.java) ||
                    Serializable::class.java.isAssignableFrom(Player::class.java)
                ) {
                    // bundle.get reads either storage kind, and the nullable cast turns a stored
                    // null into null so the next check can reject it.
                    __player = bundle.get("player") as Player?
                    if (__player == null) {
                        throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Player::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            return QuestionWeightFragmentArgs(__player)
        }
    }
}
