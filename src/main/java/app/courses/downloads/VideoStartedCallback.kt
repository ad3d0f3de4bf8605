/*
 * Sends a video_played event when a Success result carries false. When the result is a Failure, it
 * logs the error message at level 5 under the view model's log tag.
 */
package app.courses.downloads

import analytics.AnalyticsEvents
import app.content3.Result
import app.course4.toQueryPairs
import app.logging2.Logger2
import app.media.MediaItem
import app.util4.InteropUtils
import helpers.ListHashHelper
import io.reactivex.rxjava3.functions.Consumer

class VideoStartedCallback(
    val viewModel: SelvoLiaViewModel,
    val courseId: Int,
    val request: MediaItem
) : Consumer<Result<Boolean>> {

    override fun accept(data: Result<Boolean>) {
        val videoParams = InteropUtils.createVideoParams(courseId, request.lessonId)
        when (data) {
            is Result.Success -> {
                // A Success holding true sends nothing, and the event's pairs come from the course
                // and lesson ids in videoParams.
                if (data.value.not()) {
                    val tracking = viewModel.selvoLiaTracking
                    tracking.analytics.track(AnalyticsEvents, "video_played", *videoParams.toQueryPairs())
                }
            }
            is Result.Failure -> Logger2.log(
                viewModel.logTag,
                null,
                ListHashHelper.buildLogMessage("handleTrackMyCoursesVideoStarted::Failure ->", data.error.message),
                5
            )
        }
    }
}
