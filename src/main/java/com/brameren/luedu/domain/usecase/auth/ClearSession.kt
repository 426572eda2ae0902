package com.brameren.luedu.domain.usecase.auth

import com.brameren.luedu.core.rx.safeOnSuccess
import com.brameren.luedu.domain.repository.DeviceTokenRepository
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Single

/**
 * Clears the local session and user. When a user is logged in, it is first unsubscribed
 * from its push topics.
 */
class ClearSession(
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val deviceTokenRepository: DeviceTokenRepository,
    private val unsubscribeFromTopics: UnsubscribeFromTopics
) {

    operator fun invoke(): Single<Result<Boolean>> {
        // Topics are unsubscribed before clearing, because clearing removes the user whose
        // pushTopics are needed.
        return if (userRepository.user != null) {
            Single.just(userRepository.user!!)
                .flatMap { user -> unsubscribeFromTopics(user.pushTopics) }
                .flatMap { doClearSession() }
        } else {
            // With no user there are no topics to unsubscribe, so clearing starts at once.
            doClearSession()
        }
    }

    /**
     * Clears the session and the current user, then deletes the current device token.
     */
    private fun doClearSession(): Single<Result<Boolean>> {
        // The local session and user are cleared before the device token is deleted, and the
        // deletion's Result becomes the overall result.
        return Single.create<Boolean> { emitter ->
            sessionRepository.clear()
            userRepository.clearCurrentUser()

            emitter.safeOnSuccess(true)
        }
            .flatMap { deviceTokenRepository.deleteCurrentDeviceToken() }
    }
}
