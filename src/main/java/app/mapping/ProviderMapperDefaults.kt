/*
 * Holds a single DEFAULT constant, zero, in a companion object.
 */
package app.mapping

internal class ProviderMapperDefaults {
    companion object {
        const val DEFAULT = 0
    }
}
