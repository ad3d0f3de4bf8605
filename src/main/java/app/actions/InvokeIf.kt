package app.actions

/** Runs [method] only when [predicate] holds. */
fun invokeIf(method: () -> Unit, predicate: Boolean) {
    if (predicate) method()
}
