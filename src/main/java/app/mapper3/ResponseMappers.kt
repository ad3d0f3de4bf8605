/*
 * Exposes the vote mutation result mapper as a shared singleton.
 */
package app.mapper3

internal object ResponseMappers {
    internal val valueMapper = ValueMapper
}
