package app.screenevents

/** The screen is asked to show itself again, its content unchanged. */
object ScreenEvent
