package discover

import io.reactivex.rxjava3.functions.Action

/** Stores the alert ids that [writer] holds when run (as a Completable's action). */
class AlertIdsWriteAction(private val writer: AlertIdsWriter) : Action {
    override fun run() {
        writer.call()
    }
}
