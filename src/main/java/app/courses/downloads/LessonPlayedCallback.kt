/*
 * Reports a played lesson to analytics with the lesson's details and whether it was finished. The
 * caller supplies the session id. Course fields come from the view model's course, with null
 * values turned into zero or false.
 */
package app.courses.downloads

import analytics.AppDestination
import app.course.mapping.CommonUtils
import app.course4.PageType
import app.progress.CompletionStatus
import app.util.unboxOrZero
import app.util4.InteropUtils

class LessonPlayedCallback(
    val viewModel: SelvoLiaViewModel,
    val lessonId: Int,
    val categoryId: Int,
    val lessonTitle: String,
    val isPreview: Boolean,
    val progressPercent: Double
) : ua.b_2<Throwable, String> {

    override fun d(error: Throwable, sessionId: String) {
        val videoParams = InteropUtils.createVideoParams(
            lessonId = lessonId,
            categoryId = categoryId,
            courseType = unboxOrZero(viewModel.course?.mainCategory),
            language = viewModel.course?.language,
            lessonTitle = lessonTitle,
            isPreview = isPreview,
            useDubbing = CommonUtils.orFalse(viewModel.course?.supportsDubbing),
            progressPercent = progressPercent,
            viewType = PageType.PURCHASED_COURSE,
            isBasic = CommonUtils.orFalse(viewModel.course?.isBasic),
            isSpecialization = CommonUtils.orFalse(viewModel.course?.isSpecialization),
            sessionId = sessionId
        )
        val tracking = viewModel.selvoLiaTracking
        val progress = videoParams.progressPercent
        // a lesson only counts as finished at full progress
        val playStatus = if (progress != null) {
            if (progress.toDouble() == 100.0) CompletionStatus.FINISHED else CompletionStatus.NOT_FINISHED
        } else {
            null
        }
        // The event is sent under AppDestination with play_status as its one extra pair.
        tracking.analytics.track(AppDestination, "appMyCourseLessonPlayed", "play_status" to playStatus)
    }
}
