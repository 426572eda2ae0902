/*
 * Declares storage for the last registered push token as a non-null string.
 */
package com.brameren.luedu.data.repositories.push

internal interface TokenCache {
    fun getLastRegisteredToken(): String
    fun setLastRegisteredToken(value: String)
}
