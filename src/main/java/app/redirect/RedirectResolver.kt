/*
 * Follows a link's HTTP redirects one hop at a time and reports the outcome as a WebViewState. It
 * stops at a final URL or a login page, and fails on an error or once the hop limit is reached.
 */
package app.redirect

import app.download.callback.DownloadListener
import app.webview.RedirectFailedState
import app.webview.RedirectedUrlState
import app.webview.WebViewState
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.text.Regex

internal class RedirectResolver(
    internal val redirectionTracking: RedirectionTracking,
    httpsURLConnectionProvider: ServiceSettings,
    private val router: DownloadListener,
) {
    private val loginPattern = Regex(".*/auth/login")

    /** The links already followed to their end. */
    val visitedLinks: MutableSet<String> = mutableSetOf()

    fun resolve(
        count: Int,
        link: String,
    ): WebViewState {
        // count is the number of hops taken so far; starting from 0, at most ten connections open
        // before a call with count 10 fails.
        if (count >= MAX_REDIRECTS) {
            return RedirectFailedState
        }

        val connection = FirebasePerfUrlConnection.instrument(URL(link).openConnection()) as HttpsURLConnection

        // Redirects are followed by hand, so each Location can be checked for a login page.
        connection.instanceFollowRedirects = false

        return try {
            connection.connect()

            // Reading the stream forces the response; error statuses throw here and end in
            // RedirectFailedState.
            connection.inputStream

            if (connection.responseCode == HttpURLConnection.HTTP_MOVED_PERM || connection.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                val redirectedLink = connection.getHeaderField("Location")

                // Treat login links as a final link
                if (loginPattern.containsMatchIn(redirectedLink)) {
                    // Returns the link that pointed at the login page, not the login URL itself.
                    RedirectedUrlState(link)
                } else {
                    resolve(count + 1, redirectedLink)
                }
            } else {
                RedirectedUrlState(link)
            }
        } catch (e: Exception) {
            RedirectFailedState
        } finally {
            // Each hop's connection stays open until the deeper recursive calls return.
            connection.disconnect()
        }
    }

    companion object {
        private const val MAX_REDIRECTS = 10
    }
}
