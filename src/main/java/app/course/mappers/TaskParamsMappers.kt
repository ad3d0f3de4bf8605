/*
 * Builds TaskParams from a practice row. The ids, texts, practice number, exercise flag and
 * completion state come from the row, and only isBasic and teacher come from the course. With a
 * null course, teacher is null and isBasic is whatever CommonUtils.orFalse returns for null.
 * isCompleted mirrors completedByTheUser, the flag PracticeRowSelectionMappers sets.
 */
package app.course.mappers

import app.course.mapping.CommonUtils
import app.course.rows.PracticeRow
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.TaskParams

object TaskParamsMappers {

    // region Mapper
    val taskParamsMapper: (practiceRow: PracticeRow, course: Course?) -> TaskParams =
        object : (PracticeRow, Course?) -> TaskParams {
            override fun invoke(practiceRow: PracticeRow, course: Course?): TaskParams =
                TaskParams(
                    taskBody = practiceRow.body,
                    taskTitle = practiceRow.title,
                    taskId = practiceRow.taskId,
                    categoryId = practiceRow.categoryId,
                    courseId = practiceRow.courseId,
                    unitId = practiceRow.unitId,
                    topicId = practiceRow.topicId,
                    isBasic = CommonUtils.orFalse(course?.isBasic),
                    practiseNumber = practiceRow.practiceNumber,
                    isExercise = practiceRow.isExercise,
                    teacher = course?.teacher,
                    isCompleted = practiceRow.completedByTheUser
                )
        }
    // endregion
}
