/*
 * Builds NavDirections for the three actions leaving the login screen; each factory wraps one
 * action id in ActionOnlyNavDirections, which carries no arguments, and the private constructor
 * leaves only the companion functions.
 */
package com.eldelin.looke.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldelin.looke.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

    fun actionLoginFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    fun actionLoginFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)
  }
}
