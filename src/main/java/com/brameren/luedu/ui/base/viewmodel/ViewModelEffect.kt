/*
 * Marker type for the one-off effects BaseViewModel publishes through viewEffects.
 */
package com.brameren.luedu.ui.base.viewmodel

interface ViewModelEffect
