package courseview

/** The course player's listeners, under the package the screen imports them from. */
typealias StopwatchReceiver = app.listeners3.StopwatchControlReceiver
typealias PlayerLayoutChangeListener = app.listeners3.SelvoLiaLayoutListener
typealias CoursePageChangeCallback = app.listeners3.SelvoLiaPageChangeListener

/** Scrolls the course content to the row the player's progress view points at, once the layout settled. */
typealias ProgressViewRunnable = app.listeners3.SelvoLiaScrollRunnable
