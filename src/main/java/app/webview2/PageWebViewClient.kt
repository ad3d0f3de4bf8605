/*
 * Drives a support-page WebView. It reports page start, page finish and main-frame errors to
 * callbacks. After each successful load it injects script that strips page chrome and sets a
 * viewport. URLs that don't match the support portal pattern go to an external-link handler.
 * loadState carries an error over to the onPageFinished that follows it, so a failed load skips
 * both the finish callback and the script, and the next load starts fresh.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import media.LoadState

class PageWebViewClient(
    private val onLoadPageStart: () -> Unit,
    private val onLoadPageFinished: () -> Unit,
    private val onLaunchExternalLink: (String) -> Unit,
    private val onErrorReceived: () -> Unit
) : WebViewClient(){

    private var loadState: LoadState = LoadState.Initial

    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        // An error page still fires onPageFinished; this branch skips it and resets the state so
        // the next load is handled normally.
        if (loadState == LoadState.Error) {
            loadState = LoadState.Initial
        } else {
            loadState = LoadState.Loaded
            onLoadPageFinished.invoke()
            // The script removes the header, footer, hero and search blocks and adds a no-zoom
            // viewport meta tag. It also clears the sub-nav bottom margin and sets promoted
            // article items to flex 1 0 340px.
            webView.loadUrl(
                    "javascript:(function() {\n        " +
                    "var header = document.getElementsByClassName(\"header\")[0]; \n        " +
                    "var footer = document.getElementsByClassName(\"footer\")[0]; \n        " +
                    "var hero = document.getElementsByClassName(\"section hero\")[0]; \n        " +
                    "var search = document.getElementsByClassName(\"search\")[0]; \n        " +
                    "var head = document.getElementsByClassName(\"head\")[0];\n        " +
                    "var subNav = document.getElementsByClassName(\"sub-nav\")[0];\n        " +
                    "var articlesList = document.getElementsByClassName(\"article-list promoted-articles\")[0];\n        " +
                    "var promotedArticles = document.getElementsByClassName(\"promoted-articles-item\");\n   \n        " +
                    "if (header != null) header.parentNode.removeChild(header);\n        " +
                    "if (footer != null) footer.parentNode.removeChild(footer);\n        " +
                    "if (hero != null) hero.parentNode.removeChild(hero);\n        " +
                    "if (search != null) search.parentNode.removeChild(search);\n        " +
                    "if (head != null) {\n          var meta = document.createElement('meta');\n          " +
                    "meta.name = 'viewport'; \n          " +
                    "meta.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no';\n          " +
                    "head.appendChild(meta);\n        }\n  \n        " +
                    "if ( subNav != null ) subNav.style.marginBottom = 0;\n        " +
                    "if ( promotedArticles != null) {\n          " +
                    "for(var i = 0; i < promotedArticles.length; i++) {\n              " +
                    "promotedArticles[i].style.setProperty(\"flex\", \"1 0 340px\", null);\n            }\n        }\n      \n      })()")
        }
    }

    override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        // This fires on every page start, including loads that later fail.
        onLoadPageStart.invoke()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Subresource errors are ignored, while a null request is treated as main frame.
        if (request?.isForMainFrame == false) return
        loadState = LoadState.Error
        onErrorReceived.invoke()
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        // URLs containing the portal pattern load in place. Everything else, including null, is
        // consumed here, and only non-null URLs reach onLaunchExternalLink.
        return if (Regex("support\\.portal\\.example\\/").containsMatchIn(url ?: "")) {
            false
        } else {
            if (url != null) onLaunchExternalLink.invoke(url)
            true
        }
    }
}
