package callbacks

import app.courses.callbacks.CourseTextCallbacks

/** The second-level action sheet's listener for title and subtitle picks: CourseTextCallbacks. */
typealias TitleChangeListener = CourseTextCallbacks
