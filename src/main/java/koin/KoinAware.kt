package koin

/**
 * Provides access to the Koin container.
 */
interface KoinAware {
    /**
     * Returns the global Koin container, failing if Koin has not been started.
     */
    val koin: mu.a_2
        get() = ou.a_2.b ?: error("KoinApplication has not been started")
}
