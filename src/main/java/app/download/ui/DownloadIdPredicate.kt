/*
 * Matches only MyCourseRow rows that carry the given download id. Any other Labeled type never
 * matches.
 */
package app.download.ui

import app.paging.Labeled
import courses.mycourses.MyCourseRow

class DownloadIdPredicate(val downloadID: Long) : (Labeled) -> Boolean {
    override fun invoke(renderable: Labeled): Boolean {
        return renderable is MyCourseRow && renderable.downloadId == downloadID
    }
}
