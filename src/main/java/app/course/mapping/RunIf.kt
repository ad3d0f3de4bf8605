package app.course.mapping

/** Runs [method] only when [predicate] holds. */
inline fun runIf(method: () -> Unit, predicate: Boolean) = invokeIf(method, predicate)
