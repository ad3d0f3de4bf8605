package extensions

/** The flag, with a missing one read as false. */
fun Boolean?.nullSafe(): Boolean = this ?: false

/** Runs [action] only when [condition] holds. */
fun executeIf(action: () -> Unit, condition: Boolean) {
    if (condition) action()
}

/** Runs [action] only when [condition] holds, under the name the profile screens call it by. */
fun invokeIf(action: () -> Unit, condition: Boolean) = executeIf(action, condition)
