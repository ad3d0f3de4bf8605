package app.lessons

private class RetryLessonDownloadTask(
  private val viewModel: LessonDownloadsViewModel,
  private val position: Int
) : ua.a_2 {
  /**
   * Selection is cleared by refresh before loadLesson runs and posts new items.
   */
  override fun run() {
    viewModel.refresh()
    viewModel.loadLesson(position)
  }
}
