/*
 * Sets download-related flags across a row list in one pass. Lesson rows and unit-finished rows
 * get isOffline equal to reset, practice rows get animateCheck equal to reset, and any other item
 * is kept as is.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.course.rows.MarkUnitFinishedRow
import app.course.rows.PracticeRow
import app.paging.Labeled

object DownloadFlagMappers {

    // region Mapper
    val updateFlags: (reset: Boolean, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Boolean, List<Labeled>?) -> List<Labeled> {
            // Each matching row type is copied whether or not its flag changes, so those entries
            // are new instances. A null list gives an empty one.
            override fun invoke(reset: Boolean, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        when(item) {
                            is LessonRow -> item.copy(isOffline = reset)
                            is MarkUnitFinishedRow -> item.copy(isOffline = reset)
                            is PracticeRow -> item.copy(animateCheck = reset)
                            else -> item
                        }
                    }
                    .orEmpty()
        }
    // endregion

    /** The rows with the offline flag set to [reset], as [updateFlags] gives them. */
    operator fun invoke(reset: Boolean, currentItems: List<Labeled>?): List<Labeled> = updateFlags(reset, currentItems)
}
