package app.state

/**
 * Singleton object. It declares no members at all.
 */
object StateHelper
