package continuations

import com.google.android.gms.tasks.Task

/**
 * Runs with the result of a successful task of [T] and continues with a new task of [R].
 */
interface ResultContinuation<T, R> {
    fun onResult(value: T): Task<R>
}
