/*
 * Turns a URL string into a navigation request toward the web view screen. The destination reads
 * the value from the argument Bundle under the "url" key.
 */
package com.eldelin.looke.ui.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldelin.looke.R

class PrivacyPolicyFragmentDirections private constructor() {
  private data class ActionPrivacyPolicyFragmentToWebViewFragment(
    public val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_privacyPolicyFragment_to_webViewFragment

    /**
     * A fresh Bundle is built on each call, so the request object itself holds only the string.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    public fun actionPrivacyPolicyFragmentToWebViewFragment(url: String): NavDirections =
        ActionPrivacyPolicyFragmentToWebViewFragment(url)
  }
}
