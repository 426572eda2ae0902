package com.brameren.luedu.ui.profile

import com.brameren.luedu.domain.entity.user.User
import com.brameren.luedu.ui.base.viewmodel.ViewModelState

/**
 * Sealed, so a when over these states can be exhaustive; Loaded may still carry a null user.
 */
sealed class ProfileState : ViewModelState {
    /**
     * Loading state.
     */
    object Loading : ProfileState()

    /**
     * Loaded state with the current user data.
     *
     * @property user current user, or null.
     */
    data class Loaded(val user: User?) : ProfileState()

    /**
     * Error state.
     *
     * @property message optional error message to show.
     */
    data class Error(val message: String?) : ProfileState()
}
