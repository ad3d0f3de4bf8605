package connection.states

/**
 * Singleton with no data; match it by identity or an is check.
 */
object Unknown : ConnectionState()
