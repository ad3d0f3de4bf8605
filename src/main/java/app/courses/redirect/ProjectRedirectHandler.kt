/*
 * Handles redirect URLs that name a project. It dispatches the project id to the listener with a
 * deep-link origin and tracks the redirect under PROJECT_VIEWER, all inside
 * createTransformedStore.
 */
package app.courses.redirect

import app.content3.NavigationOrigin
import app.download.callback.DownloadListener
import app.redirect.RedirectionTracking
import app.serialization.SerializerHelpers.createTransformedStore
import courses.access.EntrySource
import io.reactivex.rxjava3.core.Single

class ProjectRedirectHandler(private val redirectionTracking: RedirectionTracking) : RedirectHandler {
    private val projectPattern = ".*/projects/(\\d+).*".toRegex()

    override fun matches(redirectUrl: String) = projectPattern.containsMatchIn(redirectUrl)

    override fun handle(redirectUrl: String, listener: DownloadListener): Single<Boolean> {
        return createTransformedStore {
            // The id stays a string, so ".../projects/305" dispatches "305". Without a match,
            // nothing is dispatched or tracked.
            projectPattern.find(redirectUrl)?.groupValues?.get(1)?.let {
                listener.dispatch(it, NavigationOrigin.DEEP_LINK)
                redirectionTracking.trackDeeplinkRedirect(redirectUrl, EntrySource.PROJECT_VIEWER)
            }
        }
    }
}
