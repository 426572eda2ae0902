/*
 * Four player colors, written into Player parcels by constant name.
 */
package com.brameren.luedu.domain.entity.game

enum class PlayerColor {
    RED, BLUE, GREEN, YELLOW
}
