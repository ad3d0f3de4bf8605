package app.webview

/**
 * A WebView state that carries no data.
 */
object WebViewStateCompanion : WebViewState()
