package app.media.handlers

import app.media.events.MediaEvent

/** Takes the events of a media list. */
fun interface MediaEventHandler {
    fun onEvent(event: MediaEvent)
}
