package app.conditions

/** Runs [action] only when [condition] holds. */
fun runIf(action: () -> Any?, condition: Boolean) {
    if (condition) action()
}
