/*
 * Three singleton actions in a sealed class, so a when over them can be exhaustive.
 */
package com.brameren.luedu.ui.welcome.model

sealed class WelcomeAction {
    object Register : WelcomeAction()
    object Login : WelcomeAction()
    object LaunchAsGuest : WelcomeAction()
}
