package conditions

/** Runs block only when the value is true. */
inline fun Boolean.ifTrue(block: () -> Unit) {
    if (this) block()
}
