/*
 * Builds a play request from the stored lesson data and sends a lesson play event whose status
 * depends on whether progress reached 100 percent.
 */
package app.lessons

import analytics.AppDestination
import app.progress.CompletionStatus
import app.util4.InteropUtils

/*
 * Tracks a lesson play from the downloads list together with its completion status.
 */
private class LessonPlayTrackingErrorHandler(
  private val viewModel: LessonDownloadsViewModel,
  private val courseId: Int,
  private val lessonId: Int,
  private val position: Int,
  private val progress: Double,
  private val isFinished: Boolean
) : ua.b_2<Throwable, Any> {

  /**
   * The throwable is ignored; data must be a String, used as the play mode, or the cast throws.
   */
  override fun d(
  throwable: Throwable,
  data: Any
) {
  val videoParams = InteropUtils.createRequest(
    courseId = courseId,
    lessonId = lessonId,
    lessonPercentProgress = progress,
    isFinished = isFinished,
    isStreaming = false,
    lessonPosition = position,
    playMode = data as String,
  )

  // Only exactly 100.0 counts as finished; 99.9 or a null progress gives NOT_FINISHED.
  val playStatus = if (videoParams.lessonPercentProgress != null && videoParams.lessonPercentProgress == 100.0) {
    CompletionStatus.FINISHED
  } else {
    CompletionStatus.NOT_FINISHED
  }

    viewModel.downloadsTracking.eventsTracker.trackEvent(
      AppDestination.instance,
      "appMyDownloadsLessonPlay",
      "play_status" to playStatus
    )

  }
}
