package tasks.state

/** The task detail screen: the rows it shows. */
data class TaskDetailState(val items: List<*>)

/** What happened to the task detail's load. */
sealed class TaskDetailEvent

object TaskDetailLoaded : TaskDetailEvent()

object TaskDetailLoadFailed : TaskDetailEvent()
