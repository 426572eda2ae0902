/*
 * Builds NavDirections for the two routes out of the player info screen, each pairing a navigation
 * action id with a Bundle of its arguments. The class cannot be instantiated; callers use the
 * companion factories, which return the private data classes typed only as NavDirections.
 */
package com.brameren.luedu.ui.game.player.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brameren.luedu.R
import com.brameren.luedu.domain.entity.game.TimeToRespond
import java.io.Serializable

class PlayerInfoFragmentDirections private constructor() {
  private data class ActionPlayerInfoFragmentToTimeToRespondFragment(
    val timeToRespond: TimeToRespond = TimeToRespond.TEN_SECONDS
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_playerInfoFragment_to_timeToRespondFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The put call is chosen at run time by whether TimeToRespond implements Parcelable or
        // Serializable. If it implements neither, the bundle is returned empty and the argument is
        // not passed.
        if (Parcelable::class.java.isAssignableFrom(TimeToRespond::class.java)) {
          result.putParcelable("timeToRespond", this.timeToRespond as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimeToRespond::class.java)) {
          result.putSerializable("timeToRespond", this.timeToRespond as Serializable)
        }
        return result
      }
  }

  private data class ActionPlayerInfoFragmentToQuestionCategoryFragment(
    val playerSubjectClassIds: Array<String>
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_playerInfoFragment_to_questionCategoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array goes into the bundle under the key playerSubjectClassIds, the same name as the
        // factory parameter.
        result.putStringArray("playerSubjectClassIds", this.playerSubjectClassIds)
        return result
      }
  }

  companion object {
    /**
     * Without an argument this uses TEN_SECONDS, the same default as the data class.
     */
    public fun actionPlayerInfoFragmentToTimeToRespondFragment(timeToRespond:
        TimeToRespond = TimeToRespond.TEN_SECONDS): NavDirections =
        ActionPlayerInfoFragmentToTimeToRespondFragment(timeToRespond)

    public fun actionPlayerInfoFragmentToQuestionCategoryFragment(playerSubjectClassIds: Array<String>):
        NavDirections = ActionPlayerInfoFragmentToQuestionCategoryFragment(playerSubjectClassIds)
  }
}
