/*
 * Unsubscribes the device from Firebase Cloud Messaging topics and reports the outcome as a
 * Result. Each topic becomes a Single that emits a Boolean, and invoke merges these and keeps the
 * first to finish.
 */
package com.brameren.luedu.domain.usecase.auth

import com.google.firebase.messaging.FirebaseMessaging
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.safeOnSuccess

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class UnsubscribeFromTopics {

    private val logger = createLogger()

    operator fun invoke(topics: List<String>): Single<Result<Boolean>> {
        // The merged Singles finish in any order, so firstOrError keeps whichever topic answers
        // first; an empty list fails with NoSuchElementException, which becomes Result.failure.
        return Observable.fromIterable(topics)
            .flatMapSingle { unsubscribeFromTopic(it) }
            .firstOrError()
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .doOnSuccess {
                logger.debug("Subscription to topics complete")
            }
    }

    private fun unsubscribeFromTopic(topic: String): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            logger.debug("Unsubscribe from topic $topic")
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener { task ->
                    logger.debug("Unsubscribe from $topic was ${task.isSuccessful}")
                    emitter.safeOnSuccess(task.isSuccessful)
                }
                .addOnFailureListener { err ->
                    logger.error("Subscription to $topic was failure", err)
                    // A failed unsubscription emits false rather than an error, so one topic
                    // cannot error the stream.
                    emitter.safeOnSuccess(false)
                }
        }
    }

}
