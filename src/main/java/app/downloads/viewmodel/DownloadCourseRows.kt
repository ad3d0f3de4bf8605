package app.downloads.viewmodel

import app.aldaren.CourseItem
import app.aldaren.SelectionState
import org.dalririx.R

/**
 * The course rows of the downloads tab, as [DownloadsViewModel] builds them (under the name PlanItemFactory): a
 * course card of the My courses layout for each downloaded course, keyed by its course id.
 */
object DownloadCourseRows {

    /**
     * The card of course [courseId]: its title and cover, [subtitle] (how many lessons it holds) or [errorText]
     * (lessons that failed), a [downloadId] while its lessons still download, and whether its row can be selected for
     * deletion ([isSelectable]: some lessons finished). The remaining arguments are the ones the tab passes empty.
     */
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    fun create(
        courseId: Int,
        title: String?,
        subtitle: String?,
        cover: String?,
        description: String?,
        label: String?,
        downloadId: Long?,
        isDownloaded: Boolean?,
        imageUrl: String?,
        rank: Int?,
        errorText: String?,
        isSelectable: Boolean,
        sizeMegabytes: Int,
        extraCount: Int?,
        isPreview: Boolean,
        isPlus: Boolean,
    ): CourseItem = CourseItem(
        id = R.layout.m_dalririx_my_courses_adapter_item_course,
        title = title.orEmpty(),
        subtitle = subtitle,
        description = errorText ?: subtitle,
        courseId = courseId,
        coverUrl = cover,
        isClickable = true,
        // A downloaded course is the user's own: a long press on its card starts selecting courses to delete.
        isOwned = true,
        isDownloaded = isDownloaded,
        isDownloading = downloadId != null,
        downloadId = downloadId,
        failed = errorText != null,
        selectionState = if (isSelectable) SelectionState.DisabledSelection else null,
    )
}
