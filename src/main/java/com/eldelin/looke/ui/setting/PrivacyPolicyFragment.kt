/*
 * Shows the privacy policy bundled in the app's assets inside a WebView and lets the user open the
 * online policy. Tapping the read-more text navigates to the web view screen with that page's
 * address as its url argument.
 */
package com.eldelin.looke.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eldelin.looke.R

class PrivacyPolicyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/policy.html");
        requireView().findViewById<AppCompatTextView>(R.id.read_more).setOnClickListener {
            // The address reaches the destination through the "url" argument built by
            // PrivacyPolicyFragmentDirections.
            val direction = PrivacyPolicyFragmentDirections.actionPrivacyPolicyFragmentToWebViewFragment("https://www.store.example/pages/privacy-policy")
            findNavController().navigate(direction)
        }
    }

}
