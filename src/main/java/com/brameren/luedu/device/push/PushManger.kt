/*
 * Creates the app's single notification channel and reads the global push preference from default
 * shared preferences. On Android 8 and later, FCMService posts to CHANNEL_ID, so
 * createNotificationChannels has to have run before those notifications can appear. Creation is
 * skipped on older versions, which have no channels.
 */
package com.brameren.luedu.device.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.brameren.luedu.R

class PushManger(private val context: Context) {

    /**
     * Opened lazily on the first read of the push flag.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        const val CHANNEL_ID = "luedu"
        private const val PUSH_ENABLED_KEY = "global_push_enabled"
    }

    fun createNotificationChannels() {
        // Create and register channels for Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the default NotificationChannel
            // Currently, only a single notification channel is supported.
            val name = context.getString(R.string.default_channel)
            val chan = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(chan)
        }
    }

    /**
     * A missing key counts as enabled, so messages show until the preference is stored as false.
     */
    fun getPushEnabled() = sharedPreferences.getBoolean(PUSH_ENABLED_KEY, true)
}
