/*
 * When invoked, hands the course id, lesson id and position to the playback view model's sync.
 */
package app.lessons

import app.sync.SyncData as Logger2

class SyncLessonProgressAction(
  private val viewModel: LessonPlaybackViewModel,
  private val courseId: Int,
  private val lessonId: Int,
  private val position: Int
) : () -> Unit {
  override fun invoke() {
    viewModel.syncData.sync(Logger2.SyncProgress(courseId, lessonId, position))
  }
}
