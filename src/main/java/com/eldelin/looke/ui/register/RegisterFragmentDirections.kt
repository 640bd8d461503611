/*
 * Holds the NavDirections for the three navigation actions leaving the register screen, each
 * wrapping an action ID and carrying no arguments. The private constructor leaves the companion
 * functions as the only way to get them.
 */
package com.eldelin.looke.ui.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldelin.looke.R

class RegisterFragmentDirections private constructor() {
  companion object {
    fun actionRegisterFragmentToEmailVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_emailVerificationFragment)

    fun actionRegisterFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment)

    fun actionRegisterFragmentToTermConditionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_termConditionFragment)
  }
}
