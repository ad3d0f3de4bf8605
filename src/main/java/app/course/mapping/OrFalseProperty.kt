package app.course.mapping

/** The value, or false when it is null, read as a property. */
val Boolean?.orFalse: Boolean get() = this ?: false
