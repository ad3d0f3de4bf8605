package mappers

import app.course.mappers.ResourceParamsMappers
import app.course.mappers.TaskParamsMappers
import app.course.rows.PracticeRow
import app.course.rows.ResourceRow
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.ResourceParams
import org.dalririx.courses_core.domain.entities.TaskParams

/** The params of a resource row's screen, as ResourceParamsMappers builds them. */
fun ResourceParamsMapper(resourceRow: ResourceRow, course: Course?): ResourceParams =
    ResourceParamsMappers.resourceParamsMapper(resourceRow, course)

/** The params of a practice row's task screen, as TaskParamsMappers builds them. */
fun TaskParamsMapper(practiceRow: PracticeRow, course: Course?): TaskParams =
    TaskParamsMappers.taskParamsMapper(practiceRow, course)
