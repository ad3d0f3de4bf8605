/*
 * Holds one downloadable lesson row's data; status and progressDownload are mutable, and
 * LessonViewHolder rewrites them while binding, so the same instance can bind differently later.
 */
package app.download.lessons

import android.os.Parcelable
import app.aldaren.SelectionState
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.progress.DownloadProgressView

@Parcelize
data class PeldeRoRow(
    val courseId: Int,
    val lessonId: Int,
    val categoryId: Int,
    override val title: String,
    val videoItem: VideoItem,
    val isCompleted: Boolean,
    val isFinalProject: Boolean = false,
    var status: DownloadProgressView.Status,
    var progressDownload: Float = 0f,
    val size: Int = 0,
    val isOffline: Boolean = false,
    val basic: Boolean,
    val selectionState: SelectionState = SelectionState.DisabledSelection,
    val hasSeparator: Boolean = false,
    /** Whether the row shows as checked while the list is in selection mode. */
    val isChecked: Boolean = false
) : Labeled, Parcelable {
    // Layout resource used to render this row
    override fun getItemType(): Int = 2131558734

    /**
     * The data-class hashCode covers every property, including the mutable status and
     * progressDownload, so this id changes when they change; key, from lessonId alone, does not.
     */
    override fun getUniqueId(): Int = hashCode()

    override val key: String get() = lessonId.toString()

}
