/*
 * An Rx action that clears the download list's selection, then reloads its lessons.
 */
package app.lessons

import io.reactivex.rxjava3.functions.Action

private class RetryLessonDownloadTask(
  private val viewModel: LessonDownloadsViewModel,
  private val position: Int
) : Action {
  override fun run() {
    viewModel.refresh()
    viewModel.loadLesson(position)
  }
}
