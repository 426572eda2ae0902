// Stand-in for Firebase Cloud Messaging, which talks to Google's servers: the device token is
// made on this machine and topics are kept in memory; nothing is sent anywhere.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null

    val topics: MutableSet<String> = linkedSetOf()

    val token: Task<String>
        get() = synchronized(this) {
            Task.success(currentToken ?: UUID.randomUUID().toString().also { currentToken = it })
        }

    fun deleteToken(): Task<Void> = synchronized(this) {
        currentToken = null
        Task.success(null)
    }

    fun subscribeToTopic(topic: String): Task<Void> = synchronized(this) {
        topics.add(topic)
        Task.success(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> = synchronized(this) {
        topics.remove(topic)
        Task.success(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
