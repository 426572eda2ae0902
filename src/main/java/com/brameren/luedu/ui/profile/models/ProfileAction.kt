/*
 * Lists the actions that a profile screen row can trigger.
 */
package com.brameren.luedu.ui.profile.models

enum class ProfileAction {
    ABOUT_APP,
    NOTIFICATIONS,
    SOUND,
    LOCALE,
    PRIVACY,
    TERMS,
    DB_VERSION,
    LOGOUT,
}
