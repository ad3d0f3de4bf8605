/*
 * Extends NavigationHandler with callbacks for progress value, state changes and cancelling.
 */
package app.progress2

import app.navigation2.NavigationHandler

interface VideoProgressListener : NavigationHandler {

    fun onProgress(value: Int)
    fun onStateChanged(state: Int)
    fun onCancel()
}
