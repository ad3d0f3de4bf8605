package app.session.reset

import app.auth.FacebookLoginProviderImpl
import download.CourseDownloadManager
import io.reactivex.rxjava3.functions.Action

/**
 * Shared Rx action for several owners; kind tells which owner target is and what to run when its
 * stream ends.
 */
class MultiCallbackAdapter(val target: Any?, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            // The initial download flow ended: lessons may be finalised again by a later flow.
            4 -> (target as CourseDownloadManager).processedLessons.clear()
            // The Facebook login stream ended: the provider's callback is taken off its manager.
            5 -> with(target as FacebookLoginProviderImpl) { loginManager.unregisterCallback(callbackManager) }
            // Other owners (kind 7, a view model) only need the completion itself.
            else -> Unit
        }
    }
}
