/*
 * Marks a MyCourseRow as downloading under the given id and hides its online info. This sets the
 * flags opposite to ClearFlagUpdate.
 */
package app.download.ui

import app.paging.Labeled
import courses.mycourses.MyCourseRow

class RenderableDownloadIdUpdate(val downloadId: Long) : (Labeled) -> Labeled {
    override fun invoke(renderable: Labeled): Labeled {
        return (renderable as MyCourseRow).copy(downloading = true, downloadId = downloadId, onlineInfoVisible = false)
    }
}
