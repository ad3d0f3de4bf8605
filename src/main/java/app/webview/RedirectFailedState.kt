package app.webview

/**
 * Following the redirects failed: too many hops, or a request that threw.
 */
object RedirectFailedState : WebViewState()
