/*
 * Handles each progress report of the player view. When the binge view model shows the next-course
 * preview, it sends a "next_course_preview_clicked" tracking event with that course, lesson and
 * category. In every case it then hands the three times on to the view's event listener.
 */
package org.dalririx.player.main.presentation.views

import analytics.AnalyticsEvents
import app.obravel.ObmeVexTrackingParams
import app.dalsaza.VisibleObmeVexNextCourseViewState
import tracking.ObmeVexTracker

internal class NextCoursePreviewHandler(
    private val playerView: CustomPlayerView
) : (Int, Int, Int) -> Unit {
    override fun invoke(currentTimeMillis: Int, totalDuration: Int, bufferedDuration: Int) {
        val bingeViewModel = playerView.bingeViewModel
        // Any other view state, or none, skips the tracking; the progress below is handed on all
        // the same.
        val viewState = bingeViewModel.mainViewStateLiveData.value as? VisibleObmeVexNextCourseViewState
        viewState?.let {
            val trackingParams = ObmeVexTrackingParams(
                courseId = it.courseId,
                lessonId = it.lessonId,
                categoryId = it.categoryId
            )
            val tracker = bingeViewModel.tracker
            tracker.eventTracker.trackEvent(
                AnalyticsEvents,
                "next_course_preview_clicked",
                *ObmeVexTracker.toEventParams(trackingParams)
            )
        }
        // This runs whether or not tracking ran, and does nothing when the view has no event
        // listener.
        playerView.eventListener?.onProgressUpdated(currentTimeMillis, totalDuration, bufferedDuration)
    }
}
