package koin

/**
 * Provides access to a Koin scope.
 */
interface ScopedKoinAware : KoinAware {
    /**
     * Returns the scope associated with this class.
     */
    val scope: xu.a_2
}
