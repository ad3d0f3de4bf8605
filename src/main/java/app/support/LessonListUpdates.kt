package app.support

import org.dalririx.buttons.Button
import app.lessons.list.LessonRow
import app.paging.Labeled
import databinding.AddCardBinding
import downloadupdates.StartDownloadUpdate
import listitems.ListItem
import org.dalririx.progress.DownloadProgressView
import ui.list.ItemAdapter

/** The rows the adapter shows. */
val ItemAdapter.items: List<Labeled> get() = currentList

/** Shows lesson [lessonId]'s download at [state] (status and progress). */
fun ItemAdapter.updateDownloadState(lessonId: Int, state: Pair<DownloadProgressView.DownloadStatus, Float>) =
    updateItems(StartDownloadUpdate(lessonId, state, items))

/**
 * Shows lesson [lessonId]'s download at [state], in the row at [position] when that row is the
 * lesson's; otherwise the row is found by lesson id.
 */
fun ItemAdapter.updateDownloadState(position: Int, lessonId: Int, state: Pair<DownloadProgressView.DownloadStatus, Float>) {
    val row = items.getOrNull(position)
    if (row is LessonRow && row.lessonId == lessonId) {
        updateItems(items.toMutableList().also { it[position] = row.copy(downloadStatusAndProgress = state) })
    } else {
        updateDownloadState(lessonId, state)
    }
}

/** The add card screen's save button; only while its view exists. */
val AddCardBinding?.addCardButton: Button get() = requireNotNull(this).button

/** A row's second id beside [ListItem.id] (the kind of row): its stable id. */
val ListItem.secondaryId: Int get() = stableId
