package koin

import org.koin.core.scope.Scope

/**
 * Provides access to a Koin scope.
 */
interface ScopedKoinAware : KoinAware {
    /**
     * Returns the scope associated with this class.
     */
    val scope: Scope
}
