package com.brameren.luedu.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.brameren.luedu.R

/**
 * The notification switch, stored in the default preferences where PushManger reads it.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
        setPreferencesFromResource(R.xml.preferences, rootKey)
}
