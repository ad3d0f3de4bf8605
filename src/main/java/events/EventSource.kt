package events

/**
 * A source of events; each event reaches its listeners through an [EventHandler].
 */
class EventSource {
    /** Delivers one event to one listener. */
    interface EventHandler {
        fun invoke(listener: Any?)
    }
}
