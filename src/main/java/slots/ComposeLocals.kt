package slots

/** Checks of the slot table's invariants. */
object ComposeLocals {
    /** Throws IllegalStateException when [condition] does not hold. */
    fun verify(condition: Boolean) {
        check(condition) { "Check failed" }
    }
}
