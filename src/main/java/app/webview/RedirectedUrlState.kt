package app.webview

/**
 * The WebView has been redirected to a new URL.
 */
data class RedirectedUrlState(val urlRedirected: String) : WebViewState()
