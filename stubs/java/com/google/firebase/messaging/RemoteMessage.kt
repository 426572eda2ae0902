// Stand-in for Firebase's received push message: a data map and an optional notification part.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {
    class Notification(
        val title: String? = null,
        val body: String? = null,
        val notificationCount: Int? = null
    )
}
