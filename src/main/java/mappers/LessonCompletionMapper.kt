package mappers

import app.course.rows.PracticeRow
import app.paging.Labeled

/**
 * Puts the completion of a unit's practice into the course content rows: the content list marks
 * a practice as its unit's lesson.
 */
object LessonCompletionMapper {

    /**
     * The rows with practice [lessonId] of unit [unitId] marked finished or not, its check
     * animated when it becomes finished; other rows are unchanged.
     */
    fun map(unitId: Int, lessonId: Int, completed: Boolean, rows: List<Labeled>?): List<Labeled> =
        rows.orEmpty().map { row ->
            if (row is PracticeRow && row.unitId == unitId && row.taskId == lessonId) {
                row.copy(completedByTheUser = completed, animateCheck = completed)
            } else {
                row
            }
        }
}
