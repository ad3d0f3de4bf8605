package app.tasks

import com.google.android.gms.tasks.Task

/**
 * Runs once a task has finished and turns it into the next step's result.
 */
interface TaskContinuation {
    fun then(task: Task<*>): Any?
}
