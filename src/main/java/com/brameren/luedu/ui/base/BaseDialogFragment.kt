/*
 * Gives dialog fragments the same UI click sound as BaseFragment, which plays only when the host
 * activity is a MainActivity.
 */
package com.brameren.luedu.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.brameren.luedu.R
import com.brameren.luedu.ui.MainActivity

open class BaseDialogFragment(@LayoutRes layoutRes: Int = 0): DialogFragment(layoutRes) {
    fun playUiEffect() {
        (activity as? MainActivity)?.playSoundEffect(R.raw.ui_dugmici)
    }
}
