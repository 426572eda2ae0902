/*
 * Builds the NavDirections for actions that leave the dashboard. Companion factories return
 * ActionOnlyNavDirections for actions without arguments. For actions with one argument, they
 * return a private data class whose arguments getter packs that argument into a fresh Bundle under
 * a fixed key. NavController.navigate reads actionId and arguments from the returned object.
 */
package com.brameren.luedu.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.pages.Page
import com.brameren.luedu.domain.entity.questions.DatabaseUpdate.PendingUpdate
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * factories.
 */
class DashboardFragmentDirections private constructor() {
  /**
   * As a data class it gets equality from pendingUpdate, so two directions holding equal updates
   * compare equal.
   */
  private data class ActionDashboardFragmentToUpdateFragment(
    public val pendingUpdate: PendingUpdate,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_updateFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the class at runtime. Parcelable is tried first, then Serializable, so
        // a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PendingUpdate::class.java)) {
          result.putParcelable("pendingUpdate", this.pendingUpdate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PendingUpdate::class.java)) {
          result.putSerializable("pendingUpdate", this.pendingUpdate as Serializable)
        } else {
          // Thrown only when the getter runs, typically inside navigate, not when the directions
          // object is created.
          throw UnsupportedOperationException(PendingUpdate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as the update action, storing the Page under the key page.
   */
  private data class ActionDashboardFragmentToPageFragment2(
    public val page: Page,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_pageFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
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
  }

  public companion object {
    public fun actionDashboardFragmentToUpgradeAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_upgradeAccountFragment)

    /**
     * Returns the NavDirections interface, so callers never see the private class.
     */
    public fun actionDashboardFragmentToUpdateFragment(pendingUpdate: PendingUpdate): NavDirections
        = ActionDashboardFragmentToUpdateFragment(pendingUpdate)

    public fun actionDashboardFragmentToPageFragment2(page: Page): NavDirections =
        ActionDashboardFragmentToPageFragment2(page)

    public fun actionDashboardFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_editProfileFragment)

    public fun actionDashboardFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_loginFragment)

    public fun actionDashboardFragmentToSoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_soundFragment)

    public fun actionDashboardFragmentToLanguageDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_languageDialogFragment)

    public fun actionDashboardFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_settingsFragment)
  }
}
