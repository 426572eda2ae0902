/*
 * Carries the time-to-respond screen's argument and converts it to and from a Bundle under the key
 * "timeToRespond", using TEN_SECONDS when the key is absent.
 */
package com.brameren.luedu.ui.game.player.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brameren.luedu.domain.entity.game.TimeToRespond
import java.io.Serializable

data class TimeToRespondFragmentArgs(
  val timeToRespond: TimeToRespond = TimeToRespond.TEN_SECONDS
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, then Serializable; an enum extends java.lang.Enum, which is
    // Serializable, so an enum value takes the second branch unless it also implements Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TimeToRespond::class.java)) {
      result.putParcelable("timeToRespond", this.timeToRespond as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TimeToRespond::class.java)) {
      result.putSerializable("timeToRespond", this.timeToRespond as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): TimeToRespondFragmentArgs {
      // Setting the class loader first lets the bundle resolve the TimeToRespond class when it
      // reads the stored value.
      bundle.classLoader = TimeToRespondFragmentArgs::class.java.classLoader
      val __timeToRespond : TimeToRespond?
      if (bundle.containsKey("timeToRespond")) {
        if (Parcelable::class.java.isAssignableFrom(TimeToRespond::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeToRespond::class.java)) {
          __timeToRespond = bundle.get("timeToRespond") as TimeToRespond?
          if (__timeToRespond == null) {
            throw IllegalArgumentException("Argument \"timeToRespond\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TimeToRespond::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __timeToRespond = TimeToRespond.TEN_SECONDS
      }
      return TimeToRespondFragmentArgs(__timeToRespond)
    }
  }
}
