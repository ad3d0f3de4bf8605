package listeners

/** The course card listener, imported here under this name. */
typealias CourseItemViewHolderListener = app.aldaren.CourseCardListener
