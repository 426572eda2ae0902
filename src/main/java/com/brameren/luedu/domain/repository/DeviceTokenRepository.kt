package com.brameren.luedu.domain.repository

import io.reactivex.rxjava3.core.Single

interface DeviceTokenRepository {

    /**
     * A failed result gives no token, and then login sends no push data.
     */
    val currentDeviceToken: Single<Result<String>>

    val lastRegisteredToken: Single<Result<String>>

    /**
     * LoginUser calls this only after a successful login that sent a token.
     */
    fun updateLastRegisteredToken(token: String)

    fun clearLastRegisteredToken()

    fun deleteCurrentDeviceToken(): Single<Result<Boolean>>

}
