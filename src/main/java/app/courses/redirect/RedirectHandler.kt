package app.courses.redirect

import app.download.callback.DownloadListener
import ra.o_2

/**
 * matches decides which handler applies, and handle reports through the listener.
 */
interface RedirectHandler {
    fun matches(redirectUrl: String): Boolean
    fun handle(redirectUrl: String, listener: DownloadListener): o_2<Boolean>
}
