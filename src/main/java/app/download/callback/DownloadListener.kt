/*
 * Callback contract for download progress, state changes, dispatched messages, cancellation and
 * errors.
 */
package app.download.callback

import app.content3.NavigationOrigin

interface DownloadListener {

    fun onProgress(progress: Int)

    fun onStateChanged(state: Int)

    fun dispatch(message: String, sound: NavigationOrigin)

    fun onCancel()

    fun onError(message: String)
}
