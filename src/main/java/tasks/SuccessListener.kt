package tasks

/** Told the value of a task that succeeded. */
fun interface SuccessListener<T> {
    fun onSuccess(value: T)
}
