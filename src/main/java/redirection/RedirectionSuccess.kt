package redirection

/** A link that resolved: the redirect chain ended at a final URL. */
typealias RedirectionSuccess = app.webview.RedirectedUrlState
