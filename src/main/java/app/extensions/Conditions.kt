package app.extensions

/** Runs [block] only when [predicate] holds. */
inline fun invokeIf(predicate: Boolean, block: () -> Unit) {
    if (predicate) block()
}

/** A null Boolean counts as true. */
fun Boolean?.orTrue(): Boolean = this ?: true

/** Whether the value is true; a null Boolean counts as false. */
fun Boolean?.isTrue(): Boolean = this == true
