/*
 * Forwards each dispatched event, with its emitter and listener, unchanged to a TextFormatter held
 * for the router's lifetime.
 */
package app.events3

import runtime.Event
import runtime.EventDispatcher
import runtime.EventListeners

class EventRouter : ReviewActionListener() {
    val handler = TextFormatter()

    fun dispatch(event: Event,
                 emitter: EventDispatcher,
                 listener: EventListeners.Listener) {
        handler.format(event, emitter, listener)
    }
}
