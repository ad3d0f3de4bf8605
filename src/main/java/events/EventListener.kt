package events

/** Told when an event of the source it listens to happens. */
fun interface EventListener {
    fun onEvent()
}
