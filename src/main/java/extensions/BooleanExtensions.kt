package extensions

/** The flag, with a missing one read as false. */
fun Boolean?.nullSafe(): Boolean = this ?: false

/** Runs [action] only when [condition] holds. */
fun executeIf(action: () -> Unit, condition: Boolean) {
    if (condition) action()
}
