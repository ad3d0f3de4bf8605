/*
 * Sets completedByTheUser on matching practice rows and returns a new list of the same length and
 * order. Non-practice items and non-matching rows are kept unchanged, and a null list gives an
 * empty one.
 */
package app.course.mappers

import app.course.rows.PracticeRow
import app.paging.Labeled

object PracticeRowSelectionMappers {

    // region Mapper
    val practiceRowUpdater: (taskId: Int, unitId: Int, isSelected: Boolean, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int, Int, Boolean, List<Labeled>?) -> List<Labeled> {
            override fun invoke(
                taskId: Int,
                unitId: Int,
                isSelected: Boolean,
                currentItems: List<Labeled>?
            ): List<Labeled> =
                currentItems
                    ?.map { item ->
                        (item as? PracticeRow)
                            ?.let { row ->
                                when {
                                    // A row matches only when both taskId and unitId agree, so the
                                    // same taskId under another unit is left alone.
                                    row.taskId == taskId && row.unitId == unitId ->
                                        row.copy(completedByTheUser = isSelected)
                                    else -> row
                                }
                            } ?: item
                    }
                    .orEmpty()
        }
    // endregion
}
