package app.callbacks

/** The course content screen's model, under the name this package refers to it by. */
typealias SelvoLiaViewModel = app.courses.downloads.SelvoLiaViewModel
