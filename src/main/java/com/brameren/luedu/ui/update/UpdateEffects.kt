/*
 * One-shot effects for the update screen; ImportComplete makes it navigate back.
 */
package com.brameren.luedu.ui.update

import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect

sealed class UpdateEffects : ViewModelEffect {
    object ImportComplete : UpdateEffects()
}
