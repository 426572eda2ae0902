/*
 * Maps a Session to and from two stored preference values, a unique id and a token, reading them
 * fresh on every access of the session property. A stored token wins over the id, so a read yields
 * an authenticated, guest or uninitialized session. Every write sets both values and clears
 * whichever one the session kind does not carry.
 */
package com.brameren.luedu.data.repositories.session

import com.brameren.luedu.core.extensions.isNotNullNorEmpty
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.data.models.Session
import com.brameren.luedu.data.models.UninitializedSession
import com.brameren.luedu.data.preferences.AppPreferences

class AppSessionCache(
    private val preferences: AppPreferences
) : SessionCache {

    override var session: Session
        get() = getValue()
        set(value) = setValue(value)

    private fun getValue(): Session {
        val uniqueId = preferences.uniqueId
        val token = preferences.token
        return when {
            // The token is checked first, so if both values are present the session reads as
            // authenticated.
            token.isNotNullNorEmpty() -> AuthenticatedSession(token!!)
            uniqueId.isNotNullNorEmpty() -> GuestSession(uniqueId!!)
            else -> UninitializedSession
        }
    }

    private fun setValue(session: Session)  {
        // Each branch clears the other value; for example, storing a guest session removes any old
        // token.
        when (session) {
            is UninitializedSession -> store(null, null)
            is GuestSession -> store(session.id, null)
            is AuthenticatedSession -> store(null, session.token)
        }
    }

    private fun store(id: String?, token: String?) {
        preferences.uniqueId = id
        preferences.token = token
    }

}
