/*
 * Shows a web page inside a fragment. The address comes from the navigation arguments and gets an
 * https prefix when it has no scheme, then the WebView is configured and loaded. A chrome client
 * shows or hides the progress bar from the load progress. onDestroyView stops and destroys the
 * WebView before the view is released.
 */
package com.eldelin.looke.ui.webview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible

class WebViewFragment : Fragment() {
    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Holds the address after the scheme check in onViewCreated and stays empty until then.
     */
    private var url =""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url = args.url
        Log.e("url",url)
        // Default to https when the url has no scheme
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "https://$url"

        requireView().findViewById<WebView>(R.id.webView).settings.mixedContentMode =WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        requireView().findViewById<WebView>(R.id.webView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        requireView().findViewById<WebView>(R.id.webView).webViewClient = SSLTolerentWebViewClient()
        requireView().findViewById<WebView>(R.id.webView).getSettings().setLoadsImagesAutomatically(true)
        requireView().findViewById<WebView>(R.id.webView).getSettings().setJavaScriptEnabled(true)
        requireView().findViewById<WebView>(R.id.webView).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        requireView().findViewById<WebView>(R.id.webView).webChromeClient=object :
            WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                Log.e("loading", "progress $progress")
                // Between 10 and 90 the bar keeps its last state, so a report of 50 changes
                // nothing and the bar stays shown until a report above 90.
                if (progress < 10) {
                    requireView().findViewById<View>(R.id.progress_bar).visible()
                } else if (progress > 90) {
                    requireView().findViewById<View>(R.id.progress_bar).gone()
                }
            }
        }

        // The load comes last so that the settings and clients set above apply to the first
        // request.
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }
    override fun onDestroyView() {
        // This runs before super.onDestroyView so that requireView still returns the view that
        // holds the WebView.
        requireView().findViewById<WebView>(R.id.webView).stopLoading()
        requireView().findViewById<WebView>(R.id.webView).removeAllViews()
        requireView().findViewById<WebView>(R.id.webView).destroy()
        super.onDestroyView()
    }
}
