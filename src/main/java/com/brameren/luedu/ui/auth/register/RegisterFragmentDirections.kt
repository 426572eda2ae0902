/*
 * Builds the navigation actions that leave the registration screen. The companion object hands
 * callers only the NavDirections interface. Login is a plain action with no arguments. Verify and
 * page use private data classes that pack an email or a Page into the Bundle the navigation
 * library passes to the destination.
 */
package com.brameren.luedu.ui.auth.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.domain.entity.pages.Page
import java.io.Serializable

class RegisterFragmentDirections private constructor() {
  private data class ActionRegisterFragmentToVerifyFragment(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int =
        com.brameren.luedu.R.id.action_registerFragment_to_verifyFragment

    /**
     * A new Bundle is built on every read, holding the email under the key "email".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionRegisterFragmentToPageFragment(
    public val page: Page,
  ) : NavDirections {
    public override val actionId: Int =
        com.brameren.luedu.R.id.action_registerFragment_to_pageFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage kind is picked at runtime from Page's class. If Page implements neither
        // Parcelable nor Serializable, the exception is thrown when arguments is read, not when
        // the direction is created.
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
  }

  public companion object {
    public fun actionRegisterFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(com.brameren.luedu.R.id.action_registerFragment_to_loginFragment)

    public fun actionRegisterFragmentToVerifyFragment(email: String): NavDirections =
        ActionRegisterFragmentToVerifyFragment(email)

    public fun actionRegisterFragmentToPageFragment(page: Page): NavDirections =
        ActionRegisterFragmentToPageFragment(page)
  }
}
