package com.brameren.luedu.data.repositories.session

import com.brameren.luedu.data.models.Session

/**
 * Storage of active app session.
 */
interface SessionCache {
    /**
     * Assigning replaces the stored session; reading returns the last stored one.
     */
    var session: Session
}
