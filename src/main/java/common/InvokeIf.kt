package common

/** Runs [method] only when [predicate] holds. */
fun invokeIf(method: () -> Unit, predicate: Boolean) {
    if (predicate) method()
}
