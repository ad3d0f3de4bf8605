package connection.states

/**
 * Singleton with no data; match it by identity or an is check.
 */
object Unknown : ConnectionState() {
    /** The one instance, under the name the Java-style callers read. */
    val instance: Unknown get() = this
}
