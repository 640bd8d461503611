package com.eldelin.looke.ui.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view screen's client. With a client set, links that are tapped load in the same
 * WebView instead of leaving for a browser.
 *
 * Despite its name this client does not tolerate certificate errors: onReceivedSslError cancels
 * the load, as the default does. Proceeding past an invalid certificate would let anyone on the
 * network read or change the page, so that choice was deliberately not made here.
 */
class SSLTolerentWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }
}
