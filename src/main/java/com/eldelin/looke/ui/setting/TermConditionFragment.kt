/*
 * Shows the terms screen: the layout's web view renders a bundled HTML asset, and tapping the
 * "read more" text navigates to a web-view destination, passing a fixed remote address as its url
 * argument.
 */
package com.eldelin.looke.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment

class TermConditionFragment : BaseFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_term_condition, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// requireView is safe to call here because onViewCreated runs only after onCreateView has
		// returned the inflated view.
		requireView().findViewById<WebView>(R.id.webView)
			.loadUrl("file:///android_asset/term.html")

		requireView().findViewById<AppCompatTextView>(R.id.read_more).setOnClickListener {
			findNavController().navigate(
				TermConditionFragmentDirections.actionTermConditionFragmentToWebViewFragment(
					"https://www.brand-store.example/pages/terms"
				)
			)
		}
	}
}
