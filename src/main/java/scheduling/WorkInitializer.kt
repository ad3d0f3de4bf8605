package scheduling

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * Makes sure every transport context with events still waiting to be sent has its upload scheduled: [store] gives
 * the contexts, [scheduler] schedules each one's upload.
 */
class WorkInitializer(
    events: EventStore,
    val scheduler: com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
) {
    val store = ContextStore(events)

    /** The contexts of the event store that hold events to send. */
    class ContextStore(private val events: EventStore) {
        fun loadContexts(): Iterable<TransportContext> = events.loadActiveContexts()
    }
}
