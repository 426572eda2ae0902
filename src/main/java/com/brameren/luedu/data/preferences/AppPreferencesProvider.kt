/*
 * Implements AppPreferences over the private "app_prefs" SharedPreferences file; each getter reads
 * and each setter writes the file directly, with no in-memory copy.
 */
package com.brameren.luedu.data.preferences

import android.content.Context
import androidx.core.content.edit

class AppPreferencesProvider(context: Context) : AppPreferences {

    /**
     * Same file name as provideSharedPreferences, so both see the same stored values.
     */
    private val sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    override var uniqueId: String?
        get() = sharedPreferences.getString(KEY_UNIQUE_ID, null)
        set(newUniqueId) = sharedPreferences.edit { putString(KEY_UNIQUE_ID, newUniqueId) }

    override var token: String?
        get() = sharedPreferences.getString(KEY_TOKEN, null)
        set(newToken) = sharedPreferences.edit { putString(KEY_TOKEN, newToken) }

    override var currentUser: String?
        get() = sharedPreferences.getString(KEY_CURRENT_USER, null)
        set(user) = sharedPreferences.edit { putString(KEY_CURRENT_USER, user) }

    override var showUpgradeAccount: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_UPGRADE_ACCOUNT, true)
        set(value) = sharedPreferences.edit { putBoolean(KEY_SHOW_UPGRADE_ACCOUNT, value) }

    companion object {
        private const val KEY_UNIQUE_ID = "unique_id"
        private const val KEY_TOKEN = "token"
        private const val KEY_CURRENT_USER = "current_user"
        private const val KEY_SHOW_UPGRADE_ACCOUNT = "show_upgrade_account"
    }
}
