/*
 * Contract for redirect handlers: matches tests a URL, and handle acts through a DownloadListener.
 */
package app.courses.redirect

import app.download.callback.DownloadListener
import io.reactivex.rxjava3.core.Single

interface RedirectHandler {
    fun matches(redirectUrl: String): Boolean
    fun handle(redirectUrl: String, listener: DownloadListener): Single<Boolean>
}
