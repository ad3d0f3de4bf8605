/*
 * Builds a task header row from the title, body and teacher of TaskParams. A null TaskParams
 * yields a header whose three values are all null.
 */
package app.course.mappers

import app.course.rows.TaskHeaderItemRow
import org.dalririx.courses_core.domain.entities.TaskParams

object TaskHeaderMappers {

    // region Mapper
    val taskHeaderMapper: (taskParams: TaskParams?) -> TaskHeaderItemRow =
        object : (TaskParams?) -> TaskHeaderItemRow {
            override fun invoke(taskParams: TaskParams?): TaskHeaderItemRow =
                TaskHeaderItemRow(taskParams?.taskTitle, taskParams?.taskBody, taskParams?.teacher)
        }
    // endregion
}
