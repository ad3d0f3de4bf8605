package continuations

import com.google.android.gms.tasks.Task

/**
 * Runs once a task of [T] has finished and maps it to an [R].
 */
interface TaskContinuation<T, R> {
    fun onTaskDone(task: Task<T>): R
}
