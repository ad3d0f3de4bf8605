/*
 * Handles redirect URLs that name a course's units, loading the id from the path through
 * ProgressSource. An empty access token leads to onCancel. Otherwise hasAccess picks
 * onStateChanged or onProgress, given the loaded item's courseId rather than the URL text, and
 * each branch tracks its own EntrySource. The Single then emits true.
 */
package app.courses.redirect

import app.course.repository.ProgressSource
import app.download.callback.DownloadListener
import app.redirect.RedirectionTracking
import app.serialization.createLazyStore
import courses.access.EntrySource
import io.reactivex.rxjava3.core.Single
import session.auth.SessionManager

class CourseUnitsRedirectHandler(
    private val session: SessionManager,
    private val repository: ProgressSource,
    private val redirectionTracking: RedirectionTracking
) : RedirectHandler {
    /**
     * Group 1 is the digits after "/courses/", with "/units" later on, so ".../courses/7/units"
     * gives "7". The greedy leading ".*" makes the last qualifying "/courses/" win.
     */
    private val courseUnitsPattern = ".*/courses/(\\d+).*/units.*".toRegex()

    override fun matches(redirectUrl: String) = courseUnitsPattern.containsMatchIn(redirectUrl)

    override fun handle(redirectUrl: String, listener: DownloadListener): Single<Boolean> {
        return (
            createLazyStore {
                // Without a match this is "", and toInt on it throws, so matches must pass first.
                courseUnitsPattern.find(redirectUrl)?.groupValues?.get(1) ?: ""
            }
        ).flatMap { courseId: String -> repository.loadItem(courseId.toInt()) }
            .map { item ->
                if (session.getAccessToken().isEmpty()) {
                    listener.onCancel()
                    redirectionTracking.trackDeeplinkRedirect(redirectUrl, EntrySource.DISCOVER)
                } else {
                    val courseId = item.courseId
                    if (item.hasAccess) {
                        listener.onStateChanged(courseId)
                        redirectionTracking.trackDeeplinkRedirect(redirectUrl, EntrySource.PURCHASED_COURSE)
                    } else {
                        listener.onProgress(courseId)
                        redirectionTracking.trackDeeplinkRedirect(redirectUrl, EntrySource.COURSE_LANDING)
                    }
                }
            }
            .map { true }
    }
}
