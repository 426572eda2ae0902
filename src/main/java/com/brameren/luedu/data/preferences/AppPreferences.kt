/*
 * Contract for app-wide stored values: three nullable strings and one flag.
 */
package com.brameren.luedu.data.preferences

interface AppPreferences {
    var uniqueId: String?

    var token: String?

    var currentUser: String?

    var showUpgradeAccount: Boolean
}
