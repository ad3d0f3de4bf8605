package extensions

/** The Boolean helpers, as callers that name them through an object call them. */
object BooleanExtensions {
    /** The flag, with a missing one read as false. */
    fun orFalse(flag: Boolean?): Boolean = flag.nullSafe()

    /** Runs [action] only when [condition] holds. */
    fun runIf(action: () -> Unit, condition: Boolean) = executeIf(action, condition)
}
