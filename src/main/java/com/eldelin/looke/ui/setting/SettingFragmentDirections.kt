/*
 * Provides the argument-free navigation requests used by SettingFragment's click listeners. Each
 * factory wraps only an action id in ActionOnlyNavDirections, so the destination receives no
 * arguments.
 */
package com.eldelin.looke.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldelin.looke.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
public class SettingFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_changePasswordFragment)

    public fun actionSettingFragmentToTermConditionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_termConditionFragment)

    public fun actionSettingFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_privacyPolicyFragment)
  }
}
