/*
 * Bundles Int values with one required action and an optional second action, whose text and prefix
 * are also nullable.
 */
package com.brameren.luedu.ui.welcome.model

data class WelcomePage(
    val icon: Int,
    val title: Int,
    val body: Int,
    val background: Int,
    val actionText: Int,
    val action: WelcomeAction,
    val altAction: WelcomeAction?,
    val altActionText: Int?,
    val altActionPrefix: Int?
)
