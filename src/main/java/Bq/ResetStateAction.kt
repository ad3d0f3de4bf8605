/*
 * A zero-argument callback that resets the view model's selection state to
 * DownloadNormalState(false).
 */
package Bq

import kotlin.jvm.internal.Lambda

import app.lesson.download.DownloadSelectionState.DownloadNormalState

class ResetStateAction(
    val viewModel: LessonDownloadsViewModel,
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    viewModel.mutableState2.value = DownloadNormalState(false)
  }
}
