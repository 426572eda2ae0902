/*
 * Carries the single required page argument between navigation destinations. toBundle stores the
 * page under the "page" key, and fromBundle reads it back. Both choose Parcelable or Serializable
 * handling by checking Page's class at runtime, and they throw if it is neither.
 */
package com.brameren.luedu.ui.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.brameren.luedu.domain.entity.pages.Page

import java.io.Serializable

data class PagesFragmentArgs(
    val page: Page,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page::class.java)) {
            result.putParcelable("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page::class.java)) {
            result.putSerializable("page", this.page as Serializable)
        } else {
            throw UnsupportedOperationException(Page::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PagesFragmentArgs {
            // Uses this class's loader so a Parcelable page can be unmarshalled with the app's
            // classes.
            bundle.classLoader = PagesFragmentArgs::class.java.classLoader
            val __page : Page?
            if (bundle.containsKey("page")) {
                if (Parcelable::class.java.isAssignableFrom(Page::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page::class.java)) {
                    __page = bundle.get("page") as Page?
                } else {
                    throw UnsupportedOperationException(Page::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null fails just like a missing key, since the argument has no
                // default value.
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            return PagesFragmentArgs(__page)
        }
    }
}
