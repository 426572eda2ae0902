/*
 * Wraps Firebase Cloud Messaging token calls in RxJava Singles and keeps the last registered token
 * in a TokenCache. Fetching the token turns every error into Result.failure, so subscribers
 * receive a Result instead of an error. Deletion clears the cached token first and reports the
 * outcome as a Boolean inside Result.success. Every emission goes through safeOnSuccess or
 * safeOnError, since several listener paths can fire for one task.
 */
package com.brameren.luedu.data.repositories.push

import com.google.firebase.messaging.FirebaseMessaging
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.safeOnError
import com.brameren.luedu.core.rx.safeOnSuccess
import com.brameren.luedu.domain.repository.DeviceTokenRepository
import io.reactivex.rxjava3.core.Single

internal class DeviceTokenProvider(
    private val cache: TokenCache
): DeviceTokenRepository {
    private val logger = createLogger()

    /**
     * Each read builds a new Single, and each subscription calls Firebase again.
     */
    override val currentDeviceToken: Single<Result<String>> get() {
        return Single.create<String> { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // No return follows, so the try block below also runs for a failed task;
                        // its extra emission also goes through safeOnError.
                        logger.warn("Fetching Firebase instanceId failed", task.exception)
                        task.exception
                            ?.let { error -> emitter.safeOnError(error) }
                            ?: emitter.safeOnError(IllegalStateException("Unknown error while loading Firebase Token"))
                    }

                    // Reading task.result can throw, so it is guarded; a null token is emitted as
                    // an IllegalArgumentException.
                    try {
                        task.result
                            ?.let { token ->
                            logger.debug("Firebase device token available")
                            emitter.safeOnSuccess(token)
                        } ?: run {
                            logger.error("Firebase token appears to be null")
                            emitter.safeOnError(IllegalArgumentException("Firebase token appears to be null"))
                        }
                    } catch (e: Exception) {
                        logger.error("Error reading Firebase Token", e)
                        emitter.safeOnError(e)
                    }
                }
                .addOnFailureListener { e ->
                    logger.error("Error loading Firebase Token", e)
                    emitter.safeOnError(e)
                }
        }
        .map { Result.success(it) }
        .onErrorReturn { Result.failure(it) }
    }

    /**
     * The cached token is cleared before deletion, so it stays empty even if deletion fails. The
     * result is true only when the deletion task succeeded.
     */
    override fun deleteCurrentDeviceToken(): Single<Result<Boolean>> {
        return Single.create { emitter ->
            cache.setLastRegisteredToken("")

            FirebaseMessaging.getInstance()
                .deleteToken()
                .addOnCompleteListener { task ->
                    emitter.safeOnSuccess(Result.success(task.isSuccessful))
                }
                .addOnFailureListener {
                    logger.error("Error deleting FCM token", it)
                    // A failure is reported as Result.success(false) rather than an error, so
                    // callers only branch on the Boolean.
                    emitter.safeOnSuccess(Result.success(false))
                }
        }
    }

    /**
     * Any exception from the cache read becomes Result.failure; an empty string, as written by
     * clear and delete, still arrives as a success.
     */
    override val lastRegisteredToken: Single<Result<String>> get() {
        return Single.create<String> { emitter ->
            val token = cache.getLastRegisteredToken()
            emitter.safeOnSuccess(token)
        }
        .map { Result.success(it) }
        .onErrorReturn { Result.failure(it) }
    }

    override fun updateLastRegisteredToken(token: String) {
        logger.debug("Save FCM token")
        cache.setLastRegisteredToken(token)
    }

    override fun clearLastRegisteredToken() {
        // An empty string is written rather than the key being removed, matching what
        // TokenCacheProvider returns when nothing is stored.
        cache.setLastRegisteredToken("")
    }
}
