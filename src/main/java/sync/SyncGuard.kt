package sync

/** Runs sections of work on the event store one at a time. */
interface SyncGuard {
    /** A section of work that runs under the guard. */
    fun interface Section {
        fun execute(): Any?
    }
}
