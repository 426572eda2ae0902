/*
 * Sign-in entry screen whose layout comes from fragment_signin through BaseFragment. Once the view
 * exists, it wires the back button to pop the navigation back stack. It also wires two buttons
 * that each play a UI effect and then call the register or login launcher.
 */
package com.brameren.luedu.ui.auth.signin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brameren.luedu.R
import com.brameren.luedu.databinding.FragmentSigninBinding
import com.brameren.luedu.ui.base.BaseFragment
import com.brameren.luedu.ui.fragment.viewBinding

class SignInFragment : BaseFragment(
  layoutRes = R.layout.fragment_signin
) {

  private val binding by viewBinding(FragmentSigninBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    setupForm()
  }

  private fun setupToolbar() {
    with (binding) {
      actionBack.setOnClickListener {
        playUiEffect()
        // If there is no earlier destination, popBackStack returns false and nothing navigates.
        findNavController().popBackStack()
      }
    }
  }

  private fun setupForm() {
    with (binding) {

      createAccountBtn.setOnClickListener {
        playUiEffect()
        launchRegisterScreen()
      }

      loginBtn.setOnClickListener {
        playUiEffect()
        launchLoginScreen()
      }

    }
  }

  private fun launchRegisterScreen() {

  }

  private fun launchLoginScreen() {

  }

}
