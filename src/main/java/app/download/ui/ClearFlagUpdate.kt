/*
 * Turns a course row back to idle, with downloading off and online info shown. Any input other
 * than a MyCourseRow makes the cast throw.
 */
package app.download.ui

import app.paging.Labeled
import courses.mycourses.MyCourseRow

object ClearFlagUpdate : (Labeled) -> Labeled {
    override fun invoke(renderable: Labeled): Labeled {
        return (renderable as MyCourseRow).copy(downloading = false, onlineInfoVisible = true)
    }
}
