package app.callbacks

import tasks.PendingTask

/** Holds the [pending] work that a success (CallbackDispatcher's onSuccess) finishes. */
class TaskCallback(val pending: PendingTask<*>)
