/*
 * Carries the single required navigation argument, pendingUpdate, to and from a Bundle under the
 * key "pendingUpdate". toBundle decides at runtime, through class checks, whether to store the
 * value as Parcelable or Serializable. fromBundle reads the value back by the same key. Both
 * directions throw UnsupportedOperationException if the type implements neither interface.
 */
package com.brameren.luedu.ui.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate
import java.io.Serializable

data class UpdateFragmentArgs(
    val pendingUpdate: DatabaseUpdate.PendingUpdate,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DatabaseUpdate.PendingUpdate::class.java)) {
            result.putParcelable("pendingUpdate", this.pendingUpdate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DatabaseUpdate.PendingUpdate::class.java)) {
            result.putSerializable("pendingUpdate", this.pendingUpdate as Serializable)
        } else {
            throw UnsupportedOperationException(DatabaseUpdate.PendingUpdate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateFragmentArgs {
            // Lets the Bundle load the app's own classes when it unparcels the stored value.
            bundle.classLoader = UpdateFragmentArgs::class.java.classLoader
            val __pendingUpdate : DatabaseUpdate.PendingUpdate?
            if (bundle.containsKey("pendingUpdate")) {
                if (Parcelable::class.java.isAssignableFrom(DatabaseUpdate.PendingUpdate::class.java) || Serializable::class.java.isAssignableFrom(DatabaseUpdate.PendingUpdate::class.java)) {
                    __pendingUpdate = bundle.get("pendingUpdate") as DatabaseUpdate.PendingUpdate?
                } else {
                    throw UnsupportedOperationException(DatabaseUpdate.PendingUpdate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a present-but-null value fail with different
                // IllegalArgumentException messages.
                if (__pendingUpdate == null) {
                    throw IllegalArgumentException("Argument \"pendingUpdate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pendingUpdate\" is missing and does not have an android:defaultValue")
            }
            return UpdateFragmentArgs(__pendingUpdate)
        }
    }
}
