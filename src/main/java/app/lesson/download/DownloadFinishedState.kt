package app.lesson.download

import androidx.recyclerview.widget.RecyclerView

/**
 * size is a bare Int whose unit the type does not fix.
 */
data class DownloadFinishedState(val lessonId: Int, val size: Int) : DownloadState() {
    /** The lesson's row position: the download result does not know it, so the list finds the row by lesson id. */
    val position: Int get() = RecyclerView.NO_POSITION
}
