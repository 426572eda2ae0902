/*
 * Response-time choices, written into Player parcels by constant name.
 */
package com.brameren.luedu.domain.entity.game

enum class TimeToRespond {
    TEN_SECONDS,
    FIFTEEN_SECONDS,
    TWENTY_SECONDS,
    TWENTY_FIVE_SECONDS,
    THIRTY_SECONDS
}
