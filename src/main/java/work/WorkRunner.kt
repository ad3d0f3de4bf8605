package work

import futures.BaseFuture

/** Runs one unit of background work; [future] completes with the work's result, or is cancelled with the work. */
class WorkRunner {
    val future = BaseFuture<Any?>()
}
