/*
 * Builds the practice row shown for one task of a course unit by combining the caller's ids with
 * the task's own fields. The course and category ids and the offline flag come straight from the
 * arguments, and the unit contributes only its id.
 */
package app.course.mappers

import app.course.mapping.orFalse
import app.course.rows.PracticeRow
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.Task

object TaskRowMappers {

    @JvmField
    val mapper = TaskRowMapper

    object TaskRowMapper : Function5<Int, Int, Task, CourseUnit, Boolean, PracticeRow> {
        override fun invoke(
            courseId: Int,
            categoryId: Int,
            task: Task,
            unit: CourseUnit,
            isOffline: Boolean
        ): PracticeRow {
            // Nullable task text becomes an empty string through orEmpty, and the nullable flags
            // and topic id are unwrapped by orFalse and unboxOrZero before they reach the row.
            return PracticeRow(
                courseId = courseId,
                categoryId = categoryId,
                unitId = unit.id,
                taskId = task.id,
                practiceNumber = task.practiceNumber.orEmpty(),
                title = task.title.orEmpty(),
                body = task.body.orEmpty(),
                completedByTheUser = task.completedByTheUser.orFalse(),
                topicId = task.topicId.unboxOrZero(),
                isExercise = task.isExercise.orFalse(),
                isOffline = isOffline
            )
        }
    }

    /** A unit's task as its practice row: [TaskRowMapper]. */
    fun toTaskRow(courseId: Int, categoryId: Int, task: Task, unit: CourseUnit, isOffline: Boolean): PracticeRow =
        TaskRowMapper(courseId, categoryId, task, unit, isOffline)
}
