/*
 * Names four fixed pages as enum constants, each compared by identity.
 */
package com.brameren.luedu.domain.entity.pages

enum class Page {
    GAME_INFO,
    ABOUT_US,
    TERMS,
    PRIVACY_POLICY,
}
