package common

/** Runs [method] only when [predicate] holds. */
fun invokeIf(method: () -> Unit, predicate: Boolean) {
    if (predicate) method()
}

/** The same, under the name the purchase dialogs call it by; [method]'s result is dropped. */
fun runIf(method: () -> Any?, predicate: Boolean) = invokeIf({ method() }, predicate)

/** The same with the condition first, as the live class screen calls it. */
fun runIf(predicate: Boolean, method: () -> Any?) = invokeIf({ method() }, predicate)
