/* Stand-in for webview_flutter's error type (a Flutter plugin, not rebuilt). */
package io.flutter.plugins.webviewflutter

class AndroidWebKitError(val code: String, override val message: String?, val details: Any?) : Throwable(message)
