package tasks.rows

/** The task's teacher row: [teacher] as the task shows it. */
data class TeacherRow(val id: Int, val title: String, val teacher: TaskTeacher?)

/** A task's teacher: name, avatar and the id of their record. */
data class TaskTeacher(val fullName: String?, val avatar: String?, val recordId: String?)

/** Stands in the list for the users' tasks while they load. */
object TaskPlaceholderRow
