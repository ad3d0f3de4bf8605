package app.operation

import flow.Flow2

/**
 * Implementations expose their result as a Flow2 rather than a single value.
 */
interface ResultProvider<T> {
    fun provideResult(): Flow2
}
