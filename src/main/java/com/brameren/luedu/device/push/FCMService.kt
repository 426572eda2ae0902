/*
 * Turns Firebase Cloud Messaging callbacks into system notifications that open MainActivity, with
 * its dependencies injected lazily from Koin. An authenticated session is required both to upload
 * a new token and to show a message. PushManger's stored preference can also suppress messages.
 * Token uploads run on the io scheduler and are tracked until the service is destroyed. A
 * notification payload takes precedence; otherwise a non-empty data payload supplies the title,
 * text and optional id.
 */
package com.brameren.luedu.device.push

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brameren.luedu.R
import com.brameren.luedu.core.logging.createLogger
import com.brameren.luedu.core.rx.AppSchedulers
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.usecase.auth.UpdatePushToken
import com.brameren.luedu.ui.MainActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FCMService : FirebaseMessagingService(), KoinComponent {

    /**
     * Holds token-upload subscriptions so onDestroy can cancel any that are still running.
     */
    private val disposables = CompositeDisposable()
    private val sessionRepository by inject<SessionRepository>()
    private val pushManager by inject<PushManger>()
    private val updatePushToken by inject<UpdatePushToken>()
    private val schedulers by inject<AppSchedulers>()
    private val logger = createLogger(this)

    override fun onCreate() {
        super.onCreate()
        logger.debug("FCMService started")
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        logger.debug("On new FCM token")
        // Without an authenticated session the new token is not sent from here at all.
        if (sessionRepository.session is AuthenticatedSession) {
            logger.debug("User logged in - update token")
            // Success and error are both swallowed, so a failed upload is neither logged nor
            // retried.
            disposables.add(updatePushToken(token)
                .subscribeOn(schedulers.io)
                .subscribe({ }, { }))
        } else {
            logger.warn("User logged out - skip token update")
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        logger.debug("On FCM received ${message.data}")
        if (!pushManager.getPushEnabled()) {
            logger.warn("Push disabled - ignore message")
            return
        }
        if (sessionRepository.session !is AuthenticatedSession) {
            logger.warn("User logged out - ignore message")
            return
        }

        // Notification message
        message.notification?.let {
            // The notification count doubles as the id, so messages with equal counts replace each
            // other; without it a seconds-based id is used.
            val notificationId = it.notificationCount
                ?: generateNotificationId()
            val title = it.title ?: ""
            val text = it.body ?: ""
            showNotification(notificationId, PushManger.CHANNEL_ID, title, text)
        } ?: run {
            // Data message
            if (message.data.isNotEmpty()) {
                // A missing or non-numeric timestamp falls back to the generated id; a 13-digit
                // millisecond value exceeds Int.MAX_VALUE (2147483647), so toIntOrNull returns
                // null there too.
                val notificationId = message.data["timestamp"]?.toIntOrNull()
                    ?: generateNotificationId()
                val title = message.data["title"] ?: ""
                val text = message.data["message"] ?: ""
                showNotification(notificationId, PushManger.CHANNEL_ID, title, text)
            }
        }
    }

    private fun showNotification(
        notificationId: Int,
        channelId: String,
        title: String,
        body: String
    ) {
        logger.debug("Build notification $title")

        // Truncating milliseconds to Int gives a changing request code, so each notification gets
        // its own PendingIntent.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        logger.debug("Show notification")
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Two fallback ids generated within the same second are equal, so the later notification
     * replaces the earlier.
     */
    private fun generateNotificationId() = (System.currentTimeMillis() / 1000).toInt()
}
