package tasks

/** The Play services task step that runs on a successful result and gives the next task, under this name. */
typealias TaskStep<T, R> = com.google.android.gms.tasks.SuccessContinuation<T, R>
