/* Stand-in for webview_flutter's WebViewClient proxy (the Flutter host side, not rebuilt): records the pages that finished loading. */
package io.flutter.plugins.webviewflutter

import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewClientProxyApi {
    val finishedUrls = ArrayList<String>()

    fun onPageFinished(client: WebViewClientImpl, webView: WebView, url: String) {
        finishedUrls.add(url)
    }

    class WebViewClientImpl(val api: WebViewClientProxyApi) : WebViewClient() {
        companion object {
            /** Tells the proxy that the page finished loading. */
            @JvmStatic
            fun f(client: WebViewClientImpl, webView: WebView, url: String) = client.api.onPageFinished(client, webView, url)
        }
    }
}
