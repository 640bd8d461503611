/*
 * Builds the navigation action from the terms screen to the web-view screen. The companion factory
 * wraps the url in a private data class. The navigation controller reads that class's action id
 * and its arguments Bundle, where the url is stored under the key "url".
 */
package com.eldelin.looke.ui.setting

import android.os.Bundle

import androidx.navigation.NavDirections

import com.eldelin.looke.R

class TermConditionFragmentDirections private constructor() {
  private data class ActionTermConditionFragmentToWebViewFragment(
    val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_termConditionFragment_to_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun actionTermConditionFragmentToWebViewFragment(url: String): NavDirections =
        ActionTermConditionFragmentToWebViewFragment(url)
  }
}
