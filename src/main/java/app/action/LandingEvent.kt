package app.action

/** A one-shot event of the course landing screen. */
sealed class LandingEvent
