package tracking

import app.obravel.ObmeVexTrackingParams
import app.obmevex.mapper.ObmeVexInfoSource
import app.tracking9.EventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class ObmeVexTracker(
        private val tracker: EventTracker,
        private val getObmeVexTrackingParams: ObmeVexInfoSource
) {

    val analytics = CompositeDisposable()

    /** Where the preview events go. */
    val eventTracker: EventTracker get() = tracker

    /** Where the preview events go, under the name the next-lesson preview tracks by. */
    val analyticsTracker: EventTracker get() = tracker


    companion object {
        // Keys are the event parameter names; remaining_time is sent in seconds, taken from
        // remainingTimeSec.
        fun buildTrackingParams(params: ObmeVexTrackingParams) =
                arrayOf(
                        "course_id" to params.courseId,
                        "lesson_id" to params.lessonId,
                        "category_id" to params.categoryId,
                        "course_type" to params.courseType,
                        "preview_is_different_unit" to params.previewIsDifferentUnit,
                        "preview_is_final_project" to params.previewIsFinalProject,
                        "remaining_time" to params.remainingTimeSec
                )

        /** The event parameters of [params], under the name the preview handlers call. */
        fun toEventParams(params: ObmeVexTrackingParams) = buildTrackingParams(params)

        /** The event parameters of [params], under the name the next-lesson preview calls. */
        fun buildProperties(params: ObmeVexTrackingParams) = buildTrackingParams(params)
    }

}
