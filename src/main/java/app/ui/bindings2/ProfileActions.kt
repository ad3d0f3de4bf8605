package app.ui.bindings2

import android.view.View

/**
 * Callbacks a profile screen gets for loading, link clicks, dismiss, retry and close.
 */
interface ProfileActions {
    fun setLoading(isLoading: Boolean)
    fun onActionClick(view: View, url: String?)
    fun onDismiss()
    fun onRetry()
    fun onClose()

    /** Asks for the content's translation from the server: the request the holders make in [onRetry]. */
    fun onTranslationApiCall() = onRetry()
}
