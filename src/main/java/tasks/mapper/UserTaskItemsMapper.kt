package tasks.mapper

import app.course.rows.UserTaskRow
import org.dalririx.courses_core.domain.entities.UserTask

/** The users' submissions to a task as the task detail's rows. */
interface UserTaskItemsMapper {

    operator fun invoke(userTasks: List<UserTask>?): List<UserTaskRow>

    object Default : UserTaskItemsMapper {
        override fun invoke(userTasks: List<UserTask>?): List<UserTaskRow> =
            userTasks.orEmpty().map { UserTaskRow(taskId = it.id.orEmpty(), createdAt = it.createdAt, user = it.user) }
    }
}
