package com.brameren.luedu.data.repositories.user

import com.brameren.luedu.domain.entity.user.User

/**
 * Holds the current user in memory; it is loaded again from the server after a restart.
 */
class UserCacheProvider : UserCache {
    override var user: User? = null
}
