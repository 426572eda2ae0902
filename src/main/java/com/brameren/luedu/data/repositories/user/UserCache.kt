/*
 * Holds the current user as one mutable property, null when none.
 */
package com.brameren.luedu.data.repositories.user

import com.brameren.luedu.domain.entity.user.User

interface UserCache {
    var user: User?
}
