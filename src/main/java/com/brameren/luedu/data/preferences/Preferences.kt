/*
 * Opens the private "app_prefs" file, the same one AppPreferencesProvider uses.
 */
package com.brameren.luedu.data.preferences

import android.content.Context
import android.content.SharedPreferences

fun provideSharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
}
