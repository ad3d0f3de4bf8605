package app.webview

/**
 * States of a WebView.
 */
sealed class WebViewState
