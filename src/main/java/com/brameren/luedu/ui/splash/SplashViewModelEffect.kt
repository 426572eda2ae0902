/*
 * Navigation effects the splash view model emits once startup loading succeeds.
 */
package com.brameren.luedu.ui.splash

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

internal sealed class SplashViewModelEffect: ViewModelEffect {
    object LaunchDashboardScreen: SplashViewModelEffect()
    object LaunchWelcomeScreen: SplashViewModelEffect()
}
