/*
 * Stores the last registered token in SharedPreferences under one key; a missing value is read
 * back as an empty string.
 */
package com.brameren.luedu.data.repositories.push

import android.content.SharedPreferences

internal class TokenCacheProvider(
    private val sharedPreferences: SharedPreferences
): TokenCache {
    companion object {
        private const val KEY_TOKEN = "last_registered_token"
    }

    override fun getLastRegisteredToken(): String {
        return sharedPreferences
            .getString(KEY_TOKEN, "")
            .orEmpty()
    }

    override fun setLastRegisteredToken(value: String) {
        // apply saves asynchronously; the new value is readable immediately.
        sharedPreferences.edit()
            .apply { putString(KEY_TOKEN, value) }
            .apply()
    }
}
